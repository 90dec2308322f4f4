/*
 * Request body sent by both addToCart and updateCartProduct, carrying the user, the part and the
 * chosen product colour as JSON.
 */
package API_Entity;

import com.google.gson.annotations.SerializedName;

public class AddToCart {

    @SerializedName("userId")
    String userId;

    @SerializedName("partId")
    String partId;

    @SerializedName("productColor")
    String productColor;


    public AddToCart(String userId, String partId, String productColor) {
        this.userId = userId;
        this.partId = partId;
        this.productColor = productColor;

    }
}
