package unnamed

import android.os.Handler
import android.os.Looper

/**
 * The app's global heartbeat: every period it posts "app_heartbeat" on the event bus, for the
 * parts of the app that refresh on a beat. Starting again replaces the running beat.
 */
object HeartbeatScheduler {

    private val handler = Handler(Looper.getMainLooper())
    private var beat: Runnable? = null

    @JvmStatic
    fun start(periodSeconds: Int) {
        stop()
        val task = object : Runnable {
            override fun run() {
                EventBusManager.getInstance().sendEvent("app_heartbeat")
                handler.postDelayed(this, periodSeconds * 1000L)
            }
        }
        beat = task
        handler.postDelayed(task, periodSeconds * 1000L)
    }

    @JvmStatic
    fun stop() {
        beat?.let { handler.removeCallbacks(it) }
        beat = null
    }
}
