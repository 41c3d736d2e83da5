/*
 * Holds one creance entry decoded by Gson, with every field a String bound to its JSON key.
 * Instances arrive as elements of CreancierRS.creances, and each carries its own code, nom,
 * categorie and logoPath alongside creancierId and libelleCreancier.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Creance {

    @SerializedName("categorie")
    @Expose
    public String categorie;
    @SerializedName("code")
    @Expose
    public String code;
    /**
     * creancierId and id are separate strings, and no relation between them is enforced here.
     */
    @SerializedName("creancierId")
    @Expose
    public String creancierId;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("libelleCreancier")
    @Expose
    public String libelleCreancier;
    /**
     * logoPath is kept exactly as received, and nothing here resolves it against a base address.
     */
    @SerializedName("logoPath")
    @Expose
    public String logoPath;
    @SerializedName("nom")
    @Expose
    public String nom;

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

    public String getCreancierId() {
        return creancierId;
    }

    public void setCreancierId(String creancierId) {
        this.creancierId = creancierId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLibelleCreancier() {
        return libelleCreancier;
    }

    public void setLibelleCreancier(String libelleCreancier) {
        this.libelleCreancier = libelleCreancier;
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
}
