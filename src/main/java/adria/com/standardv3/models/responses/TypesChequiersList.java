/*
 * Wraps the typesChequiersList array of chequebook types. The list is null when the key is
 * missing, so check it before use.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TypesChequiersList extends BaseRSModel {
    @SerializedName("typesChequiersList")
    @Expose
    public List<TypesChequiersResponse> types = null;

    public List<TypesChequiersResponse> getTypes() {
        return types;
    }

    public void setTypes(List<TypesChequiersResponse> types) {
        this.types = types;
    }
}
