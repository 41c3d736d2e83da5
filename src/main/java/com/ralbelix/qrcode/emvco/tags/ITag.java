package com.ralbelix.qrcode.emvco.tags;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Describes one tag: its id, the pattern its value must match, whether it is mandatory, and a
 * readable name.
 */
public interface ITag extends Serializable {
	
	/**
	 * Return the string known translation for this tag
	 * 
	 * @return
	 */
	public abstract String getKnownName();

	/**
	 * The pattern that this tag do accept
	 * 
	 * @return
	 */
	public abstract Pattern getPattern();

	/**
	 * Return the string used to identify this tag
	 * 
	 * @return
	 */
	public abstract String getTag();

	/**
	 * 
	 * @return True if this is a mandatory tag, false otherwise
	 */
	public abstract boolean isMandatory();

}
