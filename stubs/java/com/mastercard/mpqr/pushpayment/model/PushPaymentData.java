// Stand-in for Mastercard's MPQR PushPaymentData (com.mastercard.mpqr.pushpayment.model), a library
// no registry here serves: the data read from a merchant's QR code, here its Mastercard merchant
// identifier (tag 04) and the merchant's name.
package com.mastercard.mpqr.pushpayment.model;

public class PushPaymentData {

    private final String merchantIdentifierMastercard04;
    private final String merchantName;

    public PushPaymentData(String merchantIdentifierMastercard04, String merchantName) {
        this.merchantIdentifierMastercard04 = merchantIdentifierMastercard04;
        this.merchantName = merchantName;
    }

    public String getMerchantIdentifierMastercard04() {
        return merchantIdentifierMastercard04;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
