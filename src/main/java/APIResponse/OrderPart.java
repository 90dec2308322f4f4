/*
 * Gson model for one part inside an order entry, mapping its name, image URL, price and shipping
 * charge from the reply's JSON.
 */
package APIResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One part of a placed order; Gson also carries the list to OrderProductListActivity.
 */
public class OrderPart {

    @SerializedName("productName")
    String productName;

    @SerializedName("productImageUrl")
    String productImageUrl;

    /**
     * The JSON key is price but the field is named amount, so the annotation alone ties them
     * together.
     */
    @SerializedName("price")
    String amount;

    /**
     * A double, unlike the other fields: Gson reads a JSON number here, and an absent key leaves
     * 0.0.
     */
    @SerializedName("shippingCharges")
    double shippingCharges;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public double getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(double shippingCharges) {
        this.shippingCharges = shippingCharges;
    }
}
