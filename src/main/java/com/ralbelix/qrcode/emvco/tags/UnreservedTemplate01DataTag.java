/*
 * Defines the sub-tags of an unreserved template. IDs 00, 01 and 04 are mandatory and 02 is
 * optional, and each accepts 1 to 99 characters. The static getTag resolves an ID through
 * ITagEnumUtil.
 */
package com.ralbelix.qrcode.emvco.tags;

import com.ralbelix.qrcode.emvco.exceptions.UnknownTagException;
import com.ralbelix.qrcode.emvco.utils.ITagEnumUtil;

import java.util.regex.Pattern;

public enum UnreservedTemplate01DataTag implements ITag {
  
	TAG_80_00_GLOBALLY_UNIQUE_IDENTIFIER("00", "^.{1,99}$", true, "globallyUniqueIdentifier"),
	
	TAG_80_01_TYPE_OPERATION("01", "^.{1,99}$", true, "typeOperation"),
	
	TAG_80_02_DATE_HEURE_GENERATION("02", "^.{1,99}$", false, "dateHeureGeneration"),
	
	/**
	 * No constant uses ID 03, so that ID has no entry in this enum.
	 */
	TAG_80_04_FORMAT_SIGNATURE("04", "^.{1,99}$", true, "formatSignature");
	
	public String tagId;
	public boolean mandatory;
	public Pattern pattern;
	public String knownName;

	UnreservedTemplate01DataTag(String tagId, String pattern, boolean mandatory, String knownName) {
		this.tagId = tagId;
		this.mandatory = mandatory;
		// The pattern is compiled once at enum initialisation and shared by every lookup.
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
	 * Passes this enum's class to the shared lookup helper, which decides when UnknownTagException
	 * is thrown.
	 */
	public static UnreservedTemplate01DataTag getTag(String tag) throws UnknownTagException {
		return ITagEnumUtil.getTag(tag, UnreservedTemplate01DataTag.class);
	}
}
