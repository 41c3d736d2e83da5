/*
 * Stores user settings in one private SharedPreferences file: first-launch flag, last user name,
 * fingerprint secret and association flag, chosen and login locales, and remember-me. It also
 * holds public static switches for Arabic, interoperability, default wallet, merchant mode and QR
 * format, which live only in memory for the process and are never written to the file. Writes go
 * through apply(), which updates the in-memory preferences at once and saves to disk in the
 * background.
 */
package adria.com.standardv3.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    private static final String USER_SELECTED_LOCAL = "user_selected_local";
    private static final String USER_LOGIN_LOCAL = "user_login_local";
    private static final String REMEBER_ME = "REMEBER_ME";
    private static final String FINGERPRINT_SHARED = "shared___p_encrypted_data";
    private static final String FINGERPRINT_ASSOCIATED_SHARED = "shared___fp_23_associated";
    public static final String LAST_USER = "LAST_USER";
    /**
     * While true, setLocal stores "fr" whatever it is passed and getLocal returns "fr" without
     * reading the file, so isArabicLocal is false.
     */
    public static boolean DISABLE_ARABIC = true;

    static public boolean IS_INTEROP_ENABLED = false;
    static public boolean IS_DEFAULT_WALLET = false;

    public static boolean ACTIVATE_PAY_MERCHANT = false;

    public enum QRForcedFormat {
        ENCRYPTED, NON_ENCRYPTED
    }

    public static boolean ENABLE_FORCED_QR_FORMAT = false;
    public static QRForcedFormat FORCED_QR_FORMAT = QRForcedFormat.ENCRYPTED;

    public static boolean DISABLE_MERCHANT_MODE = false;

    public static SharedPreferences getAppPrefs(Context context) {
        SharedPreferences settings = context.getSharedPreferences("co.ma.sgma.wallet", Context.MODE_PRIVATE);
        return settings;
    }

    public static boolean isFirstLaunch(Context appContext) {
        return getAppPrefs(appContext).getBoolean(Constants.KEY_IS_FIRST_LAUNCH, true);
    }

    public static void markFirstLaunch(Context appContext) {
        getAppPrefs(appContext).edit().putBoolean(Constants.KEY_IS_FIRST_LAUNCH, false).apply();
    }

    /**
     * Switching to a different user clears the fingerprint association first; getLastUser defaults
     * to "", so the first non-empty name saved also clears it, and a null username clears it too,
     * since equals returns false.
     */
    public static void saveLastUser(Context context, String username) {
        String lastUser = getLastUser(context);
        if (!lastUser.equals(username)) removeFingerprintAssociation(context);
        getAppPrefs(context).edit().putString(LAST_USER, username).apply();
    }

    public static String getLastUser(Context context) {
        return getAppPrefs(context).getString(LAST_USER, "");
    }

    /**
     * Returns null only if no secret was ever stored; after removeFingerprintAssociation it
     * returns "" because removal writes an empty string rather than deleting the key.
     */
    public static String getFingerprintSecret(Context context){
        return getAppPrefs(context).getString(FINGERPRINT_SHARED, null);
    }
    public static boolean isFingerprintAssociated(Context context){
        return getAppPrefs(context).getBoolean(FINGERPRINT_ASSOCIATED_SHARED, false);
    }

    public static void setFingerprintAssociation(Context context, String secret){
        SharedPreferences.Editor editor = getAppPrefs(context).edit();
        editor.putString(FINGERPRINT_SHARED,secret);
        editor.putBoolean(FINGERPRINT_ASSOCIATED_SHARED, true);
        editor.apply();
    }

    public static void removeFingerprintAssociation(Context context){
        SharedPreferences.Editor editor = getAppPrefs(context).edit();
        editor.putString(FINGERPRINT_SHARED,"");
        editor.putBoolean(FINGERPRINT_ASSOCIATED_SHARED, false);
        editor.apply();
    }


    public static void setLocal(Context context,String local) {
        if(DISABLE_ARABIC) local = "fr";

        getAppPrefs(context).edit().putString(USER_SELECTED_LOCAL,local).apply();
    }

    public static String getLocal(Context context) {


        if(DISABLE_ARABIC) {
            return "fr";
        }

        return getAppPrefs(context).getString(USER_SELECTED_LOCAL, "fr");
    }

    public static void setLoginLocal(Context context, String local) {
        getAppPrefs(context).edit().putString(USER_LOGIN_LOCAL,local).apply();
    }

    /**
     * Falls back to the selected locale when no login locale was saved, for example "fr" while
     * DISABLE_ARABIC is true.
     */
    public static String getLoginLocal(Context context) {
        String selectedLocal = getLocal(context);
        return getAppPrefs(context).getString(USER_LOGIN_LOCAL, selectedLocal);
    }

    public static boolean isArabicLocal(Context context) {
        return getLocal(context).equalsIgnoreCase("ar");
    }

    public static void setRememberMe(Context context, boolean remember){
        SharedPreferences.Editor editor = getAppPrefs(context).edit();
        editor.putBoolean(REMEBER_ME, remember);
        editor.apply();
    }

    /**
     * Defaults to true when never set.
     */
    public static boolean isRememberMeEnabled(Context context){
        return getAppPrefs(context).getBoolean(REMEBER_ME, true);
    }

    public static void setIsInteropEnabled(boolean isInteropEnabled) {
        PrefsUtil.IS_INTEROP_ENABLED = isInteropEnabled;
    }

    public static void setIsDefaultWallet(boolean isDefaultWallet) {
        PrefsUtil.IS_DEFAULT_WALLET = isDefaultWallet;
    }

    public static boolean isIsInteropEnabled() {
        return IS_INTEROP_ENABLED;
    }

    public static boolean isIsDefaultWallet() {
        return IS_DEFAULT_WALLET;
    }

    /**
     * Sets both in-memory flags at once; like the single setters, nothing is persisted, so both
     * return to false when the process restarts.
     */
    public static void setPrefsForInterop(boolean isInteropEnabled, boolean isDefaultWallet){
        IS_INTEROP_ENABLED = isInteropEnabled;
        IS_DEFAULT_WALLET = isDefaultWallet;
    }
}
