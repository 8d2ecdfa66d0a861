package unnamed

/** The quote-refresh ticker its EventBusListeners are added to: EventBusHelper's. */
typealias ListenerManager = EventBusHelper
