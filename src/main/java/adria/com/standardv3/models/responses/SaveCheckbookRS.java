/*
 * Extends BaseSaveResponse with an Account and three strings, which can be set through the
 * three-argument constructor or through setters.
 */
package adria.com.standardv3.models.responses;

public class SaveCheckbookRS extends BaseSaveResponse {

    /**
     * Sets only the three strings; account stays null until setAccount is called.
     */
    public SaveCheckbookRS(String account_s, String typeChequiers, String nombreChequiers) {
        this.account_s = account_s;
        this.typeChequiers = typeChequiers;
        this.nombreChequiers = nombreChequiers;
    }

    /**
     * Leaves every field of this class null.
     */
    public SaveCheckbookRS() {
    }

    public Account account;
    public String account_s;
    public String typeChequiers;
    public String nombreChequiers;

    public Account getAccount() {
        return account;
    }

    public String getAccount_s() {
        return account_s;
    }

    public String getNombreChequiers() {
        return nombreChequiers;
    }

    public String getTypeChequiers() {
        return typeChequiers;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setAccount_s(String account_s) {
        this.account_s = account_s;
    }

    public void setNombreChequiers(String nombreChequiers) {
        this.nombreChequiers = nombreChequiers;
    }

    public void setTypeChequiers(String typeChequiers) {
        this.typeChequiers = typeChequiers;
    }
}
