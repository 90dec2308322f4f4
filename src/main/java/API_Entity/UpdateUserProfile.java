/*
 * Request body for updateUserProfile: the user's id, first and last names, and a string sent under
 * the JSON key base64, all set once through the constructor.
 */
package API_Entity;

import com.google.gson.annotations.SerializedName;

public class UpdateUserProfile {

    @SerializedName("userId")
    String userId;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    @SerializedName("base64")
    String base64;


    public UpdateUserProfile(String userId, String firstName, String lastName, String base64) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.base64 = base64;
    }
}
