package unnamed

/**
 * A screen whose values are redrawn on each tick of EventBusHelper while it is a listener there.
 */
interface Refreshable {
    fun onRefresh()
}
