/*
 * A singleton whose every call goes to EventBus.getDefault(), read afresh each time, so it shares
 * subscribers and sticky events with any other user of the default bus. getInstance, getDefault
 * and instance all return the same object.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus (EventBus's default bus): screens register, and tags such as
 * "main_show_trade_position" are posted as strings.
 */
class EventBusManager private constructor() {

    companion object {
        private val manager = EventBusManager()

        @JvmStatic
        fun getInstance(): EventBusManager = manager

        @JvmStatic
        fun getDefault(): EventBusManager = manager

        @get:JvmName("instance")
        val instance: EventBusManager
            get() = manager
    }

    private val bus: EventBus
        get() = EventBus.getDefault()

    fun sendEvent(tag: String) {
        bus.post(tag)
    }

    fun post(event: Any) {
        bus.post(event)
    }

    fun postSticky(event: Any) {
        bus.postSticky(event)
    }

    fun removeStickyEvent(event: Any) {
        bus.removeStickyEvent(event)
    }

    fun register(subscriber: Any) {
        // Checks first because EventBus throws when a subscriber registers twice.
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        bus.unregister(subscriber)
    }

    fun isRegistered(subscriber: Any): Boolean = bus.isRegistered(subscriber)
}
