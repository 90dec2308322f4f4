package APIResponse;

import Infrastructure.UserEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Login reply; the result list holds the logged-in user.
 */
public class LoginResponse extends CommonResponse {

    @SerializedName("result")
    List<UserEntity> user;

    public List<UserEntity> getUser() {
        return user;
    }

    public void setUser(List<UserEntity> user) {
        this.user = user;
    }
}
