package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * City list reply. It inherits success, message and codeErreur from BaseRSModel.
 */
public class VilleRS extends BaseRSModel {

    @SerializedName("listVille")
    @Expose
    public List<Ville> listVille = null;

    public List<Ville> getListVille() {
        return listVille;
    }
}
