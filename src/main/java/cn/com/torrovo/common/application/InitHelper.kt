package cn.com.torrovo.common.application

import cn.com.torrovo.util.opt.PerfTraceUtil

/**
 * Start of the app's data once the first screen has a network: initialize() marks the app
 * launched and loads the start-up data (AppInitializer), start() opens the realtime feed.
 */
object InitHelper {

    fun initialize() {
        VauApplication.setAppLaunched()
        // With websocket_parallel the application has already started the data chain.
        if (!VauApplication.isWebsocketParallel()) {
            AppInitializer.restartInit()
        }
    }

    fun start() {
        PerfTraceUtil.markTrace(PerfTraceUtil.StartTrace.Perf_v6_InitHelper_St_Start_Connected)
        AppInitializer.startRealtimeFeed()
    }
}
