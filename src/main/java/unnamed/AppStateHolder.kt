package unnamed

/**
 * State of the app process: the device state set at start (1 on devices whose system stops
 * background apps, so the app reconnects when it returns).
 */
object AppStateHolder {

    @Volatile
    private var deviceState = 0

    @JvmStatic
    fun setState(value: Int) {
        deviceState = value
    }
}
