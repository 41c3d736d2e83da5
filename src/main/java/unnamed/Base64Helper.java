package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Base64 coding for com.ralbelix.qrcode.Base64.
 */
public class Base64Helper {

    public static String encodeToString(byte[] bytes, boolean urlSafe) {
        return (urlSafe ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder()).encodeToString(bytes);
    }

    public static byte[] decode(String value) {
        return java.util.Base64.getMimeDecoder().decode(value);
    }

    /** The magnitude of a positive BigInteger, without the sign byte that toByteArray may add. */
    public static byte[] toUnsignedBytes(BigInteger bigInteger) {
        byte[] bytes = bigInteger.toByteArray();
        return bytes.length > 1 && bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }
}
