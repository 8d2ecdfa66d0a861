package unnamed

/** The price ticks: EventBusHelper calls its listeners on each quote refresh. */
typealias PriceChangeManager = EventBusHelper

/** A listener of PriceChangeManager: onPriceChanged runs on each quote refresh. */
interface PriceChangeListener : Refreshable {

    fun onPriceChanged()

    override fun onRefresh() = onPriceChanged()
}
