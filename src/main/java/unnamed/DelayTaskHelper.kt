package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs a task on the main thread after a delay (WsManager delays the KYC-level notice with it).
 */
class DelayTaskHelper {

    private val handler = Handler(Looper.getMainLooper())

    fun runDelayed(delayMillis: Long, task: () -> Unit) {
        handler.postDelayed({ task() }, delayMillis)
    }
}
