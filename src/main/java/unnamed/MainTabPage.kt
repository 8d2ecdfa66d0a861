package unnamed

/**
 * A page of the main screen's tabs: it redraws for the sign-in state (refreshLoginState), and
 * setupHistoryClick wires its history entry, if it has one.
 */
interface MainTabPage {
    fun refreshLoginState()

    fun setupHistoryClick() {}
}
