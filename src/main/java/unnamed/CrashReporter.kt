package unnamed

import android.util.Log

/**
 * Writes a caught error with its stack trace to the log.
 */
object CrashReporter {

    @JvmStatic
    fun log(e: Throwable) {
        Log.e("CrashReporter", Log.getStackTraceString(e))
    }
}
