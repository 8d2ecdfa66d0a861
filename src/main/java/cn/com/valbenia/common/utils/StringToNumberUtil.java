/*
 * Trims the text and parses it as a double, int or long. When the text is not a plain integer, the
 * int and long forms fall back to the double reading and drop the fraction.
 */
package cn.com.valbenia.common.utils;

/**
 * Reads numbers sent as text; blank or malformed text reads as 0.
 */
public class StringToNumberUtil {

    public static double StringToDouble(String str) {
        try {
            return str == null || str.trim().isEmpty() ? 0 : Double.parseDouble(str.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int StringToInt(String str) {
        try {
            return str == null || str.trim().isEmpty() ? 0 : Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            // For example, "12.9" gives 12, and "1,234" gives 1234 because the double path strips
            // commas.
            return (int) StringToDouble(str);
        }
    }

    public static long StringToLong(String str) {
        try {
            return str == null || str.trim().isEmpty() ? 0 : Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return (long) StringToDouble(str);
        }
    }
}
