package unnamed

/** Page and click events of the account-opening guide, logged as the app's other events are (Analytics). */
object TrackHelper {

    fun trackEvent(name: String, params: Map<String, Any?>) = Analytics.logEvent(name, params)
}
