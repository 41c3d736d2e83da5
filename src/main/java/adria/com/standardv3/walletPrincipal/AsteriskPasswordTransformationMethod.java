package adria.com.standardv3.walletPrincipal;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * redifinition de la methode de base pour mettre l etoil a la place des caractere
 */

public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
    /**
     * Every character is shown as an asterisk while the length stays that of the real text, so the
     * cursor and the selection line up with what was typed.
     */
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private class PasswordCharSequence implements CharSequence {
        public CharSequence mSource;
        public PasswordCharSequence(CharSequence source) {
            mSource = source; // Store char sequence
        }
        @Override
        public char charAt(int index) {
            // The index is ignored, so every position reads as an asterisk.
            return '*';
        }
        @Override
        public int length() {
            return mSource.length(); // Return default
        }
        @Override
        public CharSequence subSequence(int start, int end) {
            // Subsequences return the real characters, not asterisks, so any caller using
            // subSequence sees the plain text.
            return mSource.subSequence(start, end); // Return default
        }
    }
}
