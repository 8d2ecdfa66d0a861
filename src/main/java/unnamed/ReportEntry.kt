package unnamed

/**
 * One entry of the start-up report: when it was written, the user type and what happened.
 */
class ReportEntry {
    private var timestamp = ""
    private var date = ""
    private var content = ""
    private var userType = 0

    fun setTimestamp(value: String) {
        timestamp = value
    }

    fun setDate(value: String) {
        date = value
    }

    fun setContent(value: String) {
        content = value
    }

    fun setUserType(value: Int) {
        userType = value
    }

    override fun toString(): String = "$date ($timestamp) userType:$userType  $content"
}
