/*
 * Typed accessors over the base tag-value map for a merchant account information template, each
 * reading or writing one MerchantAccountInformationTemplateDataTag constant. Setters delegate to
 * setValue and return this so calls chain, while getters go through getStringValue, so an unset
 * tag yields null. Encoding, validation and dumps come from the base class, which walks the tags
 * in enum declaration order.
 */
package com.ralbelix.qrcode.emvco.data;

import com.ralbelix.qrcode.emvco.tags.MerchantAccountInformationTemplateDataTag;

public final class MerchantAccountInformationTemplateData
        extends AbstractDataModelEMV<MerchantAccountInformationTemplateDataTag> {

    /**
     * Hands the enum class to the base so tags holds its constants in declaration order, which
     * fixes the sequence of toString, validate and dumpData output.
     */
    public MerchantAccountInformationTemplateData() {
        super(MerchantAccountInformationTemplateDataTag.class);
    }

    /**
     * Returns the stored value's toString, or null when TAG_02 was never set or was removed.
     */
    public final String getFORMAT_DE_CHIFFEREMENT() {
        return getStringValue(MerchantAccountInformationTemplateDataTag.TAG_02_FORMAT_DE_CHIFFEREMENT);
    }

    public final String getFORMAT_REFFERENCE_ENTITE_PAYEE() {
        return getStringValue(MerchantAccountInformationTemplateDataTag.TAG_05_FORMAT_REFFERENCE_ENTITE_PAYEE);
    }

    /**
     * Reads TAG_07, the same entry getREFFERENCE_ENTITE_PAYEE_MASQUEE returns.
     */
    public final String getFORMAT_REFFERENCE_ENTITE_PAYEE_MASQUEE() {
        return getStringValue(MerchantAccountInformationTemplateDataTag.TAG_07_REFFERENCE_ENTITE_PAYEE_MASQUEE);
    }

    public final String getGLOBALLY_UNIQUE_IDENTIFIER() {
        return getStringValue(MerchantAccountInformationTemplateDataTag.TAG_00_GLOBALLY_UNIQUE_IDENTIFIER);
    }

    public final String getREFFERENCE_ENTITE_PAYEE() {
        return getStringValue(MerchantAccountInformationTemplateDataTag.TAG_06_REFFERENCE_ENTITE_PAYEE);
    }

    public final String getREFFERENCE_ENTITE_PAYEE_MASQUEE() {
        return getStringValue(MerchantAccountInformationTemplateDataTag.TAG_07_REFFERENCE_ENTITE_PAYEE_MASQUEE);
    }

    /**
     * setValue drops a null argument, so any earlier value stays; removeValue is the way to clear
     * it.
     */
    public final MerchantAccountInformationTemplateData setFORMAT_DE_CHIFFEREMENT(final String FORMAT_DE_CHIFFEREMENT) {
        super.setValue(MerchantAccountInformationTemplateDataTag.TAG_02_FORMAT_DE_CHIFFEREMENT, FORMAT_DE_CHIFFEREMENT);
        return this;
    }

    public final MerchantAccountInformationTemplateData setFORMAT_REFFERENCE_ENTITE_PAYEE(
            final String FORMAT_REFFERENCE_ENTITE_PAYEE) {

        super.setValue(MerchantAccountInformationTemplateDataTag.TAG_05_FORMAT_REFFERENCE_ENTITE_PAYEE, FORMAT_REFFERENCE_ENTITE_PAYEE);
        return this;
    }

    /**
     * toString writes the value after its tag code and a two-digit length, so a 5-character value
     * becomes tag, "05", value; without a tag pattern, validate rejects empty values or ones over
     * 99 characters.
     */
    public final MerchantAccountInformationTemplateData setGLOBALLY_UNIQUE_IDENTIFIER(final String GLOBALLY_UNIQUE_IDENTIFIER) {
        super.setValue(MerchantAccountInformationTemplateDataTag.TAG_00_GLOBALLY_UNIQUE_IDENTIFIER, GLOBALLY_UNIQUE_IDENTIFIER);
        return this;
    }

    /**
     * Read this entry back with getStringValue(TAG_03_REFERENCE_PARAM_DE_CHIFFEREMENT).
     */
    public final MerchantAccountInformationTemplateData setREFERENCE_PARAM_DE_CHIFFEREMENT(final String REFERENCE_PARAM_DE_CHIFFEREMENT) {
        super.setValue(MerchantAccountInformationTemplateDataTag.TAG_03_REFERENCE_PARAM_DE_CHIFFEREMENT, REFERENCE_PARAM_DE_CHIFFEREMENT);
        return this;
    }

    public final MerchantAccountInformationTemplateData setREFFERENCE_ENTITE_PAYEE(final String REFFERENCE_ENTITE_PAYEE) {
        super.setValue(MerchantAccountInformationTemplateDataTag.TAG_06_REFFERENCE_ENTITE_PAYEE, REFFERENCE_ENTITE_PAYEE);

        return this;
    }

    /**
     * Writes TAG_07, the key both MASQUEE getters read.
     */
    public final MerchantAccountInformationTemplateData setREFFERENCE_ENTITE_PAYEE_MASQUEE(
            final String REFFERENCE_ENTITE_PAYEE_MASQUEE) {

        super.setValue(MerchantAccountInformationTemplateDataTag.TAG_07_REFFERENCE_ENTITE_PAYEE_MASQUEE, REFFERENCE_ENTITE_PAYEE_MASQUEE);
        return this;
    }
}
