/*
 * Gson model for one entry of the part detail reply. Its text fields, dimensions and weight
 * included, are copied as strings from their JSON keys, and the colors array becomes ProductColor
 * objects. Nothing is parsed or converted, so units and number formats are whatever the server
 * sends.
 */
package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A part's details and the colours it comes in, each with its own image.
 */
public class PartDetail {

    @SerializedName("productName")
    String productName;

    /**
     * JSON key price maps to productPrice; the text is not read as a number.
     */
    @SerializedName("price")
    String productPrice;

    @SerializedName("serialNumber")
    String serialNumber;

    /**
     * Comes from the key desc; like every field here it stays null when its key is missing.
     */
    @SerializedName("desc")
    String desc;

    /**
     * Weight and the three dimensions stay strings, so any caller doing arithmetic must parse them
     * and cope with text that is not a number.
     */
    @SerializedName("weight")
    String weight;

    @SerializedName("length")
    String length;

    @SerializedName("width")
    String width;

    @SerializedName("height")
    String height;

    @SerializedName("productImageUrl")
    String productImageUrl;

    /**
     * Null when the reply has no colors key; an empty array gives an empty list.
     */
    @SerializedName("colors")
    List<ProductColor> availableProductColorArray;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public List<ProductColor> getAvailableProductColorArray() {
        return availableProductColorArray;
    }

    public void setAvailableProductColorArray(List<ProductColor> availableProductColorArray) {
        this.availableProductColorArray = availableProductColorArray;
    }
}
