package APIResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Profile update reply; the profile carries the picture URL, absent when the user has none.
 */
public class UpdateProfileResponse extends CommonResponse {

    @SerializedName("result")
    Profile profile;

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public static class Profile {

        @SerializedName("imageUrl")
        String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
