/*
 * Plain holder with one getter and setter per field. Gson writes it to the preferences and reads
 * it back, using the SerializedName keys for the first four fields and the Java field names for
 * the rest. Gson builds it through the implicit no-argument constructor, so field initializers run
 * and any key absent from the stored JSON keeps its default.
 */
package Infrastructure;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as kept in the preferences (Gson JSON). The first four also come from the
 * login reply. Every value starts as "", so one never set does not show as "null".
 */
public class UserEntity {

    /**
     * Stored under userId though the field is useID; renaming the field keeps saved users
     * readable, changing the key does not.
     */
    @SerializedName("userId")
    String useID = "";

    @SerializedName("firstName")
    String firstName = "";

    @SerializedName("lastName")
    String lastName = "";

    @SerializedName("email")
    String email = "";

    /**
     * No annotation, so from here on the JSON key is the field name itself; renaming any of these
     * fields stops JSON stored earlier from filling it.
     */
    String phoneNumber = "";

    /**
     * Shipping address parts, free text with no format check.
     */
    String streetAddress = "";

    String city = "";

    String state = "";

    String country = "";

    /**
     * Text, so a postcode with leading zeros survives the round trip through JSON unchanged.
     */
    String postCode = "";

    /**
     * Billing fields are kept apart from the address above, so the two addresses can differ.
     */
    String billing_FirstName = "";

    String billing_LastName = "";

    String billing_email = "";

    String billing_phoneNumber = "";

    String billing_streetAddress = "";

    String billing_city = "";

    String billing_state = "";

    String billing_country = "";

    String billing_postCode = "";

    /**
     * Written to the stored JSON like the other plain fields.
     */
    String cardNumber = "";

    /**
     * Month and year are separate strings; no format is imposed here.
     */
    String month = "";

    String year = "";

    /**
     * Never stored with the user: the CVV is typed again for each payment.
     */
    transient String cvv = "";

    public String getUseID() {
        return useID;
    }

    public void setUseID(String useID) {
        // Setters accept null; Gson then leaves that key out when the user is written, and the
        // field reads back as its empty default.
        this.useID = useID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getBilling_FirstName() {
        return billing_FirstName;
    }

    public void setBilling_FirstName(String billing_FirstName) {
        this.billing_FirstName = billing_FirstName;
    }

    public String getBilling_LastName() {
        return billing_LastName;
    }

    public void setBilling_LastName(String billing_LastName) {
        this.billing_LastName = billing_LastName;
    }

    public String getBilling_email() {
        return billing_email;
    }

    public void setBilling_email(String billing_email) {
        this.billing_email = billing_email;
    }

    public String getBilling_phoneNumber() {
        return billing_phoneNumber;
    }

    public void setBilling_phoneNumber(String billing_phoneNumber) {
        this.billing_phoneNumber = billing_phoneNumber;
    }

    public String getBilling_streetAddress() {
        return billing_streetAddress;
    }

    public void setBilling_streetAddress(String billing_streetAddress) {
        this.billing_streetAddress = billing_streetAddress;
    }

    public String getBilling_city() {
        return billing_city;
    }

    public void setBilling_city(String billing_city) {
        this.billing_city = billing_city;
    }

    public String getBilling_state() {
        return billing_state;
    }

    public void setBilling_state(String billing_state) {
        this.billing_state = billing_state;
    }

    public String getBilling_country() {
        return billing_country;
    }

    public void setBilling_country(String billing_country) {
        this.billing_country = billing_country;
    }

    public String getBilling_postCode() {
        return billing_postCode;
    }

    public void setBilling_postCode(String billing_postCode) {
        this.billing_postCode = billing_postCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCvv() {
        // Holds only what setCvv put on this very object; a user loaded from JSON has the empty
        // default.
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
