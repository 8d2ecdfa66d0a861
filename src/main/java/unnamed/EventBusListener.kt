package unnamed

/** A listener of ListenerManager: onCallback runs on each quote refresh. */
interface EventBusListener : Refreshable {

    fun onCallback()

    override fun onRefresh() = onCallback()
}
