package unnamed

import org.json.JSONObject

/** Sends a named event with its properties to the analytics SDK (through SensorsAnalyticsManager). */
object SensorsDataUtil {

    @JvmStatic
    fun trackEvent(eventName: String, properties: JSONObject? = null) {
        SensorsAnalyticsManager.INSTANCE.trackEvent(eventName, properties)
    }
}
