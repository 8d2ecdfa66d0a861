package unnamed

/**
 * What the change-of-number screen hands the code screen (VerificationActivity.launcher): the new
 * number (userName, telCode, countryCode) the code went to, the login password, and the screen it
 * comes from (fromType 0: change of number).
 */
class VerificationInputData(
    var userName: String? = null,
    var password: String? = null,
    var countryCode: String? = null,
    var telCode: String? = null,
    var fromType: Int = 0
)
