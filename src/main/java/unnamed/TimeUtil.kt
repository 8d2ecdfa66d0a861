package unnamed

import cn.com.valbenia.common.view.timeSelection.utils.DateUtil
import java.util.Calendar
import java.util.Date

/**
 * Time formatting of the T code, over the app's DateUtil.
 */
object TimeUtil {

    fun formatCurrentTime(pattern: String): String = DateUtil.format(Date(), pattern)

    /** The time (millis) in the pattern, e.g. "dd/MM/yyyy". */
    fun formatDate(millis: Long, pattern: String): String = DateUtil.format(Date(millis), pattern)

    @JvmStatic
    fun getInstance(): TimeUtil = this

    /** Whether the time falls on a Saturday or Sunday (in the device's time zone). */
    fun isWeekend(millis: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_WEEK)
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY
    }
}
