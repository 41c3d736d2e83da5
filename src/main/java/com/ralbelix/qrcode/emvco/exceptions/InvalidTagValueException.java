package com.ralbelix.qrcode.emvco.exceptions;

import com.ralbelix.qrcode.emvco.tags.ITag;

public final class InvalidTagValueException extends FormatException {
	
	public final ITag tag ;
	public final String tagValue ;

	/**
	 * ParserEMV passes a null value for the CRC tag when the input has four or fewer characters.
	 */
	public InvalidTagValueException(final ITag tag, final String tagValue) {
		super(String.format("The tag '%1$s' value as '%2$s' is invalid", tag, tagValue));
		this.tag = tag ;
		this.tagValue = tagValue ;
	}

	public final ITag getTag() {
		return tag;
	}

	public final String getTagValue() {
		return tagValue;
	}

}
