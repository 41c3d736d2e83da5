/*
 * Describes one commercial offer as a code and a label, which Gson reads from the JSON keys code
 * and label. They are carried alongside whatever BaseRSModel declares.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffreCommerciale extends BaseRSModel {

    /**
     * The JSON key code maps to codeOffre and label maps to libelleOffre, so renaming these fields
     * does not change which keys are read.
     */
    @Expose
    @SerializedName("code")
    public String codeOffre;
    @Expose
    @SerializedName("label")
    public String libelleOffre;

    /**
     * @return The codeOffre
     */
    public String getCodeOffre() {
        return codeOffre;
    }

    /**
     * @return The libelleOffre
     */
    public String getLibelleOffre() {
        return libelleOffre;
    }

    /**
     * @param codeOffre The codeOffre
     */
    public void setCodeOffre(String codeOffre) {
        this.codeOffre = codeOffre;
    }

    /**
     * @param libelleOffre The libelleOffre
     */
    public void setLibelleOffre(String libelleOffre) {
        this.libelleOffre = libelleOffre;
    }
}
