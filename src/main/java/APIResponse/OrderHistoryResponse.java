/*
 * Gson reply type that adds the order list, read from the JSON key result, to the inherited
 * success and error fields.
 */
package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's orders, newest first.
 */
public class OrderHistoryResponse extends CommonResponse {

    /**
     * Null if result is absent.
     */
    @SerializedName("result")
    List<OrderHistory> orderHistoryList;

    public List<OrderHistory> getOrderHistoryList() {
        return orderHistoryList;
    }

    public void setOrderHistoryList(List<OrderHistory> orderHistoryList) {
        this.orderHistoryList = orderHistoryList;
    }
}
