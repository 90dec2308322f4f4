/*
 * Gson request body for placing an order, written only through setters since it has no getters;
 * each field goes out under the key in its SerializedName. A field never set stays null, and a
 * default Gson leaves nulls out, so a partly filled body yields JSON with fewer keys rather than
 * empty values.
 */
package API_Entity;

import APIResponse.CartPartDetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body for makeOrder: the cart's lines and total, then the card and billing fields. Gson carries it
 * from the cart to CardActivity as an Intent extra before it is posted.
 */
public class MakeOrder {

    /**
     * Serialized as the parts array, one JSON object per CartPartDetail.
     */
    @SerializedName("parts")
    ArrayList<CartPartDetail> cartPartDetailArrayList;

    /**
     * Sent under total, the same key CartResult reads, so a total from the cart reply can be
     * passed on unchanged.
     */
    @SerializedName("total")
    String totalCharges;

    @SerializedName("userId")
    String userId;

    /**
     * The card fields are plain strings with no format or range check here, so number, month, year
     * and cvn go out exactly as set.
     */
    @SerializedName("card_number")
    String card_number;

    @SerializedName("month")
    String month;

    @SerializedName("year")
    String year;

    @SerializedName("cvn")
    String cvn;

    @SerializedName("billing_first_name")
    String billing_first_name;

    @SerializedName("billing_last_name")
    String billing_last_name;

    @SerializedName("billing_address")
    String billing_address;

    @SerializedName("billing_city")
    String billing_city;

    @SerializedName("billing_state")
    String billing_state;

    @SerializedName("billing_country")
    String billing_country;

    @SerializedName("billing_email")
    String billing_email;

    @SerializedName("billing_zipcode")
    String billing_zipcode;

    /**
     * A string, not a boolean; whatever text the caller sets is posted as is.
     */
    @SerializedName("is_shipping_same")
    String isShippingSame;


    /**
     * Leaves every field null until its setter runs.
     */
    public MakeOrder() {

    }

    /**
     * Stores the given list itself, not a copy, so changes made to it before posting are sent too.
     */
    public void setCartPartDetailArrayList(ArrayList<CartPartDetail> cartPartDetailArrayList) {
        this.cartPartDetailArrayList = cartPartDetailArrayList;
    }

    public void setTotalCharges(String totalCharges) {
        this.totalCharges = totalCharges;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setCvn(String cvn) {
        this.cvn = cvn;
    }

    public void setBilling_first_name(String billing_first_name) {
        this.billing_first_name = billing_first_name;
    }

    public void setBilling_last_name(String billing_last_name) {
        this.billing_last_name = billing_last_name;
    }

    public void setBilling_address(String billing_address) {
        this.billing_address = billing_address;
    }

    public void setBilling_city(String billing_city) {
        this.billing_city = billing_city;
    }

    public void setBilling_state(String billing_state) {
        this.billing_state = billing_state;
    }

    public void setBilling_country(String billing_country) {
        this.billing_country = billing_country;
    }

    public void setBilling_email(String billing_email) {
        this.billing_email = billing_email;
    }

    public void setBilling_zipcode(String billing_zipcode) {
        this.billing_zipcode = billing_zipcode;
    }

    public void setIsShippingSame(String isShippingSame) {
        this.isShippingSame = isShippingSame;
    }
}
