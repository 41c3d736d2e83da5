/*
 * Gathers the parts of a payment record into one object: the merchant-account template, the
 * unreserved template, the additional data field, the country code, the amount and the currency.
 * getDataString turns the whole object graph into one JSON string, with each template nested as a
 * JSON object. The template classes can also turn themselves into JSON one by one, but this method
 * does not call them. It reads it all through Gson.
 */
package adria.com.standardv3.scanqremv;

import com.ralbelix.qrcode.emvco.utils.CheckSumUtils;
import com.google.gson.Gson;

public class PaymentDataEMVCo {
    public AdditionalDataField additionalDataField;
    public String countryCode;
    public MerchantAccountInformationTemplate01 merchantAccountInformationTemplate01;
    public double transactionAmount;
    public int transactionCurrency;
    public UnreservedTemplate01 unreservedTemplate01;

    public AdditionalDataField getAdditionalDataField () { return additionalDataField; }
    public String getCountryCode () { return countryCode; }
    public String getDataString () {
        // Gson writes nested templates as nested JSON objects and leaves out any null reference,
        // so an unset additionalDataField has no key at all. The primitive amount and currency are
        // always written, as 0.0 and 0 if they were never set.
        String g = new Gson().toJson(this);
        // The checksum is computed but not appended to the returned string
        CheckSumUtils.generateChecksumCRC16(toString() + "6304");
        return g;
    }
    public MerchantAccountInformationTemplate01 getMerchantAccountInformationTemplate01 () { return merchantAccountInformationTemplate01; }
    public double getTransactionAmount () { return transactionAmount; }
    public int getTransactionCurrency () { return transactionCurrency; }
    public UnreservedTemplate01 getUnreservedTemplate01 () { return unreservedTemplate01; }

    public void setAdditionalDataField (AdditionalDataField additionalDataField) { this.additionalDataField = additionalDataField; }

    public void setCountryCode (String countryCode) { this.countryCode = countryCode; }

    public void setMerchantAccountInformationTemplate01 (MerchantAccountInformationTemplate01 merchantAccountInformationTemplate01) { this.merchantAccountInformationTemplate01 = merchantAccountInformationTemplate01; }

    public void setTransactionAmount (double transactionAmount) { this.transactionAmount = transactionAmount; }

    public void setTransactionCurrency (int transactionCurrency) { this.transactionCurrency = transactionCurrency; }

    public void setUnreservedTemplate01 (UnreservedTemplate01 unreservedTemplate01) { this.unreservedTemplate01 = unreservedTemplate01; }
}
