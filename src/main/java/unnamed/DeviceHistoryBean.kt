package unnamed

/** One sign-in of the user's account, as userDevice/getHistory lists it: the device, when, and from which IP. */
data class DeviceHistoryBean(
    var device: String? = null,
    var loginTime: Long? = null,
    var ip: String? = null,
)
