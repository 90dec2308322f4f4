/*
 * Gson envelope of the getToCart reply: a success flag and error text kept as strings, plus the
 * cart lines under the JSON key "result".
 */
package APIResponse;

import com.google.gson.annotations.SerializedName;

public class MyCartResponse {

    @SerializedName("success")
    String success;

    @SerializedName("error")
    String error;

    /**
     * Read into CartResult; the field name differs from its JSON key.
     */
    @SerializedName("result")
    CartResult cartResult;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public CartResult getCartResult() {
        return cartResult;
    }

    public void setCartResult(CartResult cartResult) {
        this.cartResult = cartResult;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
