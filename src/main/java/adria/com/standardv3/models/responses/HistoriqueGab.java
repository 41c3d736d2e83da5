/*
 * Holds one entry of the list in HistoriqueGabResponse; Gson fills it from JSON, and as a
 * Parcelable it can move between Android components. writeToParcel and the Parcel constructor must
 * stay in step: both handle the same seven strings, then two flag bytes, in one fixed order.
 * CREATOR is how the platform rebuilds an instance from that stream.
 */
package adria.com.standardv3.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoriqueGab extends BaseRSModel implements Parcelable {

    @SerializedName("identifiantDemande")
    @Expose
    public String identifiantDemande;
    @SerializedName("dateCreation")
    @Expose
    public String dateCreation;
    @SerializedName("montant")
    @Expose
    public String montant;
    @SerializedName("cost")
    @Expose
    public String cost;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * The JSON key is statutCode, while the field and its accessors are named status.
     */
    @SerializedName("statutCode")
    @Expose
    public String status;

    public boolean isLoading;
    public boolean isFooter;


    /**
     * getDate and setDate act on dateCreation, and getFrais and setFrais act on cost.
     */
    public String getDate() {
        return dateCreation;
    }

    public String getFrais() {
        return cost;
    }

    public String getIdentifiantDemande() {
        return identifiantDemande;
    }

    public String getMontant() {
        return montant;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setDate(String dateCreation) {
        this.dateCreation = dateCreation;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public void setFrais(String cost) {
        this.cost = cost;
    }

    public void setIdentifiantDemande(String identifiantDemande) {
        this.identifiantDemande = identifiantDemande;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // Parcelling part
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. cost is written before montant, unlike the field order,
        // and the constructor reads in this same order, so a new field must be appended in both
        // places.
        dest.writeString(this.identifiantDemande);
        dest.writeString(this.dateCreation);
        dest.writeString(this.cost);
        dest.writeString(this.montant);
        dest.writeString(this.token);
        dest.writeString(this.title);
        dest.writeString(this.status);
        // Each boolean goes out as one byte: 1 for true, 0 for false.
        dest.writeByte(isLoading ? (byte) 1 : (byte) 0);
        dest.writeByte(isFooter ? (byte) 1 : (byte) 0);
    }

    public HistoriqueGab() {
    }

    public HistoriqueGab(Parcel in) {
        this.identifiantDemande = in.readString();
        this.dateCreation = in.readString();
        this.cost = in.readString();
        this.montant = in.readString();
        this.token = in.readString();
        this.title = in.readString();
        this.status = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written above.
        this.isLoading = in.readByte() != 0;
        this.isFooter = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<HistoriqueGab> CREATOR = new Creator<HistoriqueGab>() {
        @Override
        public HistoriqueGab createFromParcel(Parcel source) {
            return new HistoriqueGab(source);
        }

        @Override
        public HistoriqueGab[] newArray(int size) {
            return new HistoriqueGab[size];
        }
    };
}
