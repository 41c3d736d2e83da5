/*
 * Maps the JSON array under "devisesList" to a list of DeviseResponse items; a response without
 * that key leaves the list null.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviseListResponse {

    @Expose
    @SerializedName("devisesList")
    public ArrayList<DeviseResponse> listDevises;

    public DeviseListResponse() {
    }

    public ArrayList<DeviseResponse> getListDevises() {
        return listDevises;
    }

    public void setListDevises(ArrayList<DeviseResponse> listDevises) {
        this.listDevises = listDevises;
    }
}
