/*
 * Payment card record decoded by Gson and moved between Android components as a Parcelable. Every
 * field survives the parcel round trip: eight strings are written and read by position, and the
 * BigDecimal montantCarte goes through Java serialization inside the parcel. montant is a string
 * while montantCarte is a BigDecimal with a zero default, so code reading montantCarte gets zero
 * rather than null when the JSON omits it.
 */
package adria.com.standardv3.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Card implements Parcelable {

    /**
     * Rebuilds cards through Card(Parcel) and allocates arrays of the requested size; Android
     * looks it up by the exact name CREATOR.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @SerializedName("numero")
    @Expose
    public String numero;

    @SerializedName("typeCarte")
    @Expose
    public String typeCarte;

    /**
     * Plain text with no parsing; unlike montantCarte it is null when the JSON lacks "montant".
     */
    @SerializedName("montant")
    @Expose
    public String montant;

    /**
     * new BigDecimal(double) with 00.00 gives zero, and Gson overwrites it when "montantCarte" is
     * present. This field is parcelled after the String fields.
     */
    @SerializedName("montantCarte")
    @Expose
    public BigDecimal montantCarte = new BigDecimal(00.00);

    @SerializedName("prenomDetenteur")
    @Expose
    public String prenomDetenteur;

    @SerializedName("nomDetenteur")
    @Expose
    public String nomDetenteur;

    @SerializedName("numeroCompte")
    @Expose
    public String numeroCompte;

    /**
     * Dates are kept as strings exactly as sent; nothing here parses or validates them.
     */
    @SerializedName("dateCreation")
    @Expose
    public String dateCreation;

    @SerializedName("dateValidite")
    @Expose
    public String dateValidite;

    /**
     * Leaves montantCarte at its zero default and every String null; Gson can use this constructor
     * before applying JSON values.
     */
    public Card() {
    }

    /**
     * Must read in the same order that writeToParcel writes. montantCarte is read last on both
     * sides.
     */
    public Card(Parcel in) {
        this.numero = in.readString();
        this.typeCarte = in.readString();
        this.montant = in.readString();
        this.prenomDetenteur = in.readString();
        this.nomDetenteur = in.readString();
        this.numeroCompte = in.readString();
        this.dateCreation = in.readString();
        this.dateValidite = in.readString();
        // readSerializable returns Serializable, hence the cast; a null written by writeToParcel
        // comes back null, so the zero default is not restored here.
        this.montantCarte = (BigDecimal) in.readSerializable();
    }

    public String getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(String dateCreation) {
        this.dateCreation = dateCreation;
    }

    public String getDateValidite() {
        return dateValidite;
    }

    public void setDateValidite(String dateValidite) {
        this.dateValidite = dateValidite;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public BigDecimal getMontantCarte() {
        return montantCarte;
    }

    /**
     * Accepts null, replacing the zero default; a card parcelled afterwards also carries null.
     */
    public void setMontantCarte(BigDecimal montantCarte) {
        this.montantCarte = montantCarte;
    }

    public String getNomDetenteur() {
        return nomDetenteur;
    }

    public void setNomDetenteur(String nomDetenteur) {
        this.nomDetenteur = nomDetenteur;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public String getPrenomDetenteur() {
        return prenomDetenteur;
    }

    public void setPrenomDetenteur(String prenomDetenteur) {
        this.prenomDetenteur = prenomDetenteur;
    }

    public String getTypeCarte() {
        return typeCarte;
    }

    public void setTypeCarte(String typeCarte) {
        this.typeCarte = typeCarte;
    }

    /**
     * 0 because no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * String fields are written, then montantCarte. Keep this sequence identical to Card(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.numero);
        dest.writeString(this.typeCarte);
        dest.writeString(this.montant);
        dest.writeString(this.prenomDetenteur);
        dest.writeString(this.nomDetenteur);
        dest.writeString(this.numeroCompte);
        dest.writeString(this.dateCreation);
        dest.writeString(this.dateValidite);
        // Java serialization keeps the BigDecimal's exact digits and scale, e.g. 12.50 stays 12.50
        // rather than becoming 12.5.
        dest.writeSerializable(this.montantCarte);
    }
}
