/*
 * Checked exception naming tags that conflict with each other; the varargs array is kept in a
 * public field that the getter returns.
 */
package com.ralbelix.qrcode.emvco.exceptions;

import com.ralbelix.qrcode.emvco.tags.ITag;

import java.util.Arrays;

public final class ConflictiveTagException extends FormatException {
	
	public ITag[] conflictiveTags ;

	/**
	 * The message embeds Arrays.toString of the tags, e.g. "these [A, B] are conflicting".
	 */
	public ConflictiveTagException(ITag ... tags) {
		this(String.format("these %1$s are conflicting", Arrays.toString(tags)), tags);
		this.conflictiveTags = tags ;
	}

	public final ITag[] getConflictiveTags() {
		return conflictiveTags;
	}
	
	public ConflictiveTagException(String message, ITag ... tags) {
		super(message);
		this.conflictiveTags = tags ;
	}

}
