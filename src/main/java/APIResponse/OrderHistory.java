/*
 * Gson model for one entry of the order history reply; each field is filled from the JSON key in
 * its SerializedName, and the nested parts array becomes a list of OrderPart objects.
 */
package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One placed order with its parts and the sum of their shipping charges.
 */
public class OrderHistory {

    @SerializedName("orderId")
    String orderId;

    @SerializedName("status")
    String status;

    /**
     * Kept as text exactly as the server sends it; no sum over the parts is computed here.
     */
    @SerializedName("shippingCharges")
    String shippingCharges;

    /**
     * Null rather than empty when the JSON has no parts key.
     */
    @SerializedName("parts")
    List<OrderPart> partDetailList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public List<OrderPart> getPartDetailList() {
        return partDetailList;
    }

    public void setPartDetailList(List<OrderPart> partDetailList) {
        this.partDetailList = partDetailList;
    }
}
