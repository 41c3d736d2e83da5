/*
 * Holds one account as a flat set of eighteen strings that Gson fills from JSON and that Android
 * can flatten into a Parcel and rebuild through CREATOR. An instance comes from JSON, from the
 * fifteen-argument constructor, from a Parcel, or from an AccountBF through accountBFtoAccount,
 * which copies only the values the two shapes share. writeToParcel and the Parcel constructor must
 * name the same fields in the same order, because a Parcel stores values by position and not by
 * name.
 */
package adria.com.standardv3.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing here calls a BaseRSModel method, so writeToParcel carries only the fields declared in
 * this class and none that it inherits.
 */
public class Account extends BaseRSModel implements Parcelable {

    @Expose
    @SerializedName("radical")
    public String radical;
    @Expose
    @SerializedName("identifiantInterne_NOT_FORMATTED")
    public String identifiantInterne_NOT_FORMATTED;
    @Expose
    @SerializedName("identifiantInterne")
    public String identifiantInterne;
    @Expose
    @SerializedName("cleControle")
    public String cleControle;
    @Expose
    @SerializedName("intitule")
    public String intitule;
    @Expose
    @SerializedName("codeProduit")
    public String codeProduit;
    /**
     * The Java name differs from the JSON key, so the "id" value lands in idAccount.
     */
    @Expose
    @SerializedName("id")
    public String idAccount;
    @Expose
    @SerializedName("devise_code")
    public String devise_code;
    @Expose
    @SerializedName("devise")
    public String devise;
    /**
     * Balances are kept as the strings received, not as numbers, so any arithmetic must parse them
     * first.
     */
    @Expose
    @SerializedName("soldeComptable")
    public String soldeComptable;
    @Expose
    @SerializedName("soldeIndisponible")
    public String soldeIndisponible;
    @Expose
    @SerializedName("soldeTempsReel")
    public String soldeTempsReel;
    @Expose
    @SerializedName("agence")
    public String agence;
    @Expose
    @SerializedName("convertible")
    public String convertible;
    @Expose
    @SerializedName("convertible_libelle")
    public String convertible_libelle;
    @Expose
    @SerializedName("identifiantExterne")
    public String identifiantExterne;
    @Expose
    @SerializedName("soldeCompteTempsReel")
    public String soldeCompteTempsReel;
    @Expose
    @SerializedName("rib")
    public String rib;

    /**
     * Leaves every field null. Gson and accountBFtoAccount fill the fields afterwards.
     */
    public Account() {
    }

    /**
     * Builds a new Account from ten AccountBF values. account must not be null, or the first
     * getter call throws NullPointerException. The four balance fields, identifiantExterne and rib
     * have no source here and stay null.
     */
    public static Account accountBFtoAccount(AccountBF  account){
        Account  accountDF = new Account();

        accountDF.setAgence(account.getCodeAgence());
        accountDF.setCleControle(account.getCle());
        accountDF.setCodeProduit(account.getCodeProduit());
        accountDF.setConvertible(account.getCompteConvertible());
        accountDF.setConvertible_libelle(account.getConvertible_libelle());
        // The label goes into devise and the code into devise_code. Swapping these two lines swaps
        // the meaning of the two fields.
        accountDF.setDevise(account.getDeviseCompteLibelle());
        accountDF.setDevise_code(account.getDeviseCompte());
        accountDF.setIdAccount(account.getIdBenef());
        // numeroCompte feeds three fields: identifiantInterne, identifiantInterne_NOT_FORMATTED
        // and radical. For example, an AccountBF with numeroCompte "0123" yields "0123" in all
        // three, with no formatting applied.
        accountDF.setIdentifiantInterne(account.getNumeroCompte());
        accountDF.setIdentifiantInterne_NOT_FORMATTED(account.getNumeroCompte());
        accountDF.setIntitule(account.getIntitule());
        accountDF.setRadical(account.getNumeroCompte());
        return accountDF;
    }

    /**
     * Accessors return and store the field as it is, with no check. Because the fields are public,
     * code can also read and write them directly.
     */
    public String getAgence() {
        return agence;
    }

    public String getCleControle() {
        return cleControle;
    }

    public String getCodeProduit() {
        return codeProduit;
    }

    public String getConvertible() {
        return convertible;
    }

    public String getConvertible_libelle() {
        return convertible_libelle;
    }

    public String getDevise() {
        return devise;
    }

    public String getDevise_code() {
        return devise_code;
    }

    public String getIdAccount() {
        return idAccount;
    }

    public String getIdentifiantExterne() {
        return identifiantExterne;
    }

    public String getIdentifiantInterne() {
        return identifiantInterne;
    }

    public String getIdentifiantInterne_NOT_FORMATTED() {
        return identifiantInterne_NOT_FORMATTED;
    }

    public String getIntitule() {
        return intitule;
    }

    public String getRadical() {
        return radical;
    }

    public String getRib() {
        return rib;
    }

    public String getSoldeComptable() {
        return soldeComptable;
    }

    public String getSoldeCompteTempsReel() {
        return soldeCompteTempsReel;
    }

