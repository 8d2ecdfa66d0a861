package unnamed

/**
 * One connection report: when it was made, the device and the account it concerns.
 */
class SignalReportData {
    private var timestamp = ""
    private var dateTime = ""
    private var deviceInfo = ""
    private var accountId = ""

    fun setTimestamp(value: String) {
        timestamp = value
    }

    fun setDateTime(value: String) {
        dateTime = value
    }

    fun setDeviceInfo(value: String) {
        deviceInfo = value
    }

    fun setAccountId(value: String) {
        accountId = value
    }

    override fun toString(): String = "$dateTime ($timestamp) account:$accountId  $deviceInfo"
}
