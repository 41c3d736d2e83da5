/*
 * Describes one creancier as decoded by Gson, adding its own fields to whatever BaseRSModel
 * declares. Besides descriptive strings, it carries a nested creances list whose elements are
 * Creance objects decoded from the same JSON. Getters and setters read and write the public fields
 * directly, with no checks.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreancierRS extends BaseRSModel {

    @SerializedName("categorie")
    @Expose
    public String categorie;
    @SerializedName("code")
    @Expose
    public String code;
    /**
     * Null when the key is absent and empty when the server sends an empty array, so any caller
     * iterating it must handle both cases.
     */
    @SerializedName("creances")
    @Expose
    public List<Creance> creances;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("logoPath")
    @Expose
    public String logoPath;
    @SerializedName("nom")
    @Expose
    public String nom;
    /**
     * siteUrl is stored as the raw string and is neither validated nor parsed.
     */
    @SerializedName("siteUrl")
    @Expose
    public String siteUrl;
    @SerializedName("typeCreancier")
    @Expose
    public String typeCreancier;

    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Creance> getCreances() {
        return creances;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getCreances.
     */
    public void setCreances(List<Creance> creances) {
        this.creances = creances;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getTypeCreancier() {
        return typeCreancier;
    }

    public void setTypeCreancier(String typeCreancier) {
        this.typeCreancier = typeCreancier;
    }
}
