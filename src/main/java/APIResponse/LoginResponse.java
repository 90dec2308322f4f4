package APIResponse;

import Infrastructure.UserEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Login reply; the result list holds the logged-in user.
 */
public class LoginResponse {

    @SerializedName("success")
    String success;

    @SerializedName("error")
    String error;

    @SerializedName("result")
    List<UserEntity> user;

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

    public List<UserEntity> getUser() {
        return user;
    }

    public void setUser(List<UserEntity> user) {
        this.user = user;
    }
}
