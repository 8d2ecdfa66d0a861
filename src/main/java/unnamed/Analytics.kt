package unnamed

import android.os.Bundle
import cn.com.torrovo.common.application.VauApplication
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs a named app event (with optional parameters) to Firebase Analytics. */
object Analytics {

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?>? = null) {
        val bundle = params?.let { map -> Bundle().apply { map.forEach { (k, v) -> putString(k, v?.toString()) } } }
        FirebaseAnalytics.getInstance(VauApplication.context).logEvent(name, bundle)
    }

    @JvmStatic
    fun logEvent(name: String, params: Bundle) {
        FirebaseAnalytics.getInstance(VauApplication.context).logEvent(name, params)
    }

    @JvmStatic
    fun logEventWithParams(name: String, params: Bundle) = logEvent(name, params)

    /** Tracks a named event with its properties (SensorsData). */
    @JvmStatic
    fun trackEvent(name: String, properties: org.json.JSONObject) = SensorsAnalyticsManager.INSTANCE.trackEvent(name, properties)

    /** Logs a named app event with its parameters (logEvent). */
    @JvmStatic
    fun trackEvent(name: String, params: Map<String, Any?>? = null) = logEvent(name, params)

    /** Ties the SensorsData user to the event id the account-opening step answered with. */
    @JvmStatic
    fun loginWithEmail(email: String?) = SensorsAnalyticsManager.INSTANCE.loginWithEmail(email)

    /** Logs a named app event with no parameters. */
    @JvmStatic
    fun logSimpleEvent(name: String) = logEvent(name)

    /** Tracks a named event with no properties (SensorsData). */
    @JvmStatic
    fun track(name: String) = trackEvent(name, org.json.JSONObject())
}
