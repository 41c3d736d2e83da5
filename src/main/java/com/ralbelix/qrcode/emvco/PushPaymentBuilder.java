/*
 * Collects payment QR settings through chainable setters and turns them into a PushPaymentDataEMV
 * payload. On the generateQRCodeString path, buildPaymentData first runs checkRequiredFields and
 * then fills the payload and its merchant-account and unreserved templates from the fields. The
 * payload's validate and generatePushPaymentString then produce the string. The fields are public,
 * so they can be set directly, bypassing the setters' defaults.
 */
package com.ralbelix.qrcode.emvco;

import com.ralbelix.qrcode.Base64;
import com.ralbelix.qrcode.emvco.data.AdditionalDataEMV;
import com.ralbelix.qrcode.emvco.data.MerchantAccountInformationTemplateData;
import com.ralbelix.qrcode.emvco.data.PushPaymentDataEMV;
import com.ralbelix.qrcode.emvco.data.UnreservedTemplate01Data;
import com.ralbelix.qrcode.emvco.exceptions.FormatException;
import com.ralbelix.qrcode.emvco.utils.ValidationUtils;

public class PushPaymentBuilder {
    public QRType type;
    public String merchantName;
    public String phone;
    public QREncryptionFormat encryptionFormat;
    public String aesKeyIndex;
    public String merchantCity;
    public String purpose;
    /**
     * Defaults to false, so a QR is static unless withDynamicQR is called; whichever of
     * withDynamicQR and withStaticQR runs last wins.
     */
    public boolean dynamic;
    public String merchantCategoryCode;
    public double amount;
    /**
     * With AES this replaces the Base64 phone as the payee reference, yet checkRequiredFields does
     * not require it.
     */
    public String encryptedPhone;

    public enum QRType   {
        TRANSFER,//transfer
        PAYMENT;//purcase
    }

    public enum QREncryptionFormat   {
        NON,
        AES
    }

    public static final String GLOBALLY_UNIQUE_IDENTIFIER_MERCHANT_TEMPLATE = "5bb66a92d69c0ea742dd4f754590fa0a";
    public static final String GLOBALLY_UNIQUE_IDENTIFIER_UNRESERVED_TEMPLATE = "37b3a355b830b3bf0974d23608a6f162";

    /**
     * Rewrites a local prefix at the start into international form, e.g. 0612345678 becomes
     * +212612345678; empty input gives an empty string, and other numbers come back unchanged.
     */
    public static String normalizedPhone(String phone){
        if(ValidationUtils.isStringEmpty(phone))
            return "";

        if(phone.startsWith("06"))
            phone = phone.replaceFirst("06", "+2126");
        else if(phone.startsWith("07"))
            phone = phone.replaceFirst("07", "+2127");
        else if(phone.startsWith("00212"))
            phone = phone.replaceFirst("00212", "+212");
        return phone;
    }

    public final PushPaymentDataEMV buildPaymentData()  {

        checkRequiredFields();

        final PushPaymentDataEMV pushPaymentDataEMV =new PushPaymentDataEMV();
        pushPaymentDataEMV.setPayloadFormatIndicator("01");

        // Static QRs get initiation method 11 and carry no amount, while dynamic ones get 12 plus
        // the amount.
        if(!dynamic){
            pushPaymentDataEMV.setPointOfInitiationMethod("11");
        }else{
            pushPaymentDataEMV.setPointOfInitiationMethod("12");
            pushPaymentDataEMV.setTransactionAmount(this.amount);
        }

        final  MerchantAccountInformationTemplateData merchantAccountInformationTemplateData = new MerchantAccountInformationTemplateData();
        merchantAccountInformationTemplateData.setGLOBALLY_UNIQUE_IDENTIFIER(GLOBALLY_UNIQUE_IDENTIFIER_MERCHANT_TEMPLATE);
        merchantAccountInformationTemplateData.setFORMAT_REFFERENCE_ENTITE_PAYEE("0");
        final String normalizedPhone = normalizedPhone(this.phone);
        final String base64Phone = encodeBase64(normalizedPhone);
        // The phone is always normalized and Base64-encoded, but that encoding is used only
        // without AES; with AES the caller-supplied encryptedPhone goes in as is.
        merchantAccountInformationTemplateData.setREFFERENCE_ENTITE_PAYEE((encryptionFormat == QREncryptionFormat.AES) ? encryptedPhone : base64Phone);
        merchantAccountInformationTemplateData.setFORMAT_DE_CHIFFEREMENT((encryptionFormat == QREncryptionFormat.AES) ? "1": "0");//"0" : no chiffrement, "1" : chiffré
        // Only AES payloads carry the key index and a masked copy of the normalized phone, and a
        // phone under 10 characters masks to an empty string.
        if(encryptionFormat == QREncryptionFormat.AES){
            merchantAccountInformationTemplateData.setREFERENCE_PARAM_DE_CHIFFEREMENT(this.aesKeyIndex); //index de la clé chiffrement /déchiffrement
            merchantAccountInformationTemplateData.setREFFERENCE_ENTITE_PAYEE_MASQUEE(maskPhone(normalizedPhone)); //Masqué
        }
        pushPaymentDataEMV.setMerchantAccountInformationTemplate01Data(merchantAccountInformationTemplateData);

        //UnreservedTemplate
        final UnreservedTemplate01Data unreservedTemplate01Data = new UnreservedTemplate01Data();
        unreservedTemplate01Data.setGLOBALLY_UNIQUE_IDENTIFIER_80_00(GLOBALLY_UNIQUE_IDENTIFIER_UNRESERVED_TEMPLATE);
        // The operation type is 1 for PAYMENT and 0 for TRANSFER, and the signature format is
        // fixed at 0.
        unreservedTemplate01Data.setTYPE_OPERATION((type == QRType.PAYMENT) ? "1" : "0");//"0":Transfer,"1":Payment
        unreservedTemplate01Data.setFORMAT_SIGNATURE("0");
        pushPaymentDataEMV.setUnreservedTemplate01Data(unreservedTemplate01Data);
        pushPaymentDataEMV.setTransactionCurrencyCode("504");
        // Additional data is attached only when a purpose is given.
        if(!ValidationUtils.isStringEmpty(purpose)){
            final AdditionalDataEMV additionalDataEMV = new AdditionalDataEMV();
            additionalDataEMV.setPurpose(this.purpose);
            pushPaymentDataEMV.setAdditionalData(additionalDataEMV);
        }

        // Name, city, category code and country are written only for payment QRs. Empty values
        // become --, -- and 0000, and name and city are cut to 25 and 15 characters, so a
        // 30-character name keeps its first 25.
        if(type==QRType.PAYMENT){
            String merchantName = ValidationUtils.isStringEmpty(this.merchantName) ? "--" : this.merchantName;
            pushPaymentDataEMV.setMerchantName(merchantName.substring(0, Math.min(merchantName.length(), 25)));

            String merchantCity = ValidationUtils.isStringEmpty(this.merchantCity) ? "--" : this.merchantCity;
            pushPaymentDataEMV.setMerchantCity(merchantCity.substring(0, Math.min(merchantCity.length(), 15)));
            pushPaymentDataEMV.setMerchantCategoryCode(ValidationUtils.isStringEmpty(merchantCategoryCode) ? "0000" : merchantCategoryCode);
            pushPaymentDataEMV.setCountryCode("MA");
        }

        return pushPaymentDataEMV;
    }

