/*
 * Holds the merchant-account values of a payment record (identifier, payee number and payee code)
 * and turns them into JSON with Gson, with one key per instance field.
 */
package adria.com.standardv3.scanqremv;

import com.google.gson.Gson;

public class MerchantAccountInformationTemplate01 {
    /**
     * Gson skips static fields by default, so this tag never shows up in the getDataString output.
     */
    public static final int tag = 26;
    public String globallyUniqueIdentifier;
    public String payeeMsisdn;
    public String payeePspCode;

    public String getDataString () {
        return new Gson().toJson(this);
    }

    public String getGloballyUniqueIdentifier () { return globallyUniqueIdentifier; }
    public String getPayeeMsisdn () { return payeeMsisdn; }
    public String getPayeePspCode () { return payeePspCode; }
    public void setGloballyUniqueIdentifier (String globallyUniqueIdentifier) { this.globallyUniqueIdentifier = globallyUniqueIdentifier; }
    public void setPayeeMsisdn (String payeeMsisdn) { this.payeeMsisdn = payeeMsisdn; }
    public void setPayeePspCode (String payeePspCode) { this.payeePspCode = payeePspCode; }
}
