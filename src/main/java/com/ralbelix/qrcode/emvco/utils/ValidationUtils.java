package com.ralbelix.qrcode.emvco.utils;

import com.ralbelix.qrcode.emvco.exceptions.UnknownTagException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Method used for various checks.
 */
public class ValidationUtils {

    /**
     * Check if a given {@link  CharSequence} is truly a {@link Number} form.
     *
     * @param s input {@link CharSequence}
     * @return true if the {@link CharSequence} is a {@link Number} form, false otherwise.
     */
    public static boolean isNumeric(final CharSequence s) {
        // Null and empty input count as non-numeric, so "" never passes as a number.
        if (s == null || s.length() == 0) {
            return false;
        }

        int len = s.length();
        for (int i = 0; i < len; i++) {
            // Character.isDigit accepts Unicode digits from other scripts, not only ASCII 0-9, and
            // a leading sign or decimal point makes the result false.
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if a given {@link CharSequence} is empty. ie null or 0 length.
     *
     * @param input input {@link CharSequence}
     * @return true if the {@link CharSequence} is null or 0 length, false otherwise.
     */
    public static boolean isStringEmpty(final CharSequence input) {
        return input == null || input.length() == 0;
    }

    /**
     * Check if a given tag string is a valid tag identifier.
     *
     * @param tag a string tag
     * @return the given tag if it is a valid tag identifier.
     * @throws UnknownTagException if the tag is invalid.
     */
    public static String isValidTagString(final String tag) throws UnknownTagException {

        // A tag must be exactly two digits, e.g. "05" passes while "5" and "105" are rejected.
        final Pattern pattern = Pattern.compile("^\\d{2}$");

        // A null tag makes matcher throw NullPointerException, not UnknownTagException.
        final Matcher matcher = pattern.matcher(tag);
        if (!matcher.matches()) {
            throw new UnknownTagException(tag);
        }
        return tag;
    }

    /**
     * Check if a given tag string lies within a range.
     *
     * @param tagStr a string tag
     * @param min the minimum boundary of the range.
     * @param max the maximum boundary of the range.
     * @return true if the given tag lie within the given range.
     * @throws UnknownTagException if the given tag string is not valid.
     */
    public static boolean isValidTagStringWithinRange(final String tagStr, final int min, final int max) throws UnknownTagException {
        try {
            final int i = Integer.parseInt(tagStr);
            // Both bounds are inclusive: with min 2 and max 51, tags "02" and "51" are inside the
            // range. The max + 1 wraps to a negative number when max is Integer.MAX_VALUE.
            return i > (min - 1) && i < (max + 1);
        } catch (Exception e) {
            // Any parse failure, including a null or non-numeric tagStr, becomes
            // UnknownTagException.
            throw new UnknownTagException(String.format("%1$s is not a valid tag number.", tagStr));
        }
    }

    /**
     * Check if a value is null.
     *
     * @param value some value
     * @param <T> some generic class type
     * @return the value
     * @throws NullPointerException if a value is null.
     */
    public static <T> T notNull(final T value) {
        // Throws with no message, so the stack trace is the only clue to which argument was null.
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
