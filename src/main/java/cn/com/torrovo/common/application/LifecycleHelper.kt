/*
 * Keeps a list of resume listeners and hooks one lifecycle callback into the application the first
 * time a listener is added. From then on, every resumed activity reaches each listener. The three
 * log hooks only write debug-level lines under the LifecycleHelper tag.
 */
package cn.com.torrovo.common.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import unnamed.AppContextProvider

/**
 * Debug-build hooks of the start-up data chain: logs when it starts and how the products
 * ended, and tells registered listeners each time a screen resumes.
 */
object LifecycleHelper {

    interface OnResumeListener {
        fun onResume()
    }

    private const val TAG = "LifecycleHelper"
    private val resumeListeners = ArrayList<OnResumeListener>()
    /**
     * Set on the first registration, so the callback is added to the application once, however
     * many listeners register.
     */
    private var registered = false

    fun registerResumeListener(listener: OnResumeListener) {
        // The same listener added twice is kept twice and is called twice on each resume.
        resumeListeners.add(listener)
        if (registered) return
        registered = true
        AppContextProvider.getApp().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // A copy is iterated, so a listener may register another here. The new one is
                // first called on the next resume.
                ArrayList(resumeListeners).forEach { it.onResume() }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun onInitStart() {
        Log.d(TAG, "init start")
    }

    fun onProductsLoaded() {
        Log.d(TAG, "products loaded")
    }

    fun onProductsFailed() {
        Log.d(TAG, "products failed")
    }
}
