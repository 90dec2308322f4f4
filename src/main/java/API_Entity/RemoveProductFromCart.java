/*
 * Request body for removeProductFromCart naming the user and the part, built by MyCartAdapter
 * after the user confirms a removal.
 */
package API_Entity;

import com.google.gson.annotations.SerializedName;

public class RemoveProductFromCart {

    @SerializedName("userId")
    String userId;

    @SerializedName("partId")
    String partId;


    public RemoveProductFromCart(String userId, String partId) {
        this.userId = userId;
        this.partId = partId;
    }
}
