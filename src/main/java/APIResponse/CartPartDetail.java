/*
 * Holds one cart line as Gson reads it from the getToCart reply; the SerializedName keys, not the
 * field names, must match the JSON. MyCartAdapter shows these values in each row and adds price
 * and shippingCharges into the cart total.
 */
package APIResponse;

import com.google.gson.annotations.SerializedName;

public class CartPartDetail {

    @SerializedName("productImageUrl")
    String productImageUrl;

    @SerializedName("partId")
    String partid;

    @SerializedName("productName")
    String productName;

    @SerializedName("shippingCharges")
    double shippingCharges;

    @SerializedName("color")
    String productColor;


    /**
     * When this is empty, MyCartAdapter shows productImageUrl instead.
     */
    @SerializedName("image_url")
    String selectedColorImageUrl;

    /**
     * Kept as text: MyCartAdapter counts an empty string as 0 and otherwise calls
     * Double.parseDouble on it. The "0.0" initializer stays when the key is absent, because Gson
     * builds the object through the no-arg constructor below.
     */
    @SerializedName("price")
    String price = "0.0";

    public CartPartDetail() {

    }

    public String getPartid() {
        return partid;
    }

    public void setPartid(String partid) {
        this.partid = partid;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(double shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getProductColor() {
        return productColor;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public String getSelectedColorImageUrl() {
        return selectedColorImageUrl;
    }

    public void setSelectedColorImageUrl(String selectedColorImageUrl) {
        this.selectedColorImageUrl = selectedColorImageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
