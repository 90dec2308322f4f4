/*
 * Request body for changePassword; the userID field is written to JSON under the key userId,
 * alongside the current and new passwords.
 */
package API_Entity;

import com.google.gson.annotations.SerializedName;

public class ChangePassword {

    @SerializedName("currentPassword")
    String currentPassword;

    @SerializedName("userId")
    String userID;

    @SerializedName("newPassword")
    String newPassword;


    public ChangePassword(String currentPassword, String userID, String newPassword) {
        this.currentPassword = currentPassword;
        this.userID = userID;
        this.newPassword = newPassword;
    }
}
