package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The parts of the pen with the asked serial number; empty for an unknown serial.
 */
public class ProductPartListResponse extends CommonResponse {

    @SerializedName("result")
    List<ProductPart> productPartList;

    public List<ProductPart> getProductPartList() {
        return productPartList;
    }

    public void setProductPartList(List<ProductPart> productPartList) {
        this.productPartList = productPartList;
    }
}
