/*
 * Agency-list reply: success, message and codeErreur come from BaseRSModel, and the JSON
 * "listAgences" array fills listAgences, which stays null when absent.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgenceRS extends BaseRSModel {


    @SerializedName("listAgences")
    @Expose
    public List<Agence> listAgences = null;

    public List<Agence> getListAgences() {
        return listAgences;
    }

    public void setListAgences(List<Agence> listAgences) {
        this.listAgences = listAgences;
    }

}
