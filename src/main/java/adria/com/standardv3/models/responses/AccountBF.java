/*
 * Holds a record of forty-five strings that Gson fills from JSON keys and that Android can flatten
 * into a Parcel and rebuild through CREATOR. Account.accountBFtoAccount reads ten of these values
 * to build an Account, so changing those getters changes that conversion. writeToParcel and the
 * Parcel constructor share one fixed order, alphabetical by field name rather than declaration
 * order, and the two must change together.
 */
package adria.com.standardv3.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * It extends no class, so nothing from BaseRSModel reaches it, unlike Account.
 */
public class AccountBF implements Parcelable {

    /**
     * adresse1, adresse2, adresse3 and address are four independent JSON keys. Gson fills each one
     * only from its own key, and nothing here merges them.
     */
    @Expose
    @SerializedName("adresse1")
    public String adresse1;
    @Expose
    @SerializedName("adresse2")
    public String adresse2;
    @Expose
    @SerializedName("adresse3")
    public String adresse3;
    @Expose
    @SerializedName("bicIban")
    public String bicIban;
    /**
     * canalMobile and canalWeb stay strings as received, so nothing here reads them as flags.
     */
    @Expose
    @SerializedName("canalMobile")
    public String canalMobile;
    /**
     * version is an ordinary string from JSON, and nothing here compares or parses it.
     */
    @Expose
    @SerializedName("version")
    public String version;
    /**
     * Each pair of code and label, such as typePieceIdentite and typePieceIdentiteLibelle, arrives
     * under two keys and is never checked for agreement.
     */
    @Expose
    @SerializedName("typePieceIdentiteLibelle")
    public String typePieceIdentiteLibelle;
    @Expose
    @SerializedName("typePieceIdentite")
    public String typePieceIdentite;
    /**
     * type_ and type read two different JSON keys, "type_" and "type". They also keep separate
     * positions in the Parcel.
     */
    @Expose
    @SerializedName("type_")
    public String type_;
    @Expose
    @SerializedName("type")
    public String type;
    /**
     * statut, statutCode and statutLibelle are three separate keys, and none of them is derived
     * from another.
     */
    @Expose
    @SerializedName("statutLibelle")
    public String statutLibelle;
    @Expose
    @SerializedName("statutCode")
    public String statutCode;
    @Expose
    @SerializedName("statut")
    public String statut;
    @Expose
    @SerializedName("prenom")
    public String prenom;
    @Expose
    @SerializedName("numeroPieceIdentite")
    public String numeroPieceIdentite;
    /**
     * numeroGsm and gsm, like mail and email, are distinct keys stored side by side, and nothing
     * here copies one into the other.
     */
    @Expose
    @SerializedName("numeroGsm")
    public String numeroGsm;
    /**
     * When Account.accountBFtoAccount converts this record, numeroCompte is the only source for
     * identifiantInterne, identifiantInterne_NOT_FORMATTED and radical.
     */
    @Expose
    @SerializedName("numeroCompte")
    public String numeroCompte;
    @Expose
    @SerializedName("numeroCarte")
    public String numeroCarte;
    @Expose
    @SerializedName("notificationSMS")
    public String notificationSMS;
    @Expose
    @SerializedName("notificationEmail")
    public String notificationEmail;
    @Expose
    @SerializedName("nom")
    public String nom;
    @Expose
    @SerializedName("nature")
    public String nature;
    @Expose
    @SerializedName("mail")
    public String mail;
    @Expose
    @SerializedName("intitule")
    public String intitule;
    @Expose
    @SerializedName("identifiantInterneCompte")
    public String identifiantInterneCompte;
    /**
     * The value comes from the JSON key "id" but is named idBenef in Java.
     * Account.accountBFtoAccount copies it into Account.idAccount, which reads the same "id" key
     * in its own JSON.
     */
    @Expose
    @SerializedName("id")
    public String idBenef;
    @Expose
    @SerializedName("iban")
    public String iban;
    @Expose
    @SerializedName("gsm")
    public String gsm;
    @Expose
    @SerializedName("genreLibelle")
    public String genreLibelle;
    @Expose
    @SerializedName("genre")
    public String genre;
    @Expose
    @SerializedName("email")
    public String email;
    /**
     * In the conversion, deviseCompteLibelle becomes Account.devise and deviseCompte becomes
     * Account.devise_code, so the Account field without a suffix receives the label.
     */
    @Expose
    @SerializedName("deviseCompteLibelle")
    public String deviseCompteLibelle;
    @Expose
    @SerializedName("deviseCompte")
    public String deviseCompte;
    @Expose
    @SerializedName("convertible_libelle")
    public String convertible_libelle;
    /**
     * compteConvertible is a string rather than a boolean, so its value passes unchanged into
     * Account.convertible.
     */
    @Expose
    @SerializedName("compteConvertible")
    public String compteConvertible;
    @Expose
    @SerializedName("compte")
    public String compte;
    @Expose
    @SerializedName("codeSecretPlain")
    public String codeSecretPlain;
    @Expose
    @SerializedName("codeProduit")
    public String codeProduit;
    @Expose
    @SerializedName("codeBic")
    public String codeBic;
    @Expose
    @SerializedName("codeBanque")
    public String codeBanque;
    /**
     * codeAgence and cle reach Account under other names, agence and cleControle.
     */
    @Expose
    @SerializedName("codeAgence")
    public String codeAgence;
    @Expose
    @SerializedName("clientInterne")
    public String clientInterne;
    @Expose
    @SerializedName("cle")
    public String cle;
    @Expose
    @SerializedName("canalWeb")
    public String canalWeb;
    @Expose
    @SerializedName("address")
    public String address;

