package com.ralbelix.qrcode.emvco.exceptions;

import com.ralbelix.qrcode.emvco.tags.ITag;

import java.util.Arrays;

public final class MissingTagException extends FormatException {
	
	public ITag[] missingTags ;

	/**
	 * The message embeds Arrays.toString of the tags, e.g. "these [A, B] are missing".
	 */
	public MissingTagException(ITag ... tags) {
		this(String.format("these %1$s are missing", Arrays.toString(tags)), tags);
		this.missingTags = tags ;
	}

	public final ITag[] getMissingTags() {
		return missingTags;
	}
	
	public MissingTagException(String message, ITag ... tags) {
		super(message);
		this.missingTags = tags ;
	}

}
