/*
 * Holds the shared-preferences file name and the key strings for login state, user id, name,
 * profile-picture URL and user data.
 */
package Infrastructure;

public class MYPerference {
    public static final String mPREFS_NAME = "TACO_PREFRENCES";

    public static final String IS_USER_LOGIN = "isUserLogIn";
    public static final String USER_ID = "userID";
    public static final String USER_NAME = "userName";
    public static final String USER_PROFILEPIC_URL = "profilePicUrl";
    public static final String USER_DATA = "userData";
}
