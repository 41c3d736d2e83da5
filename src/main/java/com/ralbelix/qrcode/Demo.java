/*
 * Parses one fixed payment payload string with ParserEMV and calls pseudo with two empty strings
 * on the result; a FormatException thrown in the try block is printed rather than propagated.
 */
package com.ralbelix.qrcode;

import com.ralbelix.qrcode.emvco.exceptions.FormatException;
import com.ralbelix.qrcode.emvco.parser.ParserEMV;

public class Demo {

	public static void main(String[] args)  {
		try{
			ParserEMV.parse("000201010211266400325bb66a92d69c0ea742dd4f754590fa0a02010050100614MDY2NjkwOTA5MA5204111153035045802MA8046003237b3a355b830b3bf0974d23608a6f16201011040106304E1B3").pseudo("","");
			System.out.println("");
		}catch (FormatException exception){
			exception.printStackTrace();
		}
	}

}
