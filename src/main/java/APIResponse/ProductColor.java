package APIResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One colour of a part and the image that shows it.
 */
public class ProductColor {

    @SerializedName("color")
    String productColor;

    @SerializedName("image_url")
    String imageUrl;

    public String getProductColor() {
        return productColor;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