    /**
     * Leaves all forty-five fields null. Gson, the setters or direct assignment fill them
     * afterwards.
     */
    public AccountBF() {
    }

    /**
     * Each getter returns the stored field directly. Since the fields are public, code may also
     * bypass these accessors.
     */
    public String getAddress() {
        return address;
    }

    public String getAdresse1() {
        return adresse1;
    }

    public String getAdresse2() {
        return adresse2;
    }

    public String getAdresse3() {
        return adresse3;
    }

    public String getBicIban() {
        return bicIban;
    }

    public String getCanalMobile() {
        return canalMobile;
    }

    public String getCanalWeb() {
        return canalWeb;
    }

    /**
     * Read by Account.accountBFtoAccount as the source of Account.cleControle.
     */
    public String getCle() {
        return cle;
    }

    public String getClientInterne() {
        return clientInterne;
    }

    /**
     * Read by Account.accountBFtoAccount as the source of Account.agence.
     */
    public String getCodeAgence() {
        return codeAgence;
    }

    public String getCodeBanque() {
        return codeBanque;
    }

    public String getCodeBic() {
        return codeBic;
    }

    public String getCodeProduit() {
        return codeProduit;
    }

    public String getCodeSecretPlain() {
        return codeSecretPlain;
    }

    public String getCompte() {
        return compte;
    }

    public String getCompteConvertible() {
        return compteConvertible;
    }

    public String getConvertible_libelle() {
        return convertible_libelle;
    }

    public String getDeviseCompte() {
        return deviseCompte;
    }

    public String getDeviseCompteLibelle() {
        return deviseCompteLibelle;
    }

    public String getEmail() {
        return email;
    }

    public String getGenre() {
        return genre;
    }

    public String getGenreLibelle() {
        return genreLibelle;
    }

    public String getGsm() {
        return gsm;
    }

    public String getIban() {
        return iban;
    }

    /**
     * Read by Account.accountBFtoAccount as the source of Account.idAccount.
     */
    public String getIdBenef() {
        return idBenef;
    }

    public String getIdentifiantInterneCompte() {
        return identifiantInterneCompte;
    }

    public String getIntitule() {
        return intitule;
    }

    public String getMail() {
        return mail;
    }

    public String getNature() {
        return nature;
    }

    public String getNom() {
        return nom;
    }

    public String getNotificationEmail() {
        return notificationEmail;
    }

    public String getNotificationSMS() {
        return notificationSMS;
    }

    public String getNumeroCarte() {
        return numeroCarte;
    }

    /**
     * Read three times over in Account.accountBFtoAccount, once for each account identifier field
     * there.
     */
    public String getNumeroCompte() {
        return numeroCompte;
    }

    public String getNumeroGsm() {
        return numeroGsm;
    }

    public String getNumeroPieceIdentite() {
        return numeroPieceIdentite;
    }