    public String getSoldeIndisponible() {
        return soldeIndisponible;
    }

    public String getSoldeTempsReel() {
        return soldeTempsReel;
    }

    public void setAgence(String agence) {
        this.agence = agence;
    }

    public void setCleControle(String cleControle) {
        this.cleControle = cleControle;
    }

    public void setCodeProduit(String codeProduit) {
        this.codeProduit = codeProduit;
    }

    public void setConvertible(String convertible) {
        this.convertible = convertible;
    }

    public void setConvertible_libelle(String convertible_libelle) {
        this.convertible_libelle = convertible_libelle;
    }

    public void setDevise(String devise) {
        this.devise = devise;
    }

    public void setDevise_code(String devise_code) {
        this.devise_code = devise_code;
    }

    public void setIdAccount(String idAccount) {
        this.idAccount = idAccount;
    }

    public void setIdentifiantExterne(String identifiantExterne) {
        this.identifiantExterne = identifiantExterne;
    }

    public void setIdentifiantInterne(String identifiantInterne) {
        this.identifiantInterne = identifiantInterne;
    }

    public void setIdentifiantInterne_NOT_FORMATTED(String identifiantInterne_NOT_FORMATTED) {
        this.identifiantInterne_NOT_FORMATTED = identifiantInterne_NOT_FORMATTED;
    }

    public void setIntitule(String intitule) {
        this.intitule = intitule;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }

    public void setSoldeComptable(String soldeComptable) {
        this.soldeComptable = soldeComptable;
    }

    public void setSoldeCompteTempsReel(String soldeCompteTempsReel) {
        this.soldeCompteTempsReel = soldeCompteTempsReel;
    }

    public void setSoldeIndisponible(String soldeIndisponible) {
        this.soldeIndisponible = soldeIndisponible;
    }

    public void setSoldeTempsReel(String soldeTempsReel) {
        this.soldeTempsReel = soldeTempsReel;
    }

    /**
     * Writes eighteen strings in a fixed order that Account(Parcel) reads back one for one. A
     * field added here must be read at the same position there, or every later field receives its
     * neighbour's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agence);
        dest.writeString(this.cleControle);
        dest.writeString(this.codeProduit);
        dest.writeString(this.convertible);
        dest.writeString(this.convertible_libelle);
        dest.writeString(this.devise);
        dest.writeString(this.devise_code);
        dest.writeString(this.idAccount);
        dest.writeString(this.identifiantInterne);
        dest.writeString(this.identifiantInterne_NOT_FORMATTED);
        dest.writeString(this.intitule);
        dest.writeString(this.radical);
        dest.writeString(this.soldeComptable);
        dest.writeString(this.soldeIndisponible);
        dest.writeString(this.soldeTempsReel);
        // These three fields are absent from the fifteen-argument constructor, but they are still
        // written last, so they survive a Parcel round trip.
        dest.writeString(this.identifiantExterne);
        dest.writeString(this.soldeCompteTempsReel);
        dest.writeString(this.rib);
    }

    /**
     * Sets fifteen fields, while identifiantExterne, soldeCompteTempsReel and rib stay null. All
     * arguments are positional strings, so passing two in the wrong order still compiles.
     */
    public Account(String agence, String cleControle, String codeProduit, String convertible, String convertible_libelle, String devise, String devise_code, String idAccount, String identifiantInterne, String identifiantInterne_NOT_FORMATTED, String intitule, String radical, String soldeComptable, String soldeIndisponible, String soldeTempsReel) {
        this.agence = agence;
        this.cleControle = cleControle;
        this.codeProduit = codeProduit;
        this.convertible = convertible;
        this.convertible_libelle = convertible_libelle;
        this.devise = devise;
        this.devise_code = devise_code;
        this.idAccount = idAccount;
        this.identifiantInterne = identifiantInterne;
        this.identifiantInterne_NOT_FORMATTED = identifiantInterne_NOT_FORMATTED;
        this.intitule = intitule;
        this.radical = radical;
        this.soldeComptable = soldeComptable;
        this.soldeIndisponible = soldeIndisponible;
        this.soldeTempsReel = soldeTempsReel;
    }

    /**
     * Reads each string in exactly the order writeToParcel wrote it. Each readString takes the
     * next value, so the order of these lines is the whole mapping.
     */
    public Account(Parcel in) {
        this.agence = in.readString();
        this.cleControle = in.readString();
        this.codeProduit = in.readString();
        this.convertible = in.readString();
        this.convertible_libelle = in.readString();
        this.devise = in.readString();
        this.devise_code = in.readString();
        this.idAccount = in.readString();
        this.identifiantInterne = in.readString();
        this.identifiantInterne_NOT_FORMATTED = in.readString();
        this.intitule = in.readString();
        this.radical = in.readString();
        this.soldeComptable = in.readString();
        this.soldeIndisponible = in.readString();
        this.soldeTempsReel = in.readString();
        this.identifiantExterne = in.readString();
        this.soldeCompteTempsReel = in.readString();
        this.rib = in.readString();
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors, and every value
     * written is a plain String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild Account objects and arrays of
     * them from a Parcel.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Account[size];
        }
    };


}
