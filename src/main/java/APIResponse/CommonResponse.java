package APIResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of most POST calls; success is the string "1", error the message otherwise.
 */
public class CommonResponse {

    @SerializedName("success")
    String success;

    @SerializedName("error")
    String error;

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
}
