package unnamed

/**
 * One entry of the local connection log: when it was written, the formatted date, what happened
 * (e.g. "account:123  disconnect") and the user (phone, or the CRM user id for the copy-trading
 * socket).
 */
class LogData {
    var createdTime: String? = null
    var date: String? = null
    var details: String? = null
    var phone: String? = null
    var userId: String? = null
}
