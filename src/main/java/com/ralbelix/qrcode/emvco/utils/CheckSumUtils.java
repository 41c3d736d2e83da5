package com.ralbelix.qrcode.emvco.utils;

/**
 * The CRC of an EMV QR code payload (tag 63): CRC-16/CCITT-FALSE (polynomial 0x1021, initial
 * value 0xFFFF) over the whole payload up to and including "6304", written as four upper-case
 * hexadecimal characters.
 */
public class CheckSumUtils {

    public static String generateChecksumCRC16(String value) {
        int crc = 0xFFFF;
        for (byte b : value.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return String.format("%04X", crc & 0xFFFF);
    }

    /**
     * True when the payload ends with tag 63 ("6304" and four hexadecimal characters) holding the
     * CRC of everything before those four characters.
     */
    public static boolean validateChecksumCRC16(String value) {
        if (value.length() < 8 || !value.startsWith("6304", value.length() - 8)) {
            return false;
        }
        String data = value.substring(0, value.length() - 4);
        return generateChecksumCRC16(data).equalsIgnoreCase(value.substring(value.length() - 4));
    }
}
