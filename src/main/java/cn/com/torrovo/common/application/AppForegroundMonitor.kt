/*
 * Counts started activities in one shared monitor. from() builds it, register() adds callbacks and
 * start() hooks it into the application, after which the count drives the callbacks. Callbacks
 * registered before or after start() are all reached on the next transition.
 */
package cn.com.torrovo.common.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells its callbacks when the app comes to the foreground (its first started activity) and
 * goes to the background (its last activity stopped). It follows the activities once start()
 * has run.
 */
class AppForegroundMonitor private constructor(private val app: Application) : Application.ActivityLifecycleCallbacks {

    interface Callback {
        fun onForeground()
        fun onBackground()
    }

    companion object {
        private var monitor: AppForegroundMonitor? = null

        /**
         * The first Application passed in builds the only monitor. Later calls return that monitor
         * and ignore their argument.
         */
        fun from(app: Application): AppForegroundMonitor =
            monitor ?: AppForegroundMonitor(app).also { monitor = it }
    }

    private val callbacks = ArrayList<Callback>()
    private var startedCount = 0
    private var started = false

    fun register(callback: Callback) {
        callbacks.add(callback)
    }

    fun start() {
        // The guard stops a second registration, which would count each start and stop twice.
        if (started) return
        started = true
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * A copy of the list is iterated, so a callback may register another. Example: A starts (1,
     * foreground), B starts (2), A stops (1), B stops (0, background).
     */
    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) ArrayList(callbacks).forEach { it.onForeground() }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) ArrayList(callbacks).forEach { it.onBackground() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
