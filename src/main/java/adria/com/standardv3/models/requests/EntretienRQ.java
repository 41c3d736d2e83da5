/*
 * Gson body of the interview form, filled one field at a time through the setters; each field is
 * sent under the key in its SerializedName, whatever its Java spelling.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Interview report of a mass enrolment: monthly income and its nature, other bank accounts
 * ("Oui"/"Non") and free-text information.
 */
public class EntretienRQ extends BaseRQModel {

    /**
     * The field has a lowercase r, but the JSON key is montantRevenuMensuel; the amount is sent as
     * a string.
     */
    @SerializedName("montantRevenuMensuel")
    @Expose
    public String montantrevenuMensuel;
    @SerializedName("natureRevenuMensuel")
    @Expose
    public String natureRevenuMensuel;
    /**
     * Fields left unset stay null, and Gson leaves null fields out of the JSON by default.
     */
    @SerializedName("autresCompte")
    @Expose
    public String autresCompte;
    @SerializedName("autresInformation")
    @Expose
    public String autresInformation;

    public void setMontantrevenuMensuel(String montantrevenuMensuel) {
        this.montantrevenuMensuel = montantrevenuMensuel;
    }

    public void setNatureRevenuMensuel(String natureRevenuMensuel) {
        this.natureRevenuMensuel = natureRevenuMensuel;
    }

    public void setAutresCompte(String autresCompte) {
        this.autresCompte = autresCompte;
    }

    public void setAutresInformation(String autresInformation) {
        this.autresInformation = autresInformation;
    }
}