    /**
     * Throws IllegalStateException at the first missing item, in this order: type, phone,
     * encryption format, then the key index when AES is chosen.
     */
    public final void checkRequiredFields()   {
        if(type==null)
            throw new IllegalStateException("QR Type non specified");
        if(phone==null || phone.isEmpty())
            throw new IllegalStateException("Phone not specified");
        if(encryptionFormat==null)
            throw new IllegalStateException("QR Encryption format non specified");
        if(encryptionFormat==QREncryptionFormat.AES && (aesKeyIndex==null || aesKeyIndex.isEmpty()))
            throw new IllegalStateException("AES key index not specified, (you can set value to 0)");
    }

    /**
     * Missing required fields raise IllegalStateException before any FormatException from
     * validation or string generation can occur.
     */
    public String generateQRCodeString() throws FormatException {
        final PushPaymentDataEMV pushPaymentDataEMV = buildPaymentData();
        pushPaymentDataEMV.validate();
        return pushPaymentDataEMV.generatePushPaymentString();
    }

    /**
     * Keeps the first 5 and last 2 characters around six # signs, e.g. +212612345678 becomes
     * +2126######78; null or under 10 characters gives an empty string.
     */
    public final String maskPhone(String phone){
        if(phone==null || phone.length()<10)
            return "";
        return phone.substring(0, 5)+"######"+phone.substring(phone.length() - 2);
    }

    /**
     * Base64-encodes the UTF-8 bytes of the text and strips every = padding character.
     */
    public static String encodeBase64(String plain){
        String id = Base64.encode(plain).toString();
        id = id.replace("=","");
        return id;
    }

    public PushPaymentBuilder setAesKeyIndex(String aesKeyIndex) {
        this.aesKeyIndex = aesKeyIndex;
        return this;
    }

    public PushPaymentBuilder setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public PushPaymentBuilder setEncryptedPhone(String encryptedPhone) {
        this.encryptedPhone = encryptedPhone;
        return this;
    }

    /**
     * This setter and the two below apply defaults when the value is set: an empty MCC becomes
     * 0000, an empty city or name becomes --, and city and name are cut to 15 and 25 characters.
     */
    public PushPaymentBuilder setMcc(String mcc) {
        this.merchantCategoryCode = ValidationUtils.isStringEmpty(mcc) ? "0000" : mcc;
        return this;
    }

    public PushPaymentBuilder setMerchantCity(String merchantCity) {
        merchantCity = ValidationUtils.isStringEmpty(merchantCity) ? "--" : merchantCity;
        this.merchantCity = merchantCity.substring(0, Math.min(merchantCity.length(), 15));
        return this;
    }

    public PushPaymentBuilder setMerchantName(String merchantName) {
        merchantName = ValidationUtils.isStringEmpty(merchantName) ? "--" : merchantName;
        this.merchantName = merchantName.substring(0, Math.min(merchantName.length(), 25));
        return this;
    }

    public PushPaymentBuilder setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PushPaymentBuilder setPurpose(String purpose) {
        this.purpose = purpose;
        return this;
    }

    public PushPaymentBuilder withDynamicQR() {
        this.dynamic = true;
        return this;
    }

    public PushPaymentBuilder withQREncryptionFormat(QREncryptionFormat encryptionFormat) {
        this.encryptionFormat = encryptionFormat;
        return this;
    }

    public PushPaymentBuilder withQRType(QRType type) {
        this.type = type;
        return this;
    }

    public PushPaymentBuilder withStaticQR() {
        this.dynamic = false;
        return this;
    }

}
