package com.ralbelix.qrcode.emvco.exceptions;

/**
 * Checked base type of every parse failure here; the tag-specific exceptions all extend it.
 */
public class FormatException extends Exception {

	public FormatException(String message) {
		super(message);
	}

}
