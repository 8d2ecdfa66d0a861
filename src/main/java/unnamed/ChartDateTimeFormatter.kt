package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The K-line chart's time labels, "MM/dd HH:mm". */
class ChartDateTimeFormatter : TimeFormatter {
    private val format = SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH)

    override fun format(date: Date): String = format.format(date)
}
