package com.ralbelix.qrcode.emvco.parser;

import com.ralbelix.qrcode.emvco.data.AdditionalDataEMV;
import com.ralbelix.qrcode.emvco.data.MerchantAccountInformationTemplateData;
import com.ralbelix.qrcode.emvco.data.PushPaymentDataEMV;
import com.ralbelix.qrcode.emvco.data.UnreservedTemplate01Data;
import com.ralbelix.qrcode.emvco.exceptions.FormatException;
import com.ralbelix.qrcode.emvco.exceptions.InvalidTagValueException;
import com.ralbelix.qrcode.emvco.exceptions.UnknownTagException;
import com.ralbelix.qrcode.emvco.tags.AdditionalDataTagEMV;
import com.ralbelix.qrcode.emvco.tags.ITag;
import com.ralbelix.qrcode.emvco.tags.MerchantAccountInformationTemplateDataTag;
import com.ralbelix.qrcode.emvco.tags.PPEMVTag;
import com.ralbelix.qrcode.emvco.tags.UnreservedTemplate01DataTag;
import com.ralbelix.qrcode.emvco.utils.CheckSumUtils;
import com.ralbelix.qrcode.emvco.utils.ITagEnumUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import unnamed.TagEntry;

/**
 * Parses a QR Code into the EMV data structure
 * 
 */
public class ParserEMV {

  /**
   * Ids 26 to 51 are all parsed as nested merchant account information templates.
   */
  public static boolean isMerchantAccountInformationTemplate(final PPEMVTag tag) {
    return tag == PPEMVTag.TAG_26_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_27_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_28_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_29_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_30_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_31_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_32_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_33_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_34_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_35_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_36_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_37_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_38_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_39_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_40_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_41_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_42_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_43_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_44_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_45_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_46_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_47_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_48_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_49_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_50_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01
        || tag == PPEMVTag.TAG_51_MERCHANT_ACCOUNT_INFORMATION_TEMPLATE_01;
  }

  /**
   * Ids 80 to 99 are all parsed as nested unreserved templates.
   */
  public static boolean isUnreservedTemplate(final PPEMVTag tag) {
    return tag == PPEMVTag.TAG_80_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_81_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_82_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_83_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_84_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_85_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_86_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_87_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_88_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_89_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_90_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_91_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_92_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_93_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_94_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_95_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_96_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_97_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_98_UNRESERVED_TEMPLATE_01
        || tag == PPEMVTag.TAG_99_UNRESERVED_TEMPLATE_01
    ;
  }

  public static UnreservedTemplate01Data parseUnreservedTemplate01(final String value) throws FormatException {
    UnreservedTemplate01Data data = new UnreservedTemplate01Data();
    int startIndex = 0;
    while (startIndex < value.length()) {
      TagEntry e = readTag(value, startIndex, UnreservedTemplate01DataTag.class);
      // Unknown sub-tag ids yield a null tag and are skipped, but their length still moves the
      // cursor.
      if (e.getTag() != null) {
        data.setValue((UnreservedTemplate01DataTag)e.getTag(), e.getValue());
      }
      // Advance by the two-character id, the two-character length and the value, e.g. "0103abc"
      // moves from 0 to 7.
      startIndex += e.getValue().length() + 4;
    }
    return data;
  }

  /**
   * Parse a String according to EMV. This method validates required fields and values according to EMV. If no
   * validation is required use {@link #parseWithoutTagValidation(String)}.CRC will be checked
   * 
   * @param value
   *        Message to parse - Not Nullable
   * @return PushPaymentDataEMV if the String is valid for the EMV standard
   * @throws InvalidTagValueException
   */
  public static PushPaymentDataEMV parse(final String value) throws FormatException {
    // CRC is checked before tag validation, so a bad checksum fails with InvalidTagValueException
    // even if tags are valid.
    PushPaymentDataEMV ppData = parseWithoutTagValidation(value);
    ppData.validate();
    return ppData;
  }

  /**
   * Parse a String according to EMV. This method will validate CRC but won't validate given tags. If you need to
   * validate tags use {@link #parse(String)}
   * 
   * @param value
   *        Message to parse - Not Nullable
   * @return PushPaymentDataEMV
   * @throws InvalidTagValueException
   */
  public static PushPaymentDataEMV parseWithoutTagValidation(final String value) throws FormatException {
    Validate.notNull(value);

    if (!CheckSumUtils.validateChecksumCRC16(value)) {
      // Reports the last four characters as the CRC value; strings of four characters or fewer
      // report null.
      String crcValue = value.length() > 4 ? value.substring(value.length() - 4) : null;
      throw new InvalidTagValueException(PPEMVTag.TAG_63_CRC, crcValue);
    }

    return parseWithoutTagValidationAndCRC(value);

  }

