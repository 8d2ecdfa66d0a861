package unnamed

import cn.com.valbenia.common.view.timeSelection.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.Date

/** Date text of the history filters, in the patterns the callers give (SimpleDateFormat). */
object DateFormatter {

    @JvmStatic
    fun format(date: Date?, pattern: String): String? = DateUtil.format(date, pattern)

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = DateUtil.format(date, pattern)

    @JvmStatic
    fun getDateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern)

    /** text read with pattern; null when it can't be read. */
    @JvmStatic
    fun parse(text: String?, pattern: String): Date? = DateUtil.parse(text, pattern)

    /** text read with pattern from and written with pattern to; null when it can't be read. */
    @JvmStatic
    fun reformat(text: String?, from: String, to: String): String? =
        DateUtil.parse(text, from)?.let { DateUtil.format(it, to) }
}
