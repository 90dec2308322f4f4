/*
 * Gson reply type that adds one list of strings, read from the JSON key result, to the inherited
 * success and error fields.
 */
package APIResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The serial numbers the user owns.
 */
public class GetSearialNumberListResponse extends CommonResponse {

    /**
     * Stays null when the reply carries no result key.
     */
    @SerializedName("result")
    ArrayList<String> listArray;

    public ArrayList<String> getListArray() {
        return listArray;
    }

    public void setListArray(ArrayList<String> listArray) {
        this.listArray = listArray;
    }
}
