package cn.com.torrovo.util.opt

import android.app.Application
import android.os.SystemClock
import android.util.Log
import cn.com.torrovo.common.application.VauApplication

/**
 * Start-up timing of debug builds: start() notes when the application began, and the posted
 * Task logs how long the main thread took until the application's start work was done.
 */
class PerfOptimizer private constructor() {

    private var startedAt = 0L

    fun start(app: Application) {
        startedAt = SystemClock.elapsedRealtime()
    }

    class Task(private val optimizer: PerfOptimizer) : Runnable {
        override fun run() {
            Log.d("PerfOptimizer", "application start " + (SystemClock.elapsedRealtime() - optimizer.startedAt) + "ms")
        }
    }

    companion object {
        /**
         * An optimizer in debug builds, null otherwise.
         */
        @JvmStatic
        fun attach(app: Application): PerfOptimizer? = if (VauApplication.isDebugMode()) PerfOptimizer() else null
    }
}
