package unnamed

import org.json.JSONObject

/** Reports the time option chosen in a history filter to analytics. */
object TimeFilterTracker {

    @JvmStatic
    fun track(selectedTimeType: String) {
        SensorsDataUtil.trackEvent("history_time_filter", JSONObject().put("time_type", selectedTimeType))
    }
}
