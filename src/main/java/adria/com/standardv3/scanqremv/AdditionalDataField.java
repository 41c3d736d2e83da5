/*
 * Holds the purpose-of-transaction value of a payment record and turns it into JSON with Gson,
 * which uses the public field name as the key.
 */
package adria.com.standardv3.scanqremv;

import com.google.gson.Gson;

public class AdditionalDataField {

    public String purposeOfTransaction;

    public String getDataString () {
        return new Gson().toJson(this);
    }

    public String getPurposeOfTransaction () { return purposeOfTransaction; }
    public void setPurposeOfTransaction (String purposeOfTransaction) { this.purposeOfTransaction = purposeOfTransaction; }
}
