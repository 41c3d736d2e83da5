/*
 * Describes one card or account as decoded by Gson, with every field a String bound to its JSON
 * key, and declares the Parcelable contract so instances can be passed through an Android Parcel.
 */
package adria.com.standardv3.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardV3 implements Parcelable {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("intitule")
    @Expose
    public String intitule;
    @SerializedName("statutCode")
    @Expose
    public String statutCode;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("nature")
    @Expose
    public String nature;
    @SerializedName("deviseCompte")
    @Expose
    public String deviseCompte;
    @SerializedName("deviseCompteLibelle")
    @Expose
    public String deviseCompteLibelle;
    @SerializedName("codeProduit")
    @Expose
    public String codeProduit;
    @SerializedName("identifiant")
    @Expose
    public String identifiant;
    @SerializedName("nom")
    @Expose
    public String nom;
    @SerializedName("prenom")
    @Expose
    public String prenom;
    @SerializedName("identifiantInterneCompte")
    @Expose
    public String identifiantInterneCompte;
    @SerializedName("compteConvertible")
    @Expose
    public String compteConvertible;
    @SerializedName("numeroCompte")
    @Expose
    public String numeroCompte;

    /**
     * No-argument constructor for building instances directly, and Gson can fill the public fields
     * through it.
     */
    public CardV3() {
    }


    public CardV3(Parcel in) {

    }

    /**
     * Returns 0 because no file descriptors or other special objects are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<CardV3> CREATOR = new Creator<CardV3>() {
        @Override
        public CardV3 createFromParcel(Parcel in) {
            return new CardV3(in);
        }

        @Override
        public CardV3[] newArray(int size) {
            return new CardV3[size];
        }
    };
}
