package unnamed

/**
 * What the presenter of the copied-strategies (open) list asks of its screen.
 */
interface StCopyTradingPositionsOpenView {

    fun showLoading()

    fun hideLoading()

    /** The followed strategies changed; rows are refreshed in place. */
    fun onDataUpdated()

    /** A copy was stopped and its positions closed (isSuccess: some could not close at once). */
    fun onPositionsClosed(isSuccess: Boolean)

    /** Copying was paused (true) or resumed (false). */
    fun showSuccessDialog(isPaused: Boolean)
}
