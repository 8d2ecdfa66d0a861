package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Trading-session time helpers: a product's trade times are one entry per week day (Sunday
 * first), each a list of "HH:mm-HH:mm" ranges.
 */
object TradeTimeUtil {

    /** The index of the time's week day in a product's trade-time list (Sunday = 0). */
    fun findSessionIndex(millis: Long): Int =
        Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY

    /** The time with its seconds and milliseconds dropped. */
    fun normalizeToMinute(millis: Long): Long = millis - millis % 60_000L

    fun formatTimeOfDay(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(millis)

    /** "9:5" or "09:05" as "09:05", so times compare as text. */
    fun parseTimeOfDay(time: String): String {
        val parts = time.trim().split(":")
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: 0
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)
    }
}
