package com.ralbelix.qrcode.emvco.exceptions;

public final class UnknownTagException extends FormatException {

	public final String tagId;
	public final int index ;
	
	public UnknownTagException(final String tagId) {
		super(String.format("the tag '%1$s' is unknown", tagId));
		this.tagId = tagId;
		// An index of -1 means no position was given.
		this.index = -1 ;
	}
	
	public final int getIndex() {
		return index;
	}

	public final String getTag() {
		return tagId;
	}

	/**
	 * The index is a character offset into the parsed text and appears in the message.
	 */
	public UnknownTagException(final String tagId, int index) {
		super(String.format("the tag '%1$s' at character %2$d is unknown", tagId, index));
		this.tagId = tagId;
		this.index = index ;
	}

}