    public String getPrenom() {
        return prenom;
    }

    public String getStatut() {
        return statut;
    }

    public String getStatutCode() {
        return statutCode;
    }

    public String getStatutLibelle() {
        return statutLibelle;
    }

    public String getType() {
        return type;
    }

    public String getTypePieceIdentite() {
        return typePieceIdentite;
    }

    public String getTypePieceIdentiteLibelle() {
        return typePieceIdentiteLibelle;
    }

    public String getType_() {
        return type_;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Each setter stores the value as given, including null or empty strings, with no trimming or
     * format check.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdresse1(String adresse1) {
        this.adresse1 = adresse1;
    }

    public void setAdresse2(String adresse2) {
        this.adresse2 = adresse2;
    }

    public void setAdresse3(String adresse3) {
        this.adresse3 = adresse3;
    }

    public void setBicIban(String bicIban) {
        this.bicIban = bicIban;
    }

    public void setCanalMobile(String canalMobile) {
        this.canalMobile = canalMobile;
    }

    public void setCanalWeb(String canalWeb) {
        this.canalWeb = canalWeb;
    }

    public void setCle(String cle) {
        this.cle = cle;
    }

    public void setClientInterne(String clientInterne) {
        this.clientInterne = clientInterne;
    }

    public void setCodeAgence(String codeAgence) {
        this.codeAgence = codeAgence;
    }

    public void setCodeBanque(String codeBanque) {
        this.codeBanque = codeBanque;
    }

    public void setCodeBic(String codeBic) {
        this.codeBic = codeBic;
    }

    public void setCodeProduit(String codeProduit) {
        this.codeProduit = codeProduit;
    }

    public void setCodeSecretPlain(String codeSecretPlain) {
        this.codeSecretPlain = codeSecretPlain;
    }

    public void setCompte(String compte) {
        this.compte = compte;
    }

    public void setCompteConvertible(String compteConvertible) {
        this.compteConvertible = compteConvertible;
    }

    public void setConvertible_libelle(String convertible_libelle) {
        this.convertible_libelle = convertible_libelle;
    }

    public void setDeviseCompte(String deviseCompte) {
        this.deviseCompte = deviseCompte;
    }

    public void setDeviseCompteLibelle(String deviseCompteLibelle) {
        this.deviseCompteLibelle = deviseCompteLibelle;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setGenreLibelle(String genreLibelle) {
        this.genreLibelle = genreLibelle;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setIdBenef(String idBenef) {
        this.idBenef = idBenef;
    }

    public void setIdentifiantInterneCompte(String identifiantInterneCompte) {
        this.identifiantInterneCompte = identifiantInterneCompte;
    }

    public void setIntitule(String intitule) {
        this.intitule = intitule;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setNotificationEmail(String notificationEmail) {
        this.notificationEmail = notificationEmail;
    }

    public void setNotificationSMS(String notificationSMS) {
        this.notificationSMS = notificationSMS;
    }

    public void setNumeroCarte(String numeroCarte) {
        this.numeroCarte = numeroCarte;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public void setNumeroGsm(String numeroGsm) {
        this.numeroGsm = numeroGsm;
    }

    public void setNumeroPieceIdentite(String numeroPieceIdentite) {
        this.numeroPieceIdentite = numeroPieceIdentite;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public void setStatutCode(String statutCode) {
        this.statutCode = statutCode;
    }

    public void setStatutLibelle(String statutLibelle) {
        this.statutLibelle = statutLibelle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypePieceIdentite(String typePieceIdentite) {
        this.typePieceIdentite = typePieceIdentite;
    }

    public void setTypePieceIdentiteLibelle(String typePieceIdentiteLibelle) {
        this.typePieceIdentiteLibelle = typePieceIdentiteLibelle;
    }

    public void setType_(String type_) {
        this.type_ = type_;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returning 0 declares that the flattened record holds no file descriptors, which fits because
     * every value written is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all forty-five fields as strings in alphabetical field order, and AccountBF(Parcel)
     * reads them back by position. For example, a new field written right after address but never
     * read would hand its value to adresse1, adresse1's value to adresse2, and so on down to
     * version.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // address comes first in the Parcel even though it is declared last among the fields.
        dest.writeString(this.address);
        dest.writeString(this.adresse1);
        dest.writeString(this.adresse2);
        dest.writeString(this.adresse3);
        dest.writeString(this.bicIban);
        dest.writeString(this.canalMobile);
        dest.writeString(this.canalWeb);
        dest.writeString(this.cle);
        dest.writeString(this.clientInterne);
        dest.writeString(this.codeAgence);
        dest.writeString(this.codeBanque);
        dest.writeString(this.codeBic);
        dest.writeString(this.codeProduit);
        dest.writeString(this.codeSecretPlain);
        dest.writeString(this.compte);
        dest.writeString(this.compteConvertible);
        dest.writeString(this.convertible_libelle);
        dest.writeString(this.deviseCompte);
        dest.writeString(this.deviseCompteLibelle);
        dest.writeString(this.email);
        dest.writeString(this.genre);
        dest.writeString(this.genreLibelle);
        dest.writeString(this.gsm);
        dest.writeString(this.iban);
        dest.writeString(this.idBenef);
        dest.writeString(this.identifiantInterneCompte);
        dest.writeString(this.intitule);
        dest.writeString(this.mail);
        dest.writeString(this.nature);
        dest.writeString(this.nom);
        dest.writeString(this.notificationEmail);
        dest.writeString(this.notificationSMS);
        dest.writeString(this.numeroCarte);
        dest.writeString(this.numeroCompte);
        dest.writeString(this.numeroGsm);
        dest.writeString(this.numeroPieceIdentite);
        dest.writeString(this.prenom);
        dest.writeString(this.statut);
        dest.writeString(this.statutCode);
        dest.writeString(this.statutLibelle);
        dest.writeString(this.type);
        dest.writeString(this.typePieceIdentite);
        dest.writeString(this.typePieceIdentiteLibelle);
        dest.writeString(this.type_);
        // version is the last value written, and the constructor's final read must match it.
        dest.writeString(this.version);
    }

    /**
     * Rebuilds the record by reading exactly forty-five strings in the order writeToParcel wrote
     * them. Each readString consumes the next value, so the sequence of these lines is the whole
     * mapping from Parcel to fields.
     */
    public AccountBF(Parcel in) {
        this.address = in.readString();
        this.adresse1 = in.readString();
        this.adresse2 = in.readString();
        this.adresse3 = in.readString();
        this.bicIban = in.readString();
        this.canalMobile = in.readString();
        this.canalWeb = in.readString();
        this.cle = in.readString();
        this.clientInterne = in.readString();
        this.codeAgence = in.readString();
        this.codeBanque = in.readString();
        this.codeBic = in.readString();
        this.codeProduit = in.readString();
        this.codeSecretPlain = in.readString();
        this.compte = in.readString();
        this.compteConvertible = in.readString();
        this.convertible_libelle = in.readString();
        this.deviseCompte = in.readString();
        this.deviseCompteLibelle = in.readString();
        this.email = in.readString();
        this.genre = in.readString();
        this.genreLibelle = in.readString();
        this.gsm = in.readString();
        this.iban = in.readString();
        this.idBenef = in.readString();
        this.identifiantInterneCompte = in.readString();
        this.intitule = in.readString();
        this.mail = in.readString();
        this.nature = in.readString();
        this.nom = in.readString();
        this.notificationEmail = in.readString();
        this.notificationSMS = in.readString();
        this.numeroCarte = in.readString();
        this.numeroCompte = in.readString();
        this.numeroGsm = in.readString();
        this.numeroPieceIdentite = in.readString();
        this.prenom = in.readString();
        this.statut = in.readString();
        this.statutCode = in.readString();
        this.statutLibelle = in.readString();
        this.type = in.readString();
        this.typePieceIdentite = in.readString();
        this.typePieceIdentiteLibelle = in.readString();
        this.type_ = in.readString();
        this.version = in.readString();
    }

    /**
     * Android finds this public static field by name when it unparcels an AccountBF.
     * createFromParcel hands the Parcel to the constructor above.
     */
    public static final Creator<AccountBF> CREATOR = new Creator<AccountBF>() {
        @Override
        public AccountBF createFromParcel(Parcel source) {
            return new AccountBF(source);
        }

        @Override
        public AccountBF[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new AccountBF[size];
        }
    };
}
