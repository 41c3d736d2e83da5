/*
 * Holds one contact entry read from JSON, plus two flags, isLoading and isFooter, that carry no
 * Gson annotations and are set through their setters. The entry can be passed through an Android
 * Parcel. writeToParcel and the Parcel constructor move the seven strings and then the two flags,
 * in one order that both must share. Neither of them touches state inherited from BaseRSModel.
 */
package adria.com.standardv3.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteContact extends BaseRSModel implements Parcelable{

    @Expose
    @SerializedName("fullName")
    public String fullName;

    @Expose
    @SerializedName("prenom")
    public String prenom;

    @Expose
    @SerializedName("nom")
    public String nom;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("codeBanqueAssocie")
    public String codeBanqueAssocie;

    @Expose
    @SerializedName("codePaysAssocie")
    public String codePaysAssocie;

    /**
     * Filled from the JSON key "numeroTel", so the Java name and the JSON key differ.
     */
    @Expose
    @SerializedName("numeroTel")
    public String phone;

    public boolean isLoading;

    public boolean isFooter;

    public FavoriteContact() {
    }

    public String getFullName() {
        return fullName;
    }

    public String getCodeBanqueAssocie() {
        return codeBanqueAssocie;
    }

    public String getCodePaysAssocie() {
        return codePaysAssocie;
    }

    public String getPhone() {
        return phone;
    }

    public String getId() {
        return id;
    }

    public String getPrenom() {
        return prenom;
    }

    public String getNom() {
        return nom;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setCodeBanqueAssocie(String codeBanqueAssocie) {
        this.codeBanqueAssocie = codeBanqueAssocie;
    }

    public void setCodePaysAssocie(String codePaysAssocie) {
        this.codePaysAssocie = codePaysAssocie;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    /**
     * Returns 0 because only strings and bytes are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The strings go first, then each boolean as a single byte, 1 for true and 0 for false; the
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(prenom);
        dest.writeString(nom);
        dest.writeString(id);
        dest.writeString(codeBanqueAssocie);
        dest.writeString(codePaysAssocie);
        dest.writeString(phone);
        dest.writeByte((byte) (this.isLoading ? 1 : 0));
        dest.writeByte((byte) (this.isFooter ? 1 : 0));
    }

    /**
     * Must stay public, static and named CREATOR for Android to rebuild instances from a Parcel.
     */
    public static final Creator<FavoriteContact> CREATOR = new Creator<FavoriteContact>() {
        @Override
        public FavoriteContact createFromParcel(Parcel in) {
            return new FavoriteContact(in);
        }

        @Override
        public FavoriteContact[] newArray(int size) {
            return new FavoriteContact[size];
        }
    };

    /**
     * Reads in the same order writeToParcel wrote; any nonzero byte counts as true, so 1 gives
     * true and 0 gives false.
     */
    public FavoriteContact(Parcel in) {
        fullName = in.readString();
        prenom = in.readString();
        nom = in.readString();
        id = in.readString();
        codeBanqueAssocie = in.readString();
        codePaysAssocie = in.readString();
        phone = in.readString();
        isLoading = in.readByte() != 0;
        isFooter = in.readByte() != 0;
    }
}
