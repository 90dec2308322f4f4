/*
 * Gson request body whose four constructors each fill a different subset of fields for a different
 * call; some field names differ from their JSON keys.
 */
package API_Entity;

import com.google.gson.annotations.SerializedName;

/**
 * Body for login, registration, forgot password and both address calls; fields a constructor
 * does not set stay null and Gson leaves them out.
 */
public class User {

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    @SerializedName("email")
    String email;

    @SerializedName("password")
    String password;

    @SerializedName("phone")
    String phone;

    @SerializedName("country")
    String country;

    /**
     * Field street goes out as streetAddress and town as city, so the Java and JSON names differ
     * here.
     */
    @SerializedName("streetAddress")
    String street;

    @SerializedName("city")
    String town;

    @SerializedName("state")
    String state;

    @SerializedName("userId")
    String userId;


    /**
     * Email and password only; every other field stays null.
     */
    public User(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /**
     * Names, email and password; phone, address fields and userId stay null.
     */
    public User(String firstName, String lastName, String email, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
    }

    /**
     * Email alone, all else null.
     */
    public User(String email) {
        this.email = email;
    }

    /**
     * Sets every field except password, which stays null and so is left out of the JSON.
     */
    public User(String firstName, String lastName, String email, String phone, String country, String street,
                String town, String state, String userId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.country = country;
        this.street = street;
        this.town = town;
        this.state = state;
        this.userId = userId;
    }
}
