/*
 * Pulls numbers out of free text two ways: the first signed decimal as a float, or all digits
 * joined into a non-negative int. Null or no number gives zero.
 */
package app.text;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NumberParser {
    public static final Pattern NUMBER_PATTERN = Pattern.compile("[+-]?\\d+(\\.\\d+)?");

    public static float parseFirstFloat(String text) {
        if (text == null) return 0f;
        Matcher matcher = NUMBER_PATTERN.matcher(text);
        // Only the first match counts, so "v2.5 of 3" gives 2.5; in "3." the dot is left out.
        if (matcher.find()) {
            String numberStr = matcher.group();
            if (!numberStr.isEmpty()) return Float.parseFloat(numberStr);
        }
        return 0f;
    }

    public static int parseDigitsInt(String text) {
        if (text == null) return 0;
        // Every digit is joined, so "1,234 pages" gives 1234 and "-5" gives 5; digits past the int
        // range give the largest int.
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > 0) return new BigInteger(digits).min(BigInteger.valueOf(Integer.MAX_VALUE)).intValue();
        return 0;
    }


}
