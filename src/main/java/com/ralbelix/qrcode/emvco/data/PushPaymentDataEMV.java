/*
 * Models an EMVCo push-payment QR payload as a tag-to-value map held by the AbstractDataModelEMV
 * base. Setters store values under fixed PPEMVTag keys and return this, so calls can be chained.
 * Getters read the same keys, and some of them scan a range of tags. validate() runs the base
 * checks and then two payload-level rules. generatePushPaymentString() serialises the map through
 * toString() and appends a CRC16 checksum, storing that checksum back into the model as tag 63.
 */
package com.ralbelix.qrcode.emvco.data;

import com.ralbelix.qrcode.emvco.exceptions.FormatException;
import com.ralbelix.qrcode.emvco.exceptions.MissingTagException;
import com.ralbelix.qrcode.emvco.tags.PPEMVTag;
import com.ralbelix.qrcode.emvco.utils.CheckSumUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;

import static com.ralbelix.qrcode.emvco.tags.PPEMVTag.*;

/**
 * Composite fields such as the additional data (tag 62), the merchant account template and the
 * unreserved template are stored as nested data models. Plain fields are stored as strings.
 */
public final class PushPaymentDataEMV extends AbstractDataModelEMV<PPEMVTag> {

    public PushPaymentDataEMV() {
        super(PPEMVTag.class);
    }

    /**
     * The amount is read before the dynamic check. Amount text that is not numeric therefore
     * throws NumberFormatException even when the code is static.
     */
    public final void validateTransactionAmount() throws FormatException {
        final Double transactionAmount = getTransactionAmount();
        if (isDynamic() && transactionAmount == null) {
            throw new MissingTagException("Dynamic code should contain amount tag '54'.", TAG_54_TRANSACTION_AMOUNT);
        }
    }

    /**
     * Checks that at least one tag is set among the enum constants at ordinal positions 2 to 51 of
     * PPEMVTag. The range depends on the enum's declaration order, so reordering or inserting
     * constants changes which tags are checked.
     */
    public final void validateRequiredTags() throws FormatException {
        final PPEMVTag[] tags = PPEMVTag.values();
        boolean isTagFound = false;
        // The loop stops at the first tag that holds a value. If none of the 50 positions holds
        // one, isTagFound stays false.
        for (int i = 2; i < 52 && !isTagFound; i++) {
            isTagFound = getValue(tags[i]) != null;
        }

        if (!isTagFound) {
            // The exception lists every tag in the checked range, because any one of them would
            // have been enough.
            throw new MissingTagException(Arrays.copyOfRange(tags, 2, 52));
        }
    }

    /**
     * Generates QRCode message of format EMVCo
     *
     * @return QRCode message
     */
    public String generatePushPaymentString() {
        // Any CRC left from an earlier call is removed first. Otherwise toString() would include
        // the old checksum and the new checksum would cover it.
        removeValue(TAG_63_CRC);
        // "6304" is the CRC tag id and its length of 4. It is appended by hand because the
        // checksum must cover the tag header but not its own value.
        final String value = toString() + "6304";
        final String checksum = CheckSumUtils.generateChecksumCRC16(value);
        // The checksum is stored back into the model so that getters see it. The next call removes
        // it again at the start and recomputes it.
        setValue(TAG_63_CRC, checksum);
        return value + checksum;
    }

    public AdditionalDataEMV getAdditionalData() {
        final Serializable additionalData = getValue(TAG_62_ADDITIONAL_DATA_FIELD);
        // The cast throws ClassCastException if tag 62 holds any other type.
        return additionalData == null ? null : (AdditionalDataEMV) additionalData;
    }

    public String getCountryCode() {
        return getStringValue(TAG_58_COUNTRY_CODE);
    }

