/*
 * Holds the sub-fields of an unreserved template as a nested tag-to-value model keyed by
 * UnreservedTemplate01DataTag. PushPaymentDataEMV stores it under tag 80 and reads it back from
 * any tag between 80 and 99. Getters and chainable setters map each accessor to one sub-tag.
 */
package com.ralbelix.qrcode.emvco.data;

import com.ralbelix.qrcode.emvco.tags.UnreservedTemplate01DataTag;

import static com.ralbelix.qrcode.emvco.tags.UnreservedTemplate01DataTag.*;

public final class UnreservedTemplate01Data extends AbstractDataModelEMV<UnreservedTemplate01DataTag> {

    public UnreservedTemplate01Data() {
        super(UnreservedTemplate01DataTag.class);
    }

    /**
     * Nothing in this class has a setter for this sub-tag. Its value only comes from whatever
     * fills the model through the base class.
     */
    public String getDATE_HEURE_GENERATION_80_02() {
        return getStringValue(TAG_80_02_DATE_HEURE_GENERATION);
    }

    public String getFORMAT_SIGNATURE() {
        return getStringValue(TAG_80_04_FORMAT_SIGNATURE);
    }

    public String getGLOBALLY_UNIQUE_IDENTIFIER_80_00() {
        return getStringValue(TAG_80_00_GLOBALLY_UNIQUE_IDENTIFIER);
    }

    public String getTYPE_OPERATION() {
        return getStringValue(TAG_80_01_TYPE_OPERATION);
    }

    /**
     * Returns this so that calls can be chained before the template is passed to
     * setUnreservedTemplate01Data.
     */
    public UnreservedTemplate01Data setFORMAT_SIGNATURE(String FORMAT_SIGNATURE) {
        setValue(TAG_80_04_FORMAT_SIGNATURE, FORMAT_SIGNATURE);
        return this;
    }

    public UnreservedTemplate01Data setGLOBALLY_UNIQUE_IDENTIFIER_80_00(String GLOBALLY_UNIQUE_IDENTIFIER_80_00) {
        setValue(TAG_80_00_GLOBALLY_UNIQUE_IDENTIFIER, GLOBALLY_UNIQUE_IDENTIFIER_80_00);
        return this;
    }

    public UnreservedTemplate01Data setTYPE_OPERATION(String TYPE_OPERATION) {
        setValue(TAG_80_01_TYPE_OPERATION, TYPE_OPERATION);
        return this;
    }
}
