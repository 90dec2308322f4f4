package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The serial numbers the user owns.
 */
public class GetSearialNumberListResponse {

    @SerializedName("success")
    String success;

    @SerializedName("error")
    String error;

    @SerializedName("result")
    ArrayList<String> listArray;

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

    public ArrayList<String> getListArray() {
        return listArray;
    }

    public void setListArray(ArrayList<String> listArray) {
        this.listArray = listArray;
    }
}
