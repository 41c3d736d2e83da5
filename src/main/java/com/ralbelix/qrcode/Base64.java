package com.ralbelix.qrcode;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.Charset;

import unnamed.Base64Helper;

/**
 * Class representing a base64 String of a byte array
 */
public class Base64 implements Serializable{

	public static final long serialVersionUID = 1L;
	public final String value;
	
	/**
	 * Create a Base64 instance
	 * 
	 * @param value The base64 String
	 */
	public Base64(String value) {
		// Rejecting null here keeps equals, hashCode and toString free of null checks.
		if (value == null) {
			throw new IllegalArgumentException("The Base64 value must not be null");
		}
		
		this.value = value;
	}
	
	/**
	 * Create a Base64 instance
	 * 
	 * @param bytes The byte array to represent
	 */
	public static Base64 encode(byte[] bytes) {
		return new Base64(Base64Helper.encodeToString(bytes,false));
	}
	
	/**
	 * Get the byte array from the Base64 String
	 * 
	 * @return byte[]
	 */
	public byte[] decode() {
		return Base64Helper.decode(value);
	}
	
	/**
	 * Get the BigInteger (positive value) from the Base64 String
	 * 
	 * @return BigInteger
	 */
	public BigInteger decodeToBigInteger() {
		// Signum 1 reads the bytes as an unsigned magnitude, e.g. the single byte 0xFF gives 255,
		// not -1.
		return new BigInteger(1, decode());
	}
	
	/**
	 * Get the String using UTF-8 from the Base64 String
	 * 
	 * @return String
	 */
	public String decodeToString() {
		return new String(decode(), Charset.forName("UTF-8"));
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof Base64)) {
			return false;
		}
		
		Base64 otherBase64 = (Base64) obj;
		// Compares the stored text, not the decoded bytes; toString returns value, so this agrees
		// with hashCode.
		return toString().equals(otherBase64.toString());
	}
	
	@Override
	public int hashCode() {
		return value.hashCode();
	}


	@Override
	public String toString() {
		return value;
	}
	
	/**
	 * Encode a BigInteger (positive only)
	 * 
	 * @param bigInteger
	 * @return Base64
	 */
	public static Base64 encode(BigInteger bigInteger) {
		return encode(Base64Helper.toUnsignedBytes(bigInteger));
	}
	
	/**
	 * Encode a String in UTF-8
	 * 
	 * @param aString
	 * @return Base64
	 */
	public static Base64 encode(String aString) {
		// A null string throws NullPointerException here.
		return encode(aString.getBytes(Charset.forName("UTF-8")));
	}
}
