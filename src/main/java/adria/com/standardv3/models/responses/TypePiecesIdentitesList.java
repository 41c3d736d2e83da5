/*
 * Wraps the typePieceIdentiteList array. The list stays null when that key is absent, so callers
 * check it before iterating.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TypePiecesIdentitesList {
    @SerializedName("typePieceIdentiteList")
    @Expose
    public List<TypePiecesIdentites> type = null;

    public List<TypePiecesIdentites> getType() {
        return type;
    }

    public void setType(List<TypePiecesIdentites> type) {
        this.type = type;
    }
}
