package unnamed

/**
 * A history screen's answer to its time filter: time is the chosen window (start, end) in
 * yyyy-MM-dd HH:mm:ss, selectedTimeType the name of the chosen option.
 */
interface TimeFilterListener {
    fun updateTimeFilter(time: Pair<String, String>, selectedTimeType: String)
}

/** The other version's name of TimeFilterListener. */
typealias TimeFilterCallback = TimeFilterListener
