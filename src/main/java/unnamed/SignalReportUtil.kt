package unnamed

import android.util.Log

/**
 * Keeps the connection reports of this run (the latest 50) and writes each to the log.
 */
class SignalReportUtil private constructor() {

    companion object {
        private val util = SignalReportUtil()

        @JvmStatic
        fun getInstance(): SignalReportUtil = util
    }

    private val reports = ArrayDeque<SignalReportData>()

    fun report(data: SignalReportData) {
        if (reports.size == 50) reports.removeFirst()
        reports.addLast(data)
        Log.i("SignalReport", data.toString())
    }
}
