package APIResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Registration reply; result is the new user's id.
 */
public class RegistrationResponse extends CommonResponse {

    @SerializedName("result")
    String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
