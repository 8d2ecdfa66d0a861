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

    /** A socket time in seconds, given as text, as "yyyy-MM-dd HH:mm:ss" read in UTC; "" for "0" or blank. */
    public static String getSocketDateToString(String time) {
        if (time == null || time.trim().isEmpty() || "0".equals(time)) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new Date(Long.parseLong(time) * 1000L));
    }

    /** The spread in points: ask 1.10020, bid 1.10000 and digits 5 give "20". */
    public static String getSpread(float ask, float bid, int digits) {
        return String.valueOf(Math.round(Math.abs(ask - bid) * Math.pow(10, digits)));
    }

    /** The time the given number of minutes before now, in seconds (a chart request's "from"). */
    public static long frontDateLong(int minutes) {
        return (System.currentTimeMillis() - minutes * 60L * 1000L) / 1000L;
    }

    /** The day the given number of days from today (negative: before today), as "yyyy-MM-dd". */
    public static String getBeforeDate(int days) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    /** Whole days from a day written "yyyy-MM-dd" (a time may follow) to today; 0 when it cannot be read. */
    public static int getBeforeToTodayDay(String date) {
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            Date today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(getNowTime("yyyy-MM-dd"));
            return (int) Math.round((today.getTime() - day.getTime()) / 86400000d);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The time in ms of a date written "yyyy-MM-dd HH:mm:ss"; 0 when it cannot be read. */
    public static long getDateToStamp(String time) {
        return Long.parseLong(getTimeStr(time, "yyyy-MM-dd HH:mm:ss"));
    }

    /** Now less 18 years, in ms: the latest birth date of an adult (the date pickers' upper bound). */
    public static long getAdultTime() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.YEAR, -18);
        return calendar.getTimeInMillis();
    }

    /** The time in ms of a date written "yyyy-MM-dd HH:mm:ss" (the history ranges); 0 when it cannot be read. */
    public static long getTime(String time) {
        return getDateToStamp(time);
    }

    /** Now, in the given pattern. */
    public static String getNowDate(String pattern) {
        return getNowTime(pattern);
    }

    /** The day the given number of days before today, in the given pattern. */
    public static String getTheDayBefore(int days, String pattern) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /** A day as "dd/MM/yyyy", the form the calendar screens read back from the filters. */
    public static String getDateFormatEN(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
    }
}
