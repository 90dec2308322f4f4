package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Part detail reply; only the first entry is shown.
 */
public class PartDetailResponse extends CommonResponse {

    @SerializedName("result")
    List<PartDetail> partDetailList;

    public List<PartDetail> getPartDetailList() {
        return partDetailList;
    }

    public void setPartDetailList(List<PartDetail> partDetailList) {
        this.partDetailList = partDetailList;
    }
}
