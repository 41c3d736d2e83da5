/*
 * Defines the sub-tags of a merchant account information template. Each constant pairs a
 * two-character ID with a compiled value pattern, a mandatory flag and a known name. IDs 00, 02,
 * 05 and 06 are mandatory, and 03, 07, 08, 90 and 91 are optional. Lookup by ID goes through the
 * static getTag, which hands the enum class to ITagEnumUtil.
 */
package com.ralbelix.qrcode.emvco.tags;

import com.ralbelix.qrcode.emvco.exceptions.UnknownTagException;
import com.ralbelix.qrcode.emvco.utils.ITagEnumUtil;

import java.util.regex.Pattern;

/**
 * Tag 03 accepts only 1 to 4 ASCII digits: "7" and "0123" pass, while "12345" and "12a" fail. Tags
 * 07 and 08 share a known name and differ only in maximum length (99 versus 32), so look constants
 * up by tagId.
 */
public enum MerchantAccountInformationTemplateDataTag implements ITag {
  
	/*
	 00 	Identifiant Global Unique (CHAR 1 - 99)
	*/
	TAG_00_GLOBALLY_UNIQUE_IDENTIFIER("00", "^.{1,99}$", true, "globallyUniqueIdentifier"),
	
	/*
	02 	Format de Chiffrement (CHAR 1 - 99)
	*/
	TAG_02_FORMAT_DE_CHIFFEREMENT("02", "^.{1,99}$", true, "formatDeChiffrement"),
	
	/*
	03 	Reference Paramètres de chiffrement (1 à 4 chiffres)
	*/
	TAG_03_REFERENCE_PARAM_DE_CHIFFEREMENT("03", "^\\d{1,4}$", false, "referenceParamDeChifferement"),
	
	/*
	05 	Format de Refference de l'Entité Payée (CHAR 1-99)
	*/
	TAG_05_FORMAT_REFFERENCE_ENTITE_PAYEE("05", "^.{1,99}$", true, "formatReferenceEntitePayee"),
	
	/*
	06 	Reference de l'Entité Payée (CHAR 1-99)
	*/
	TAG_06_REFFERENCE_ENTITE_PAYEE("06", "^.{1,99}$", true, "referenceEntitePayee"),
	
	/*
	07 	Reference de l'Entité Payée Masquée (CHAR 1-99)
	*/
	TAG_07_REFFERENCE_ENTITE_PAYEE_MASQUEE("07", "^.{1,99}$", false, "referenceEntitePayeeMasquee"),
	
	/*
	08 	Reference de l'Entité Payée Masquée (CHAR 1-32)
	*/
	TAG_08_REFFERENCE_ENTITE_PAYEE_MASQUEE("08", "^.{1,32}$", false, "referenceEntitePayeeMasquee"),
	
	TAG_90_MERCHANT_TEST("90", "^.{1,99}$", false, "LivreurPhone"),
	
	TAG_91_MERCHANT_TEST_2("91", "^.{1,99}$", false, "DocReference");
	
	public String tagId;
	public boolean mandatory;
	public Pattern pattern;
	public String knownName;

	MerchantAccountInformationTemplateDataTag(String tagId, String pattern,
			boolean mandatory, String knownName) {
		this.tagId = tagId;
		this.mandatory = mandatory;
		// The pattern is compiled once at enum initialisation, so every validation reuses the same
		// Pattern instance.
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
	
	public static MerchantAccountInformationTemplateDataTag getTag(String tag) throws UnknownTagException {
		return ITagEnumUtil.getTag(tag, MerchantAccountInformationTemplateDataTag.class);
	}
}
