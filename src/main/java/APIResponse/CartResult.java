package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The cart's lines and their total, price plus shipping summed, as the server formats it.
 */
public class CartResult {

    @SerializedName("parts")
    ArrayList<CartPartDetail> cartPartDetailList;

    @SerializedName("total")
    String total;

    public ArrayList<CartPartDetail> getCartPartDetailList() {
        return cartPartDetailList;
    }

    public void setCartPartDetailList(ArrayList<CartPartDetail> cartPartDetailList) {
        this.cartPartDetailList = cartPartDetailList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
