/*
 * Describes one identity document type as Gson reads it from JSON, with each field bound to the
 * key in its SerializedName and exposed through plain getters and setters. Instances arrive inside
 * TypePiecesIdentitesList.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypePiecesIdentites extends BaseRSModel {
    @SerializedName("classe")
    @Expose
    public String classe;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("codeBanqueAssocie")
    @Expose
    public String codeBanqueAssocie;
    @SerializedName("codeLangue")
    @Expose
    public String codeLangue;
    /**
     * The id is held as a string, and Gson also accepts a JSON number here and keeps its text
     * form.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("libelle")
    @Expose
    public String libelle;
    /**
     * This flag is kept as a string, not a boolean; a JSON true or false arrives as the text true
     * or false, so callers compare the text themselves.
     */
    @SerializedName("visible")
    @Expose
    public String visible;

    public String getClasse() {
        return classe;
    }

    public String getCode() {
        return code;
    }

    public String getCodeBanqueAssocie() {
        return codeBanqueAssocie;
    }

    public String getCodeLangue() {
        return codeLangue;
    }

    public String getId() {
        return id;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getVisible() {
        return visible;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeBanqueAssocie(String codeBanqueAssocie) {
        this.codeBanqueAssocie = codeBanqueAssocie;
    }

    public void setCodeLangue(String codeLangue) {
        this.codeLangue = codeLangue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }


}
