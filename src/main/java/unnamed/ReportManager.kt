package unnamed

import android.util.Log

/**
 * Keeps the report entries of this run (the latest 200) and writes each to the log.
 */
class ReportManager private constructor() {

    companion object {
        private val manager = ReportManager()

        @JvmStatic
        fun getInstance(): ReportManager = manager
    }

    private val entries = ArrayDeque<ReportEntry>()

    @Synchronized
    fun save(entry: ReportEntry) {
        if (entries.size == 200) entries.removeFirst()
        entries.addLast(entry)
        Log.i("ReportManager", entry.toString())
    }
}
