package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The quote time (lasttime, seconds of the server's clock, as DateUtils.getSocketDateToString reads it) in a pattern. */
object TimeFormatUtils {
    fun formatLastTime(lasttime: String?, pattern: String = "MM/dd HH:mm:ss"): String {
        val seconds = lasttime?.toLongOrNull() ?: return ""
        return SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(seconds * 1000L))
    }
}
