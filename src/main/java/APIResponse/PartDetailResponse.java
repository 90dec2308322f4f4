package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Part detail reply; only the first entry is shown.
 */
public class PartDetailResponse {

    @SerializedName("success")
    String success;

    @SerializedName("error")
    String error;

    @SerializedName("result")
    List<PartDetail> partDetailList;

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

    public List<PartDetail> getPartDetailList() {
        return partDetailList;
    }

    public void setPartDetailList(List<PartDetail> partDetailList) {
        this.partDetailList = partDetailList;
    }
}
