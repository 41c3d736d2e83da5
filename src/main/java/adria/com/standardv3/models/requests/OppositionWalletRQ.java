/*
 * Carries a wallet opposition request on top of BaseRQModel: a phone number, an opposition date,
 * an execution date, identifiantRC and a motif. All five are plain public Strings with no Gson
 * annotations, unlike most models in this package. The accessors only read and write these fields,
 * and each date is whatever text the caller supplies.
 */
package adria.com.standardv3.models.requests;

public class OppositionWalletRQ extends BaseRQModel {

    public String telephone;
    public String dateOpposition;
    public String beanDateExecution;
    public String identifiantRC;
    public String motif;

    public String getBeanDateExecution() {
        return beanDateExecution;
    }

    public String getDateOpposition() {
        return dateOpposition;
    }

    public String getIdentifiantRC() {
        return identifiantRC;
    }

    public String getMotif() {
        return motif;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setBeanDateExecution(String beanDateExecution) {
        this.beanDateExecution = beanDateExecution;
    }

    public void setDateOpposition(String dateOpposition) {
        this.dateOpposition = dateOpposition;
    }

    public void setIdentifiantRC(String identifiantRC) {
        this.identifiantRC = identifiantRC;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
