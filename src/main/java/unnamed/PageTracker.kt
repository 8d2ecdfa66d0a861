package unnamed

import cn.com.torrovo.common.application.AppForegroundMonitor
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Page-tracking collector: the app's start on each return to the foreground and its end, with
 * the seconds spent in the foreground, on each move to the background.
 */
class PageTracker : AppForegroundMonitor.Callback {

    private var foregroundAt = 0L

    override fun onForeground() {
        foregroundAt = System.currentTimeMillis()
        SensorsDataAPI.sharedInstance().track("\$AppStart")
    }

    override fun onBackground() {
        val seconds = (System.currentTimeMillis() - foregroundAt) / 1000.0
        SensorsDataAPI.sharedInstance().track("\$AppEnd", JSONObject().put("event_duration", seconds))
    }
}
