/*
 * Gson model for one entry of the product part list: three strings filled from their JSON keys.
 */
package APIResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One part in the product list grid.
 */
public class ProductPart {

    /**
     * The JSON key is partId while the field and accessors say partid; Gson matches on the
     * annotation, not the Java name.
     */
    @SerializedName("partId")
    String partid;

    @SerializedName("productName")
    String productName;

    @SerializedName("productImageUrl")
    String productImageUrl;

    public String getPartid() {
        return partid;
    }

    public void setPartid(String partid) {
        this.partid = partid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }
}
