package unnamed

import android.os.SystemClock
import android.util.Log

/**
 * Times a named piece of work: startTrace begins the trace, stop() logs how long it took.
 */
object FirebaseTraceUtil {

    class Trace(private val name: String) {
        private val start = SystemClock.elapsedRealtime()

        fun stop() {
            Log.d("FirebaseTrace", name + " " + (SystemClock.elapsedRealtime() - start) + "ms")
        }
    }

    fun startTrace(name: String): Trace = Trace(name)
}
