/*
 * Bank account record decoded by Gson from JSON and passed between Android components as a
 * Parcelable. Gson fills every field by its SerializedName, whereas the parcel path carries only
 * the String, int and boolean fields: the seven Object-typed fields (montantAutorisation,
 * codeVille, soldes, cleCompte, soldeTempsReel, soldeComptable, codeProduit) are not written and
 * come back null on the receiving side. writeToParcel and the Parcel constructor must list fields
 * in one identical order, because a Parcel is read by position, not by name.
 */
package adria.com.standardv3.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountsItem implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel through AccountsItem(Parcel) and to
     * allocate typed arrays; it must stay public static final and named CREATOR.
     */
    public static final Creator<AccountsItem> CREATOR = new Creator<AccountsItem>() {
        @Override
        public AccountsItem createFromParcel(Parcel source) {
            return new AccountsItem(source);
        }

        @Override
        public AccountsItem[] newArray(int size) {
            return new AccountsItem[size];
        }
    };

    @SerializedName("numeroCompte")
    @Expose
    public String numeroCompte;

    @SerializedName("categorie")
    @Expose
    public String categorie;

    /**
     * Declared Object, so Gson keeps whatever JSON shape arrives: a number becomes a Double, a
     * string a String, an object a LinkedTreeMap and an array an ArrayList; callers must check the
     * runtime type before using it.
     */
    @SerializedName("montantAutorisation")
    @Expose
    public Object montantAutorisation;

    @SerializedName("convertible")
    @Expose
    public boolean convertible;

    /**
     * An int flag from JSON, like isTechnicalAccount and isDepot; it is 0 when the key is absent,
     * so absence reads the same as an explicit 0.
     */
    @SerializedName("isEpargne")
    @Expose
    public int isEpargne;

    @SerializedName("rib")
    @Expose
    public String rib;

    @SerializedName("codeVille")
    @Expose
    public Object codeVille;

    @SerializedName("intitule")
    @Expose
    public String intitule;

    @SerializedName("devise")
    @Expose
    public String devise;

    /**
     * Object like the other balance fields; after a parcel round trip these are null even if the
     * JSON supplied them.
     */
    @SerializedName("soldes")
    @Expose
    public Object soldes;

    @SerializedName("isTechnicalAccount")
    @Expose
    public int isTechnicalAccount;

    @SerializedName("cleCompte")
    @Expose
    public Object cleCompte;

    @SerializedName("isDepot")
    @Expose
    public int isDepot;

    @SerializedName("dateOuverture")
    @Expose
    public String dateOuverture;

    @SerializedName("codeBanque")
    @Expose
    public String codeBanque;

    @SerializedName("soldeTempsReel")
    @Expose
    public Object soldeTempsReel;

    @SerializedName("radicalClient")
    @Expose
    public String radicalClient;

    @SerializedName("soldeComptable")
    @Expose
    public Object soldeComptable;

    @SerializedName("codeAgence")
    @Expose
    public String codeAgence;

    @SerializedName("codeProduit")
    @Expose
    public Object codeProduit;

    /**
     * Written last to the parcel, so a newly parcelled field appended after it must also be read
     * after cleRib.
     */
    @SerializedName("cleRib")
    @Expose
    public String cleRib;

    /**
     * No-argument constructor; Gson can instantiate through it, leaving each field at its Java
     * default until the JSON values are set.
     */
    public AccountsItem() {
    }

    /**
     * Reads fourteen values in the exact sequence writeToParcel writes them; adding a field to one
     * side without the other shifts every later read onto the wrong value. The Object fields are
     * not read, so they stay null.
     */
    public AccountsItem(Parcel in) {
        this.numeroCompte = in.readString();
        this.categorie = in.readString();
        // Any nonzero byte maps to true; writeToParcel writes only 1 or 0.
        this.convertible = in.readByte() != 0;
        this.isEpargne = in.readInt();
        this.rib = in.readString();
        this.intitule = in.readString();
        this.devise = in.readString();
        this.isTechnicalAccount = in.readInt();
        this.isDepot = in.readInt();
        this.dateOuverture = in.readString();
        this.codeBanque = in.readString();
        this.radicalClient = in.readString();
        this.codeAgence = in.readString();
        this.cleRib = in.readString();
    }

    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

    public Object getCleCompte() {
        return cleCompte;
    }

    public void setCleCompte(Object cleCompte) {
        this.cleCompte = cleCompte;
    }

    public String getCleRib() {
        return cleRib;
    }

    public void setCleRib(String cleRib) {
        this.cleRib = cleRib;
    }

    public String getCodeAgence() {
        return codeAgence;
    }

    public void setCodeAgence(String codeAgence) {
        this.codeAgence = codeAgence;
    }

    public String getCodeBanque() {
        return codeBanque;
    }

    public void setCodeBanque(String codeBanque) {
        this.codeBanque = codeBanque;
    }

    public Object getCodeProduit() {
        return codeProduit;
    }

    public void setCodeProduit(Object codeProduit) {
        this.codeProduit = codeProduit;
    }

    public Object getCodeVille() {
        return codeVille;
    }

    public void setCodeVille(Object codeVille) {
        this.codeVille = codeVille;
    }

    public boolean isConvertible() {
        return convertible;
    }

    public void setConvertible(boolean convertible) {
        this.convertible = convertible;
    }

    public String getDateOuverture() {
        return dateOuverture;
    }

    public void setDateOuverture(String dateOuverture) {
        this.dateOuverture = dateOuverture;
    }

    public String getDevise() {
        return devise;
    }

    public void setDevise(String devise) {
        this.devise = devise;
    }

    public String getIntitule() {
        return intitule;
    }

    public void setIntitule(String intitule) {
        this.intitule = intitule;
    }

    public int getIsDepot() {
        return isDepot;
    }

    public void setIsDepot(int isDepot) {
        this.isDepot = isDepot;
    }

    public int getIsEpargne() {
        return isEpargne;
    }

    public void setIsEpargne(int isEpargne) {
        this.isEpargne = isEpargne;
    }

    public int getIsTechnicalAccount() {
        return isTechnicalAccount;
    }

    public void setIsTechnicalAccount(int isTechnicalAccount) {
        this.isTechnicalAccount = isTechnicalAccount;
    }

    public Object getMontantAutorisation() {
        return montantAutorisation;
    }

    public void setMontantAutorisation(Object montantAutorisation) {
        this.montantAutorisation = montantAutorisation;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public String getRadicalClient() {
        return radicalClient;
    }

    public void setRadicalClient(String radicalClient) {
        this.radicalClient = radicalClient;
    }

    public String getRib() {
        return rib;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }

    public Object getSoldeComptable() {
        return soldeComptable;
    }

    public void setSoldeComptable(Object soldeComptable) {
        this.soldeComptable = soldeComptable;
    }

    public Object getSoldeTempsReel() {
        return soldeTempsReel;
    }

    public void setSoldeTempsReel(Object soldeTempsReel) {
        this.soldeTempsReel = soldeTempsReel;
    }

    public Object getSoldes() {
        return soldes;
    }

    public void setSoldes(Object soldes) {
        this.soldes = soldes;
    }

    /**
     * Prints all twenty-one fields in declaration order, each in quotes; a null value prints as
     * the text null, e.g. rib = 'null', and Object fields use their own toString, e.g. a Double
     * balance shows as 1500.0.
     */
    @Override
    public String toString() {
        return
                "AccountsItem{"
                        + "numeroCompte = '" + numeroCompte + '\''
                        + ",categorie = '" + categorie + '\''
                        + ",montantAutorisation = '" + montantAutorisation + '\''
                        + ",convertible = '" + convertible + '\''
                        + ",isEpargne = '" + isEpargne + '\''
                        + ",rib = '" + rib + '\''
                        + ",codeVille = '" + codeVille + '\''
                        + ",intitule = '" + intitule + '\''
                        + ",devise = '" + devise + '\''
                        + ",soldes = '" + soldes + '\''
                        + ",isTechnicalAccount = '" + isTechnicalAccount + '\''
                        + ",cleCompte = '" + cleCompte + '\''
                        + ",isDepot = '" + isDepot + '\''
                        + ",dateOuverture = '" + dateOuverture + '\''
                        + ",codeBanque = '" + codeBanque + '\''
                        + ",soldeTempsReel = '" + soldeTempsReel + '\''
                        + ",radicalClient = '" + radicalClient + '\''
                        + ",soldeComptable = '" + soldeComptable + '\''
                        + ",codeAgence = '" + codeAgence + '\''
                        + ",codeProduit = '" + codeProduit + '\''
                        + ",cleRib = '" + cleRib + '\''
                        + "}";
    }

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; values are written by position with no field names, so this order is the
     * only contract with AccountsItem(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.numeroCompte);
        dest.writeString(this.categorie);
        // The flag is stored as a byte, true as 1 and false as 0, matching the != 0 test on read.
        dest.writeByte(this.convertible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isEpargne);
        dest.writeString(this.rib);
        dest.writeString(this.intitule);
        dest.writeString(this.devise);
        dest.writeInt(this.isTechnicalAccount);
        dest.writeInt(this.isDepot);
        dest.writeString(this.dateOuverture);
        dest.writeString(this.codeBanque);
        dest.writeString(this.radicalClient);
        dest.writeString(this.codeAgence);
        dest.writeString(this.cleRib);
    }
}
