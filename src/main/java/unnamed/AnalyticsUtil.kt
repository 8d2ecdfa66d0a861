package unnamed

import org.json.JSONObject

/** Analytics events by name with their properties (SensorsDataUtil). */
object AnalyticsUtil {

    @JvmStatic
    fun track(eventName: String, properties: JSONObject? = null) = SensorsDataUtil.trackEvent(eventName, properties)
}
