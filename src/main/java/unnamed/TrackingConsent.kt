package unnamed

/**
 * Whether analytics may track this device; set once the advertising id has been stored.
 */
object TrackingConsent {

    @Volatile
    private var granted = false

    @JvmStatic
    fun setConsent(granted: Boolean) {
        this.granted = granted
    }
}
