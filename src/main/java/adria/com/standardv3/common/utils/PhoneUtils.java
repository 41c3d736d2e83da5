package adria.com.standardv3.common.utils;

import android.text.TextUtils;

/**
 * Helpers for Moroccan phone numbers.
 */
public class PhoneUtils {

    /**
     * Keeps only the digits of the phone number and, when it has at least 9 of them,
     * returns the last 9 digits prefixed with "0".
     */
    public static String moroccanPhoneNumber(String phoneNumber) {

        // Removes every non-digit, including a leading '+'; for example "+212 612-345678" becomes
        // "212612345678", which gives "0612345678". A null input throws NullPointerException.
        String normalizedPhoneNumber = phoneNumber.replaceAll("\\D", "");
        if (normalizedPhoneNumber.length() < 9)
            return normalizedPhoneNumber;
        else
            return "0" + normalizedPhoneNumber.substring(normalizedPhoneNumber.length() - 9);
    }



    /**
     * Transform the phone number as wanted for the usage on remote calls
     */
    public static String normalizedPhone(String phoneNumber) {
        // Null or empty input gives "".
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }

        // Only the first match changes: "0612345678" becomes "+212612345678". Other prefixes are
        // returned as they are.
        if (phoneNumber.startsWith("06")) {
            phoneNumber = phoneNumber.replaceFirst("06", "+2126");
        } else if (phoneNumber.startsWith("07")) {
            phoneNumber = phoneNumber.replaceFirst("07", "+2127");
        } else if (phoneNumber.startsWith("00212")) {
            phoneNumber = phoneNumber.replaceFirst("00212", "+212");
        }

        return phoneNumber;
    }

    /**
     * Format the phone number for display by adding spaces "06 12 34 56 78"
     */
    public static String phoneWithSpaces(String phoneNumber) {
        String tmpNormalizedPhone = normalizedPhone(phoneNumber);

        // Needs "+212" plus nine digits (13 characters); anything else comes back exactly as
        // passed in, not normalized.
        if(!tmpNormalizedPhone.startsWith("+212") || tmpNormalizedPhone.length() !=13 ){
            return phoneNumber;
        }

        //start by formatting the phone number alone without considering the "+212" part.


        String mobileNumberNormalized = tmpNormalizedPhone.substring(4);
        // First digit after "+212" gets a leading 0, then four pairs follow: "+212612345678" gives
        // "06 12 34 56 78".
        StringBuilder strBuilder = new StringBuilder();
        strBuilder
                .append("0")
                .append(mobileNumberNormalized, 0, 1)
                .append(" ");

        for(int i = 1 ; i<=mobileNumberNormalized.length()-2 ; i=i+2){
            strBuilder.append(mobileNumberNormalized, i, i + 2).append(" ");
        }

        // trim drops the space left after the last pair.
        return strBuilder.toString().trim();
    }

}
