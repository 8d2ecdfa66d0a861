package cn.com.torrovo.util.opt

import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

/**
 * Start-up performance sampling: each StartTrace names a span from one point of the start to
 * another. trace/startTrace open a span, stopTrace closes it and logs its length. The spans of
 * a start carry a flag in the intents, so only a start that began at the application samples.
 */
object PerfTraceUtil {

    enum class StartTrace {
        Perf_v6_Start_AppCreate_TradeFirst,
        Perf_v6_Start_AppCreate_SplashCreate,
        Perf_v6_Start_SplashCreate_SplashFirst,
        Perf_v6_Start_SplashFirst_StartMain,
        Perf_v6_Start_StartMain_MainCreate,
        Perf_v6_Start_MainFirst_TradeFirst,
        Perf_v6_InitHelper_Start_Connected,
        Perf_v6_InitHelper_St_Start_Connected,
        Perf_v6_Order_Create_First,
        Perf_v6_Order_St_Create_First,
        Perf_v6_Order_St_First_Finish,
        Perf_v6_Profile_Create_First,
        Perf_v6_Profile_First_Finish
    }

    private const val TAG = "PerfTrace"
    private const val TRACE_FLAG_KEY = "perf_trace_flag"
    private val started = HashMap<StartTrace, Long>()

    fun getTraceFlagKey(): String = TRACE_FLAG_KEY

    fun hasTraceFlag(intent: Intent?): Boolean = intent?.hasExtra(TRACE_FLAG_KEY) == true

    /**
     * Opens a span that starts at the application, so it is always sampled.
     */
    fun trace(trace: StartTrace) {
        started[trace] = SystemClock.elapsedRealtime()
    }

    fun startTrace(trace: StartTrace, intent: Intent? = null) {
        if (intent == null || hasTraceFlag(intent) || started.isNotEmpty()) {
            started[trace] = SystemClock.elapsedRealtime()
        }
    }

    fun stopTrace(trace: StartTrace, intent: Intent? = null) {
        val start = started.remove(trace) ?: return
        Log.d(TAG, trace.name + " " + (SystemClock.elapsedRealtime() - start) + "ms")
    }

    /** Stops the span when the view first draws (a page's span from its creation to its first frame). */
    fun stopTrace(view: View, trace: StartTrace, intent: Intent?) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                stopTrace(trace, intent)
                return true
            }
        })
    }

    fun markTrace(trace: StartTrace) {
        Log.d(TAG, trace.name + " at " + SystemClock.elapsedRealtime())
    }

    /**
     * When the view first draws, the span ending at the first frame stops and the next starts.
     */
    fun traceFirstFrame(view: View, stop: StartTrace, next: StartTrace, intent: Intent? = null) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                stopTrace(stop, intent)
                startTrace(next, intent)
                return true
            }
        })
    }
}
