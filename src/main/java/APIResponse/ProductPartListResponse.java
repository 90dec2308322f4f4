package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The parts of the pen with the asked serial number; empty for an unknown serial.
 */
public class ProductPartListResponse {

    @SerializedName("success")
    String success;

    @SerializedName("error")
    String error;

    @SerializedName("result")
    List<ProductPart> productPartList;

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

    public List<ProductPart> getProductPartList() {
        return productPartList;
    }

    public void setProductPartList(List<ProductPart> productPartList) {
        this.productPartList = productPartList;
    }
}
