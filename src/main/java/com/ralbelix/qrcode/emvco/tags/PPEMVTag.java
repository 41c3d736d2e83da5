/*
 * Defines the top-level tags of an EMVCo QR payload. Each constant holds a two-character ID, a
 * compiled value pattern, a mandatory flag and a known name. Only IDs 00, 01 and 53 are mandatory.
 * Ranges 26–51 and 80–99 are generic slots whose values are checked only for a length of 1 to 99.
 * The static getTag turns an ID string into a constant via ITagEnumUtil.
 */
package com.ralbelix.qrcode.emvco.tags;

import com.ralbelix.qrcode.emvco.exceptions.UnknownTagException;
import com.ralbelix.qrcode.emvco.utils.ITagEnumUtil;

import java.util.regex.Pattern;

public enum PPEMVTag implements ITag {

	/**
	 * Both indicators must be exactly two ASCII digits, such as "01" or "12"; "1" and "123" fail.
	 */
	TAG_00_PAYLOAD_FORMAT_INDICATOR("00", "^\\d{2}$", true, "payloadFormatIndicator"),
	TAG_01_POINT_INITIATION_METHOD("01", "^\\d{2}$", true, "pointOfInitiationMethod"),

	/**
	 * All 26 IDs from 26 to 51 share the known name "merchantAccountInformation" and the same
	 * 1-to-99-character pattern, so knownName alone cannot pick one of them.
	 */
	TAG_26_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("26", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_27_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("27", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_28_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("28", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_29_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("29", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_30_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("30", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_31_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("31", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_32_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("32", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_33_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("33", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_34_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("34", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_35_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("35", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_36_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("36", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_37_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("37", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_38_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("38", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_39_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("39", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_40_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("40", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_41_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("41", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_42_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("42", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_43_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("43", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_44_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("44", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_45_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("45", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_46_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("46", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_47_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("47", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_48_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("48", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_49_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("49", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_50_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("50", "^.{1,99}$", false, "merchantAccountInformation"),
	TAG_51_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01("51", "^.{1,99}$", false, "merchantAccountInformation"),

	/**
	 * These are fixed-width numeric codes: 52 needs exactly four digits and 53 exactly three, for
	 * example "5411" and "978".
	 */
	TAG_52_MERCHANT_CATEGORY_CODE("52", "^\\d{4}$", false, "merchantCategoryCode"),
	TAG_53_TRANSACTION_CURRENCY_CODE("53", "^\\d{3}$", true, "transactionCurrency"),
	/**
	 * The lookahead rejects values of 14 or more characters, capping the amount at 13. The rest
	 * allows an integer with no leading zero, or a lone 0, plus an optional dot followed by at
	 * least one digit. "12.50" and "0.5" pass; "012", "1." and ".5" fail, as does any sign or
	 * comma.
	 */
	TAG_54_TRANSACTION_AMOUNT("54", "^(?!.{14,})(([1-9]\\d*|0)(\\.\\d+)?)$", false, "transactionAmount"),
	/**
	 * The value must be exactly two letters of either case, so "fr" and "FR" both pass.
	 */
	TAG_58_COUNTRY_CODE("58", "^[a-zA-Z]{2}$", false, "countryCode"),
	/**
	 * The name allows 1 to 25 characters and the city allows 1 to 15.
	 */
	TAG_59_MERCHANT_NAME("59", "^.{1,25}$", false, "merchantName"),
	TAG_60_MERCHANT_CITY("60", "^.{1,15}$", false, "merchantCity"),

	/**
	 * The additional data field is validated here only as one string of 1 to 99 characters.
	 */
	TAG_62_ADDITIONAL_DATA_FIELD("62", "^.{1,99}$", false, "additionalDataField"),

	/**
	 * IDs 80 to 99 all use the known name "unreservedTemplate" and the same 1-to-99 pattern.
	 */
	TAG_80_UNRESERVED_TEMPLATE_01("80", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_81_UNRESERVED_TEMPLATE_01("81", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_82_UNRESERVED_TEMPLATE_01("82", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_83_UNRESERVED_TEMPLATE_01("83", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_84_UNRESERVED_TEMPLATE_01("84", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_85_UNRESERVED_TEMPLATE_01("85", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_86_UNRESERVED_TEMPLATE_01("86", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_87_UNRESERVED_TEMPLATE_01("87", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_88_UNRESERVED_TEMPLATE_01("88", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_89_UNRESERVED_TEMPLATE_01("89", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_90_UNRESERVED_TEMPLATE_01("90", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_91_UNRESERVED_TEMPLATE_01("91", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_92_UNRESERVED_TEMPLATE_01("92", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_93_UNRESERVED_TEMPLATE_01("93", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_94_UNRESERVED_TEMPLATE_01("94", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_95_UNRESERVED_TEMPLATE_01("95", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_96_UNRESERVED_TEMPLATE_01("96", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_97_UNRESERVED_TEMPLATE_01("97", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_98_UNRESERVED_TEMPLATE_01("98", "^.{1,99}$", false, "unreservedTemplate"),
	TAG_99_UNRESERVED_TEMPLATE_01("99", "^.{1,99}$", false, "unreservedTemplate"),


	/**
	 * CRC is declared last, after 99, so values() order is not ascending by ID. Its value must be
	 * exactly four characters of any kind.
	 */
	TAG_63_CRC("63", "^.{4}$", false, "crc");

	/**
	 * These fields are public and not final, so assigning one changes that constant for every user
	 * in the same JVM.
	 */
	public String tagId;
	public boolean mandatory;
	public java.util.regex.Pattern pattern;
	public String knownName;

	private PPEMVTag(String tag, String pattern, boolean mandatory, String knownName) {
		this.tagId = tag;
		this.mandatory = mandatory;
		// Every constant here passes a pattern, so the field is always set. A constant added with
		// a null pattern would make getPattern return null.
		if(pattern != null)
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
	};
	
	/**
	 * Delegates lookup to ITagEnumUtil with this enum's class; the matching rules, and when
	 * UnknownTagException is thrown, are set in that helper.
	 */
	public static PPEMVTag getTag(String tag) throws UnknownTagException {
		return ITagEnumUtil.getTag(tag, PPEMVTag.class);
	}
}
