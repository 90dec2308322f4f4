/*
 * Request body for addSerialNumber, which Gson writes as userId and serialNumber with no getters
 * needed.
 */
package API_Entity;

import com.google.gson.annotations.SerializedName;

public class AddSerialNumber {

    @SerializedName("userId")
    String userId;

    @SerializedName("serialNumber")
    String serialNumber;


    public AddSerialNumber(String userId, String serialNumber) {
        this.userId = userId;
        this.serialNumber = serialNumber;
    }
}
