/*
 * Holds a user's profile as Gson reads it from the userFrontDetails object. It covers bank and
 * country codes, currencies, contact details, contract and RC identifiers, connection history,
 * roles and profile type. Every field is public and bound to the JSON key in its SerializedName,
 * and the accessors just read or replace them. Any field may be null when the server omits its
 * key.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetailsModel {

    /**
     * This is a boxed Boolean, so it is null when abonne is absent. Use
     * Boolean.TRUE.equals(abonne) instead of unboxing, which would throw.
     */
    @SerializedName("abonne")
    @Expose
    public Boolean abonne;
    @SerializedName("agence")
    @Expose
    public String agence;
    @SerializedName("codeBanque")
    @Expose
    public String codeBanque;
    /**
     * The switch codes sit beside codeBanque and codePaysAssocie as separate values, and nothing
     * here derives one pair from the other.
     */
    @SerializedName("codeBanqueSwitch")
    @Expose
    public String codeBanqueSwitch;
    @SerializedName("codePaysAssocie")
    @Expose
    public String codePaysAssocie;
    @SerializedName("codePaysSwitch")
    @Expose
    public String codePaysSwitch;
    /**
     * The key is spelled dataDerniereconnexion and must match the JSON exactly, because Gson
     * matches names case-sensitively. The value stays an unparsed string.
     */
    @SerializedName("dataDerniereconnexion")
    @Expose
    public String dataDerniereconnexion;
    /**
     * The locale is kept as text, and nothing here turns it into a java.util.Locale.
     */
    @SerializedName("defaultLocale")
    @Expose
    public String defaultLocale;
    /**
     * deviseBanque and deviseBanqueLibelle are both kept as text and filled separately, so one may
     * be present without the other.
     */
    @SerializedName("deviseBanque")
    @Expose
    public String deviseBanque;
    @SerializedName("deviseBanqueLibelle")
    @Expose
    public String deviseBanqueLibelle;
    @SerializedName("deviseFavorie")
    @Expose
    public String deviseFavorie;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("fullName")
    @Expose
    public String fullName;
    /**
     * This is typed as Object, so Gson maps a JSON string to String, a number to Double, an object
     * to a map and null to null. Check the type before casting.
     */
    @SerializedName("groupe")
    @Expose
    public Object groupe;
    @SerializedName("gsm")
    @Expose
    public String gsm;
    /**
     * idContrat and identifiantContrat are two distinct keys, and neither is derived from the
     * other, so keep both when mapping.
     */
    @SerializedName("idContrat")
    @Expose
    public String idContrat;
    /**
     * The user id is text, so a numeric JSON id arrives as its digits in a string.
     */
    @SerializedName("idUser")
    @Expose
    public String idUser;
    @SerializedName("identifiantContrat")
    @Expose
    public String identifiantContrat;
    @SerializedName("identifiantRC")
    @Expose
    public String identifiantRC;
    @SerializedName("intitule")
    @Expose
    public String intitule;
    @SerializedName("intituleRC")
    @Expose
    public String intituleRC;
    /**
     * The count is kept as a string, because Gson stores a JSON number here as its text; for
     * example, 12 becomes the string 12. Parse it before comparing.
     */
    @SerializedName("nbrOfConnections")
    @Expose
    public String nbrOfConnections;
    /**
     * Gets the same loose Object typing as groupe.
     */
    @SerializedName("qualite")
    @Expose
    public Object qualite;
    /**
     * This is null when the roles key is missing, not an empty list, so guard it before calling
     * contains or iterating.
     */
    @SerializedName("roles")
    @Expose
    public List<String> roles = null;
    @SerializedName("typeProfile")
    @Expose
    public String typeProfile;

    public Boolean getAbonne() {
        return abonne;
    }

    public String getAgence() {
        return agence;
    }

    public String getCodeBanque() {
        return codeBanque;
    }

    public String getCodeBanqueSwitch() {
        return codeBanqueSwitch;
    }

    public String getCodePaysAssocie() {
        return codePaysAssocie;
    }

    public String getCodePaysSwitch() {
        return codePaysSwitch;
    }

    public String getDataDerniereconnexion() {
        return dataDerniereconnexion;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public String getDeviseBanque() {
        return deviseBanque;
    }

    public String getDeviseBanqueLibelle() {
        return deviseBanqueLibelle;
    }

    public String getDeviseFavorie() {
        return deviseFavorie;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public Object getGroupe() {
        return groupe;
    }

    public String getGsm() {
        return gsm;
    }

    public String getIdContrat() {
        return idContrat;
    }

    public String getIdUser() {
        return idUser;
    }

    public String getIdentifiantContrat() {
        return identifiantContrat;
    }

    public String getIdentifiantRC() {
        return identifiantRC;
    }

    public String getIntitule() {
        return intitule;
    }

    public String getIntituleRC() {
        return intituleRC;
    }

    public String getNbrOfConnections() {
        return nbrOfConnections;
    }

    public Object getQualite() {
        return qualite;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it alter this model.
     */
    public List<String> getRoles() {
        return roles;
    }

    public String getTypeProfile() {
        return typeProfile;
    }

    public void setAbonne(Boolean abonne) {
        this.abonne = abonne;
    }

    public void setAgence(String agence) {
        this.agence = agence;
    }

    public void setCodeBanque(String codeBanque) {
        this.codeBanque = codeBanque;
    }

    public void setCodeBanqueSwitch(String codeBanqueSwitch) {
        this.codeBanqueSwitch = codeBanqueSwitch;
    }

    public void setCodePaysAssocie(String codePaysAssocie) {
        this.codePaysAssocie = codePaysAssocie;
    }

    public void setCodePaysSwitch(String codePaysSwitch) {
        this.codePaysSwitch = codePaysSwitch;
    }

    public void setDataDerniereconnexion(String dataDerniereconnexion) {
        this.dataDerniereconnexion = dataDerniereconnexion;
    }

    public void setDefaultLocale(String defaultLocale) {
        this.defaultLocale = defaultLocale;
    }

    public void setDeviseBanque(String deviseBanque) {
        this.deviseBanque = deviseBanque;
    }

    public void setDeviseBanqueLibelle(String deviseBanqueLibelle) {
        this.deviseBanqueLibelle = deviseBanqueLibelle;
    }

    public void setDeviseFavorie(String deviseFavorie) {
        this.deviseFavorie = deviseFavorie;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGroupe(Object groupe) {
        this.groupe = groupe;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public void setIdContrat(String idContrat) {
        this.idContrat = idContrat;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setIdentifiantContrat(String identifiantContrat) {
        this.identifiantContrat = identifiantContrat;
    }

    public void setIdentifiantRC(String identifiantRC) {
        this.identifiantRC = identifiantRC;
    }

    public void setIntitule(String intitule) {
        this.intitule = intitule;
    }

    public void setIntituleRC(String intituleRC) {
        this.intituleRC = intituleRC;
    }

    public void setNbrOfConnections(String nbrOfConnections) {
        this.nbrOfConnections = nbrOfConnections;
    }

    public void setQualite(Object qualite) {
        this.qualite = qualite;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setTypeProfile(String typeProfile) {
        this.typeProfile = typeProfile;
    }

}
