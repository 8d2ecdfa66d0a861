package unnamed

import android.os.Handler
import android.os.Looper
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's event bus (EventBus's default bus) plus the refresh ticker of the quote screens:
 * while started (the app is in the foreground) each added Refreshable gets onRefresh on the main
 * thread every REFRESH_INTERVAL ms.
 */
class EventBusHelper private constructor() {

    companion object {
        private const val REFRESH_INTERVAL = 333L
        private val helper = EventBusHelper()

        @JvmStatic
        fun getInstance(): EventBusHelper = helper

        @JvmStatic
        fun getDefault(): EventBusHelper = helper

        /** The same helper, in the property form the newer screens reach it by. */
        @get:JvmName("instance")
        val instance: EventBusHelper
            get() = helper
    }

    private val bus: EventBus
        get() = EventBus.getDefault()
    private val listeners = CopyOnWriteArrayList<Refreshable>()
    private val handler = Handler(Looper.getMainLooper())
    private var started = false

    private val tick = object : Runnable {
        override fun run() {
            listeners.forEach { it.onRefresh() }
            schedule()
        }
    }

    fun post(event: Any) {
        bus.post(event)
    }

    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        bus.unregister(subscriber)
    }

    fun addListener(listener: Refreshable) {
        if (!listeners.contains(listener)) listeners.add(listener)
        schedule()
    }

    fun removeListener(listener: Refreshable) {
        listeners.remove(listener)
    }

    fun start() {
        started = true
        schedule()
    }

    fun stop() {
        started = false
        handler.removeCallbacks(tick)
    }

    // Ticks only while started and someone listens, so an idle app posts nothing.
    private fun schedule() {
        handler.removeCallbacks(tick)
        if (started && listeners.isNotEmpty()) handler.postDelayed(tick, REFRESH_INTERVAL)
    }
}
