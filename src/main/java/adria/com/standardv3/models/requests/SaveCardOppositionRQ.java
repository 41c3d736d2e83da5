/*
 * Gson request body for a card opposition: motifOpposition, numeroCarte and dateVolOuPerte as
 * strings on top of BaseRQModel.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveCardOppositionRQ extends BaseRQModel{


    @Expose
    @SerializedName("motifOpposition")
    public String motifOpposition;

    @Expose
    @SerializedName("numeroCarte")
    public String numeroCarte;

    /**
     * The date is a plain string with no format, parsing or range check here. If it is never set
     * it stays null, and a default Gson omits it.
     */
    @Expose
    @SerializedName("dateVolOuPerte")
    public String dateVolOuPerte;

    public String getDateVolOuPerte() {
        return dateVolOuPerte;
    }

    public String getMotifOpposition() {
        return motifOpposition;
    }

    public String getNumeroCarte() {
        return numeroCarte;
    }

    public void setDateVolOuPerte(String dateVolOuPerte) {
        this.dateVolOuPerte = dateVolOuPerte;
    }

    public void setMotifOpposition(String motifOpposition) {
        this.motifOpposition = motifOpposition;
    }

    public void setNumeroCarte(String numeroCarte) {
        this.numeroCarte = numeroCarte;
    }
}
