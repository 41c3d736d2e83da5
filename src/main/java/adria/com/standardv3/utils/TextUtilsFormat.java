package adria.com.standardv3.utils;

import adria.com.standardv3.models.UserSession;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks against the session's patterns (phone, amount, minimum amount) and the amount
 * formats the screens show: decimal comma, two decimals, e.g. "1 500,50".
 */
public class TextUtilsFormat {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean regexPhone(String phone) {
        return phone != null && phone.matches(UserSession.getInstance().getPhoneRegex());
    }

    /**
     * False while the session holds no amount pattern (global config not loaded).
     */
    public static boolean regexAmount(String amount) {
        String regex = UserSession.getInstance().getAmountRegex();
        return amount != null && regex != null && amount.matches(regex);
    }

    /**
     * True when the amount is below the session's minimum; an amount that can't be read is not
     * "below the minimum" (the pattern check reports it).
     */
    public static boolean isAmountMin(String amount) {
        BigDecimal value = parseAmount(amount);
        return value != null && value.compareTo(BigDecimal.valueOf(UserSession.getInstance().getAmountMin())) < 0;
    }

    public static boolean isPasswordMatching(String password, String confirmation) {
        return password != null && password.equals(confirmation);
    }

    public static boolean validateEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static String upperCase(String text) {
        return text == null ? null : text.toUpperCase(Locale.FRENCH);
    }

    /**
     * "1500" or "1500.5" becomes "1500,00" or "1500,50"; text that is not an amount is kept.
     */
    public static String replaceToAmount(String amount) {
        BigDecimal value = parseAmount(amount);
        return value == null ? amount : value.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
    }

    /**
     * "1500.5" or "1500,5" becomes "1 500,50"; text that is not an amount is kept.
     */
    public static String formatAmountForDisplay(String amount) {
        BigDecimal value = parseAmount(amount);
        if (value == null) return amount;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.FRENCH);
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0.00", symbols).format(value);
    }

    /**
     * The whole units of a balance such as "15230.50" or "1 500,00" (15230, 1500); throws
     * NumberFormatException if it is not an amount.
     */
    public static long convertStringAmountToLong(String amount) {
        BigDecimal value = parseAmount(amount);
        if (value == null) throw new NumberFormatException("Not an amount: " + amount);
        return value.longValue();
    }

    /**
     * Reads an amount written with a decimal comma or point and spaces between thousands; null if
     * it is not one.
     */
    private static BigDecimal parseAmount(String amount) {
        if (amount == null) return null;
        try {
            return new BigDecimal(amount.replaceAll("[\\s\\u00A0\\u202F]", "").replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
