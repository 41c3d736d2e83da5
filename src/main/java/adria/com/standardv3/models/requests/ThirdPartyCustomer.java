/*
 * Personal details of a third-party customer: names, birth date, identity document, principal
 * address, mobile number, email, and subscriber and party ids. It is Serializable, so the whole
 * object can pass through Java serialization. getHash turns its fields into a string map keyed by
 * the serialized names. It has no base request class, so only these twelve fields can appear in
 * that map.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

public class ThirdPartyCustomer  implements Serializable {

    @SerializedName("adressePricipale")
    @Expose
    public String adressePricipale;
    @SerializedName("codePostalAdressePrincipale")
    @Expose
    public String codePostalAdressePrincipale;
    /**
     * The birth date is kept as a string in whatever format the caller supplies. This class
     * neither parses nor validates it.
     */
    @SerializedName("dateNaissanceString")
    @Expose
    public String dateNaissanceString;
    @SerializedName("idAbonne")
    @Expose
    public String idAbonne;
    /**
     * This is the only non-string field. In getHash, Gson writes it as a JSON number and reads it
     * back as a string, so idTiers 42 becomes "42". As a primitive it is always present, showing
     * "0" when never set.
     */
    @SerializedName("idTiers")
    @Expose
    public long idTiers;
    @SerializedName("mailPrincipal")
    @Expose
    public String mailPrincipal;
    @SerializedName("nom")
    @Expose
    public String nom;
    @SerializedName("numeroPieceIdentite")
    @Expose
    public String numeroPieceIdentite;
    @SerializedName("prenom")
    @Expose
    public String prenom;
    @SerializedName("telephonegsm")
    @Expose
    public String telephonegsm;
    @SerializedName("typePieceIdentite")
    @Expose
    public String typePieceIdentite;
    @SerializedName("villePrincipale")
    @Expose
    public String villePrincipale;

    public String getAdressePricipale() {
        return adressePricipale;
    }

    public String getCodePostalAdressePrincipale() {
        return codePostalAdressePrincipale;
    }

    public String getDateNaissanceString() {
        return dateNaissanceString;
    }

    public Map<String, String> getHash() {
        Gson gson = new Gson();
        gson.toJson(this); // converts to json
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        Map<String, String> map = gson.fromJson(gson.toJson(this), type);
        // Null string fields drop out because Gson skips nulls by default. The map therefore holds
        // anywhere from one entry (idTiers alone) to all twelve.
        return map;
    }

    public String getIdAbonne() {
        return idAbonne;
    }

    public long getIdTiers() {
        return idTiers;
    }

    public String getMailPrincipal() {
        return mailPrincipal;
    }

    public String getNom() {
        return nom;
    }

    public String getNumeroPieceIdentite() {
        return numeroPieceIdentite;
    }

    public String getPrenom() {
        return prenom;
    }

    public String getTelephonegsm() {
        return telephonegsm;
    }

    public String getTypePieceIdentite() {
        return typePieceIdentite;
    }

    public String getVillePrincipale() {
        return villePrincipale;
    }

    public void setAdressePricipale(String adressePricipale) {
        this.adressePricipale = adressePricipale;
    }

    public void setCodePostalAdressePrincipale(String codePostalAdressePrincipale) {
        this.codePostalAdressePrincipale = codePostalAdressePrincipale;
    }

    public void setDateNaissanceString(String dateNaissanceString) {
        this.dateNaissanceString = dateNaissanceString;
    }

    public void setIdAbonne(String idAbonne) {
        this.idAbonne = idAbonne;
    }

    public void setIdTiers(long idTiers) {
        this.idTiers = idTiers;
    }

    public void setMailPrincipal(String mailPrincipal) {
        this.mailPrincipal = mailPrincipal;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setNumeroPieceIdentite(String numeroPieceIdentite) {
        this.numeroPieceIdentite = numeroPieceIdentite;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public void setTelephonegsm(String telephonegsm) {
        this.telephonegsm = telephonegsm;
    }

    public void setTypePieceIdentite(String typePieceIdentite) {
        this.typePieceIdentite = typePieceIdentite;
    }

    public void setVillePrincipale(String villePrincipale) {
        this.villePrincipale = villePrincipale;
    }
}
