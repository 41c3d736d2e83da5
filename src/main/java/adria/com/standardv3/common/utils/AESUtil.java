/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding, using the fixed key and IV
 * held by the class. encrypt turns the ciphertext into Base64 without padding or line wraps, and
 * decrypt reverses those steps in the opposite order. On any exception, including null input, both
 * methods print the stack trace and return null.
 */
package adria.com.standardv3.common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Classe utilitaire pour le decryptage des informations
 */
public class AESUtil {
    /**
     * CBC needs a 16-byte IV, and these 16 ASCII characters encode to exactly that in UTF-8.
     */
    public final static String initVector = "encryptionIntVec";
    public final static String key = "YOUR_AES_KEY_16B";

    public static String decrypt(String data) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // The Base64 flags must match the ones used in encrypt; without NO_PADDING the result
            // would carry trailing '=' characters.
            byte[] original = cipher.doFinal(Base64.decode(data, Base64.NO_PADDING | Base64.NO_WRAP));
            // Uses the platform default charset, mirroring text.getBytes() in encrypt.
            return new String(original);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached after bad Base64, a wrong key or IV, or corrupt padding.
        return null;
    }

    public static String encrypt(String text) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(text.getBytes());
            return Base64.encodeToString(encrypted, Base64.NO_PADDING | Base64.NO_WRAP);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

}
