package unnamed

import java.util.Date

/**
 * Dates of the newer screens as text, over the app's DateUtil: an epoch time in milliseconds in
 * the device's time zone.
 */
object DateUtil {

    @JvmStatic
    fun format(time: Long, pattern: String): String =
        cn.com.valbenia.common.view.timeSelection.utils.DateUtil.format(Date(time), pattern)

    @JvmStatic
    fun formatTime(time: Long, pattern: String): String = format(time, pattern)
}
