/*
 * Extends Account with a Long montant and builds instances in three ways: by parsing JSON with
 * Gson, by copying merchant fields out of a push-payment QR model, or by wrapping an existing
 * Account. getAccount does the reverse and copies the fifteen constructor values back into a plain
 * Account, leaving montant out. The static factories catch IllegalStateException and
 * JsonSyntaxException, print the stack trace and return null, so callers must check the result for
 * null. toString serialises the object to JSON, montant included.
 */
package adria.com.standardv3.models;

import adria.com.standardv3.models.responses.Account;

import com.ralbelix.qrcode.emvco.data.PushPaymentDataEMV;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mastercard.mpqr.pushpayment.model.PushPaymentData;

public class AccountCodeQR extends Account {
    public Long montant;

    /**
     * Returns null instead of throwing when Gson rejects the JSON. Gson also returns null for a
     * null or empty string, so a null result covers both bad input and absent input.
     */
    public static AccountCodeQR fromJson(String json){
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, AccountCodeQR.class);
        }catch (IllegalStateException | JsonSyntaxException exception){
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * The merchant identifier is written to identifiantInterne_NOT_FORMATTED, identifiantInterne
     * and radical, so all three hold the same raw value. intitule gets the merchant name. montant
     * and every other field stay null.
     */
    public static AccountCodeQR mastercardModelToAccount(PushPaymentData paymentData){
        try {
            AccountCodeQR account = new AccountCodeQR();
            account.setIdentifiantInterne_NOT_FORMATTED(paymentData.getMerchantIdentifierMastercard04());
            account.setIdentifiantInterne(paymentData.getMerchantIdentifierMastercard04());
            account.setRadical(paymentData.getMerchantIdentifierMastercard04());
            account.setIntitule(paymentData.getMerchantName());

            return account;
        }catch (IllegalStateException | JsonSyntaxException exception){
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Reads fifteen values through the getters of account and passes them to the superclass
     * constructor in this order. A null account throws NullPointerException at the first getter.
     */
    public AccountCodeQR(Account account, Long montant) {
        super(account.getAgence(), account.getCleControle(), account.getCodeProduit(), account.getConvertible(), account.getConvertible_libelle(), account.getDevise(), account.getDevise_code(), account.getIdAccount(), account.getIdentifiantInterne(), account.getIdentifiantInterne_NOT_FORMATTED(), account.getIntitule(), account.getRadical(), account.getSoldeComptable(), account.getSoldeIndisponible(), account.getSoldeTempsReel());
        this.montant = montant;
    }

    /**
     * Leaves every field at its default. The factories fill only some fields afterwards.
     */
    public AccountCodeQR() {
    }


    /**
     * Builds a new Account from the inherited values and drops montant. It is the inverse of the
     * two-argument constructor.
     */
    public Account getAccount(){
        return new Account(getAgence(),
        getCleControle(),
        getCodeProduit(),
        getConvertible(),
        getConvertible_libelle(),
        getDevise(),
        getDevise_code(),
        getIdAccount(),
        getIdentifiantInterne(),
        getIdentifiantInterne_NOT_FORMATTED(),
        getIntitule(),
        getRadical(),
        getSoldeComptable(),
        getSoldeIndisponible(),
        getSoldeTempsReel());
    }
    public void setMontant(Long montant) {
        this.montant = montant;
    }
    public Long getMontant() {
        return montant;
    }
    /**
     * Uses a default Gson, which leaves out null fields, so an unset montant does not appear in
     * the output.
     */
    public String toString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }


    /**
     * Overload for the EMV data type. It sets only intitule, so the identifiers and radical stay
     * null, unlike in the other overload.
     */
    public static AccountCodeQR mastercardModelToAccount(PushPaymentDataEMV data) {
        try {
            AccountCodeQR account = new AccountCodeQR();
            account.setIntitule(data.getMerchantName());

            return account;
        }catch (IllegalStateException | JsonSyntaxException exception){
            exception.printStackTrace();
        }
        return null;
    }
}
