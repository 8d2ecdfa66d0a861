/*
 * Each method passes one message to android.util.Log at a fixed level; the untagged ones share the
 * tag TAG and the tagged ones take the caller's tag.
 */
package unnamed

import android.util.Log

/**
 * The newer screens' log helper: tagged or untagged messages to android.util.Log.
 */
object LogUtil {

    private const val TAG = "LogUtil"

    @JvmStatic
    fun d(tag: String, msg: String?) {
        // A null msg is logged as the text "null", because Kotlin's toString on a null reference
        // returns that string; the same holds in every method here.
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun w(msg: String?) {
        Log.w(TAG, msg.toString())
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun warn(msg: String?) {
        Log.w(TAG, msg.toString())
    }

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun logError(e: Throwable) {
        Log.e(TAG, e.message.toString(), e)
    }
}
