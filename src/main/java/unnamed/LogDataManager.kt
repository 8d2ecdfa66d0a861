package unnamed

/**
 * The local connection log that WsManager writes a LogData to on each disconnect of a logged-in
 * user. The newest MAX_SIZE entries are kept.
 */
class LogDataManager private constructor() {

    private val entries = ArrayList<LogData>()

    @Synchronized
    fun insert(logData: LogData) {
        entries.add(logData)
        if (entries.size > MAX_SIZE) entries.removeAt(0)
    }

    companion object {
        private const val MAX_SIZE = 200
        private val instance = LogDataManager()

        @JvmStatic
        fun getInstance(): LogDataManager = instance
    }
}