    /**
     * Returns the value of the first tag, from 26 up to 51, that holds one. Lower tag numbers win
     * when several are set. The setter writes only tag 26, but parsed payloads may fill any tag in
     * the range.
     */
    public MerchantAccountInformationTemplateData getMerchantAccountInformationTemplate01Data() {
        Serializable data = getValue(TAG_26_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        if (data == null) {
            data = getValue(TAG_27_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_28_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_29_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_30_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_31_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_32_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_33_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_34_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_35_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_36_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_37_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_38_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_39_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_40_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_41_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_42_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_43_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_44_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_45_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_46_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_47_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_48_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_49_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_50_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_51_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01);
        }

        // Returns null if every tag from 26 to 51 is empty. The cast fails if the found value is
        // not MerchantAccountInformationTemplateData.
        return (MerchantAccountInformationTemplateData) data;
    }

    public String getMerchantCategoryCode() {
        return getStringValue(TAG_52_MERCHANT_CATEGORY_CODE);
    }

    public String getMerchantCity() {
        return getStringValue(TAG_60_MERCHANT_CITY);
    }

    public String getMerchantName() {
        return getStringValue(TAG_59_MERCHANT_NAME);
    }

    public String getPayloadFormatIndicator() {
        return getStringValue(TAG_00_PAYLOAD_FORMAT_INDICATOR);
    }

    public String getPointOfInitiationMethod() {
        return getStringValue(TAG_01_POINT_INITIATION_METHOD);
    }

    public Double getTransactionAmount() {
        final String value = getStringValue(TAG_54_TRANSACTION_AMOUNT);
        // Parses the stored text, e.g. "10.0" gives 10.0. Non-numeric text throws
        // NumberFormatException.
        return value == null ? null : Double.valueOf(value);
    }

    public String getTransactionCurrencyCode() {
        return getStringValue(TAG_53_TRANSACTION_CURRENCY_CODE);
    }

    /**
     * Scans tags 80 to 99 in order and returns the first value found, mirroring the
     * merchant-template lookup. setUnreservedTemplate01Data writes only tag 80.
     */
    public UnreservedTemplate01Data getUnreservedTemplate01Data() {
        Serializable data = getValue(TAG_80_UNRESERVED_TEMPLATE_01);
        if (data == null) {
            data = getValue(TAG_81_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_82_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_83_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_84_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_85_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_86_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_87_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_88_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_89_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_90_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_91_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_92_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_93_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_94_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_95_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_96_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_97_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_98_UNRESERVED_TEMPLATE_01);
        }
        if (data == null) {
            data = getValue(TAG_99_UNRESERVED_TEMPLATE_01);
        }

        return (UnreservedTemplate01Data) data;
    }

    public boolean isDynamic() {
        final String initiationMethod = getPointOfInitiationMethod();
        // Only the last character is tested: "12" is dynamic, while "11" and a missing value are
        // not.
        return initiationMethod != null && initiationMethod.endsWith("2");
    }

    public PushPaymentDataEMV setAdditionalData(AdditionalDataEMV additionalData) {
        setValue(TAG_62_ADDITIONAL_DATA_FIELD, additionalData);
        return this;
    }

    public PushPaymentDataEMV setCountryCode(String countryCode) {
        setValue(TAG_58_COUNTRY_CODE, countryCode);
        return this;
    }

    /**
     * Always stores under tag 26, whatever template tag the data was parsed from.
     */
    public PushPaymentDataEMV setMerchantAccountInformationTemplate01Data(MerchantAccountInformationTemplateData merchantAccountInformationTemplate01Data) {
        setValue(TAG_26_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01, merchantAccountInformationTemplate01Data);
        return this;
    }

    public PushPaymentDataEMV setMerchantCategoryCode(String merchantCategoryCode) {
        setValue(TAG_52_MERCHANT_CATEGORY_CODE, merchantCategoryCode);
        return this;
    }

    public PushPaymentDataEMV setMerchantCity(String merchantCity) {
        setValue(TAG_60_MERCHANT_CITY, merchantCity);
        return this;
    }

    public PushPaymentDataEMV setMerchantName(String merchantName) {
        setValue(TAG_59_MERCHANT_NAME, merchantName);
        return this;
    }

    public PushPaymentDataEMV setPayloadFormatIndicator(String payloadFormatIndicator) {
        setValue(TAG_00_PAYLOAD_FORMAT_INDICATOR, payloadFormatIndicator);
        return this;
    }

    public PushPaymentDataEMV setPointOfInitiationMethod(String pointOfInitiationMethod) {
        setValue(TAG_01_POINT_INITIATION_METHOD, pointOfInitiationMethod);
        return this;
    }

    public PushPaymentDataEMV setTransactionAmount(double transactionAmount) {
        // The amount is stored in plain decimal text, e.g. 10 becomes "10.0" and 1e7 becomes
        // "10000000".
        final String value = BigDecimal.valueOf(transactionAmount).toPlainString();
        setValue(TAG_54_TRANSACTION_AMOUNT, value);
        return this;
    }

    public PushPaymentDataEMV setTransactionCurrencyCode(String transactionCurrencyCode) {
        setValue(TAG_53_TRANSACTION_CURRENCY_CODE, transactionCurrencyCode);
        return this;
    }

    public PushPaymentDataEMV setUnreservedTemplate01Data(UnreservedTemplate01Data unreservedTemplate01Data) {
        setValue(TAG_80_UNRESERVED_TEMPLATE_01, unreservedTemplate01Data);
        return this;
    }

    @Override
    public final void validate() throws FormatException {
        // Base validation runs first. Then the required-tag range is checked, then the
        // dynamic-amount rule. The first failure thrown stops the rest.
        super.validate();
        validateRequiredTags();
        validateTransactionAmount();
    }

    /**
     * String codes kept as interface constants. They are not referenced anywhere in this class.
     */
    public interface TipConvenienceIndicator {
        String PROMTED_TO_ENTER_TIP = "01",
                FLAT_CONVENIENCE_FEE = "02",
                PERCENTAGE_CONVENIENCE_FEE = "03";
    }
}
