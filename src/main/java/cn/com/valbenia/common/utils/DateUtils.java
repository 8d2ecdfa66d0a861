package cn.com.valbenia.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text in the device's time zone.
 */
public class DateUtils {

    /** Now, in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String getNowTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /** The time in ms, as text, of a date written in the given pattern; "0" when it cannot be read. */
    public static String getTimeStr(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(time);
            return String.valueOf(date == null ? 0 : date.getTime());
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    /** A time in ms, given as text, written in the given pattern. */
    public static String getStrTime(String time, String pattern) {
        return getLongTime(Long.parseLong(time), pattern);
    }

    /** A time in ms written in the given pattern. */
    public static String getLongTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }
}
