package unnamed

/** Analytics of the orders tab's history entry. */
object HistoryTracker {

    /** The history entry was opened. */
    fun track() {
        SensorsAnalyticsManager.INSTANCE.trackEvent("OrderPage_History_Click")
    }
}
