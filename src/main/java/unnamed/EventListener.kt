package unnamed

/**
 * A page of the orders tab that reloads its list when the tab is pulled down: OrderFragment's
 * pull-to-refresh calls onRefresh on the page shown.
 */
interface EventListener {
    fun onRefresh()
}
