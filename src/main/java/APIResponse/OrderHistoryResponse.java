package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's orders, newest first.
 */
public class OrderHistoryResponse {

    @SerializedName("success")
    String success;

    @SerializedName("error")
    String error;

    @SerializedName("result")
    List<OrderHistory> orderHistoryList;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<OrderHistory> getOrderHistoryList() {
        return orderHistoryList;
    }

    public void setOrderHistoryList(List<OrderHistory> orderHistoryList) {
        this.orderHistoryList = orderHistoryList;
    }
}
