/*
 * Lists the sub-tags accepted inside an additional data field. There is one constant for each
 * two-character ID from "01" to "25", and each holds a compiled value pattern, a mandatory flag
 * (false for every constant here) and a known name. The static getTag resolves an ID string to its
 * constant through ITagEnumUtil.
 */
package com.ralbelix.qrcode.emvco.tags;

import com.ralbelix.qrcode.emvco.exceptions.UnknownTagException;
import com.ralbelix.qrcode.emvco.utils.ITagEnumUtil;

import java.util.regex.Pattern;

public enum AdditionalDataTagEMV implements ITag {

    /**
     * IDs 01–07 and 09–22 accept 1 to 26 characters, and IDs 08 and 23–25 accept 1 to 99. Because
     * "." excludes line terminators, an empty value or a value containing a line break fails.
     */
    TAG_01_BILL_NUMBER("01", "^.{1,26}$", false, "billNumber"),
    TAG_02_MOBILE_NUMBER("02", "^.{1,26}$", false, "mobileNumber"),
    TAG_03_STORE_ID("03", "^.{1,26}$", false, "storeID"),
    TAG_04_LOYALTY_NUMBER("04", "^.{1,26}$", false, "loyaltyNumber"),
    TAG_05_REFERENCE_ID("05", "^.{1,26}$", false, "referenceID"),
    TAG_06_CONSUMER_ID("06", "^.{1,26}$", false, "customerID"),
    TAG_07_TERMINAL_ID("07", "^.{1,26}$", false, "terminalID "),
    TAG_08_PURPOSE("08", "^.{1,99}$", false, "purposeOfTransaction"),
    /**
     * Constant names do not follow the IDs: TAG_09_NAME carries ID "23", so match on tagId, not on
     * the constant name.
     */
    TAG_09_NAME("23", "^.{1,99}$", false, "name"),
    TAG_10_CATEGORY("24", "^.{1,99}$", false, "category"),
    TAG_11_CITY("25", "^.{1,99}$", false, "city"),
    /**
     * IDs 09 to 22 all share the known name "unknown", so knownName cannot tell them apart.
     */
    TAG_09("09", "^.{1,26}$", false, "unknown"),
    TAG_10("10", "^.{1,26}$", false, "unknown"),
    TAG_11("11", "^.{1,26}$", false, "unknown"),
    TAG_12("12", "^.{1,26}$", false, "unknown"),
    TAG_13("13", "^.{1,26}$", false, "unknown"),
    TAG_14("14", "^.{1,26}$", false, "unknown"),
    TAG_15("15", "^.{1,26}$", false, "unknown"),
    TAG_16("16", "^.{1,26}$", false, "unknown"),
    TAG_17("17", "^.{1,26}$", false, "unknown"),
    TAG_18("18", "^.{1,26}$", false, "unknown"),
    TAG_19("19", "^.{1,26}$", false, "unknown"),
    TAG_20("20", "^.{1,26}$", false, "unknown"),
    TAG_21("21", "^.{1,26}$", false, "unknown"),
    TAG_22("22", "^.{1,26}$", false, "unknown");


    public String tagId;
    public boolean mandatory;
    public Pattern pattern;
    public String knownName;

    /**
     * Each pattern is compiled once when the enum initialises, so an invalid regex in any constant
     * would stop the whole enum from loading.
     */
    AdditionalDataTagEMV(String tagId, String pattern, boolean mandatory, String knownName) {
        this.tagId = tagId;
        this.mandatory = mandatory;
        this.pattern = Pattern.compile(pattern);
        this.knownName = knownName;
    }

    @Override
    public String getKnownName() {
        return knownName;
    }

    @Override
    public final Pattern getPattern() {
        return pattern;
    }

    @Override
    public String getTag() {
        return tagId;
    }

    @Override
    public final boolean isMandatory() {
        return mandatory;
    }

    ;

    /**
     * Delegates to ITagEnumUtil with this enum's class; the matching rule, and when
     * UnknownTagException is thrown, are decided in that helper.
     */
    public static AdditionalDataTagEMV getTag(String tag) throws UnknownTagException {
        return ITagEnumUtil.getTag(tag, AdditionalDataTagEMV.class);
    }
}