  /**
   * Parse a String according to EMV. This method won't validate given tags or CRC. If you need to validate tags or crc
   * use {@link #parse(String)} or {@link #parseWithoutTagValidation(String)}
   * 
   * @param value
   *        Message to parse - Not Nullable
   * @return PushPaymentDataEMV
   */
  public static PushPaymentDataEMV parseWithoutTagValidationAndCRC(final String value) throws FormatException {
    Validate.notNull(value);
    PushPaymentDataEMV ppData = new PushPaymentDataEMV();

    // Keep the start point
    int startIndex = 0;
    while (startIndex < value.length()) {
      // The whole string is read as id-length-value records, including the CRC record itself.
      TagEntry e = readTag(value, startIndex, PPEMVTag.class);
      PPEMVTag ppEMVTag = (PPEMVTag)e.getTag();
      if (ppEMVTag == null) {
        // unknown tag ids are skipped
      } else if (ppEMVTag == PPEMVTag.TAG_62_ADDITIONAL_DATA_FIELD) {
        ppData.setValue(ppEMVTag, parseAdditionalData(e.getValue()));
      } else if (isMerchantAccountInformationTemplate(ppEMVTag)) {
        ppData.setValue(ppEMVTag, parseMerchantAccountInformationTemplate(e.getValue()));
      } else if (isUnreservedTemplate(ppEMVTag)) {
        ppData.setValue(ppEMVTag, parseUnreservedTemplate01(e.getValue()));
      } else {
        ppData.setValue(ppEMVTag, e.getValue());
      }
      // Four covers the id and length fields; a length of "00" still advances by four, so the loop
      // always makes progress.
      startIndex += e.getValue().length() + 4;
    } 
    return ppData;
  }

  public static AdditionalDataEMV parseAdditionalData(String value) throws FormatException {
    AdditionalDataEMV additionalData = new AdditionalDataEMV();

    // Keep the start point
    int startIndex = 0;
    while (startIndex < value.length()) {
      TagEntry e = readTag(value, startIndex, AdditionalDataTagEMV.class);
      if (e.getTag() != null) {
        additionalData.setValue((AdditionalDataTagEMV)e.getTag(), e.getValue());
      }
      startIndex += e.getValue().length() + 4;
    }
    return additionalData;
  }

  public static MerchantAccountInformationTemplateData parseMerchantAccountInformationTemplate(String value) throws FormatException {
    MerchantAccountInformationTemplateData merchantAccountInformationTemplateData = new MerchantAccountInformationTemplateData();

    // Keep the start point
    int startIndex = 0;
    while (startIndex < value.length()) {
      TagEntry e = readTag(value, startIndex, MerchantAccountInformationTemplateDataTag.class);
      if (e.getTag() != null) {
        merchantAccountInformationTemplateData.setValue((MerchantAccountInformationTemplateDataTag)e.getTag(), e.getValue());
      }
      startIndex += e.getValue().length() + 4;
    }
    return merchantAccountInformationTemplateData;
  }

  /**
   * Reads the tag Id (2) and length (2) and the value (length). An unknown tag id yields a null tag.
   * 
   * @param QRCode
   *        To parse
   * @param index
   *        to start
   * @param source
   *        tag enum to look the tag id up in
   * @return {@link TagEntry}
   * @throws FormatException
   *         parsing error
   */
  public static <T extends ITag> TagEntry readTag(String QRCode, int index, Class<T> source) throws FormatException {
    int endIndex = index + 2;
    ITag tag = null;
    try {
      // An unknown id is printed and swallowed, leaving tag null so callers skip the record
      // instead of failing.
      tag = ITagEnumUtil.getTag(readSubstring(QRCode, index, endIndex), source);
    } catch (UnknownTagException e) {
      e.printStackTrace();
    }

    // Read the two-character length field
    int lengthEnd = endIndex + 2;
    String lengthVal = readSubstring(QRCode, endIndex, lengthEnd);
    // Rejects non-digit lengths before parseInt; isNumeric also rejects an empty string, though
    // readSubstring already guarantees two characters.
    if (!StringUtils.isNumeric(lengthVal)) {
      throw new FormatException("Length field is not numeric start index: " + endIndex);
    }

    int valueLength = Integer.parseInt(lengthVal);
    // Throws FormatException when the declared length runs past the end of the input, e.g.
    // "0105ab" needs nine characters but has six.
    String value = readSubstring(QRCode, lengthEnd, lengthEnd + valueLength);

    // The entry carries the declared length, which always equals value.length() because
    // readSubstring returns exactly that many characters.
    return new TagEntry(tag, valueLength, value);
  }

  /**
   * Read a substring of a given {@link String} starting at startIndex and ending at endIndex. If the string is too
   * short, throws {@link FormatException}
   * 
   * @param value
   *        to read Substring
   * @param startIndex
   * @param endIndex
   * @return substring between startIndex and endIndex
   * @throws FormatException
   *         not enough characters
   */
  public static String readSubstring(String value, int startIndex, int endIndex) throws FormatException {
    // Only the end bound is checked; callers always pass startIndex at or below endIndex and not
    // negative.
    if (value.length() < endIndex) {
      throw new FormatException("can not read enough characters");
    }
    return value.substring(startIndex, endIndex);
  }

}
