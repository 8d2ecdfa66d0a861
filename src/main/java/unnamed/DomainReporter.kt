package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Reports a failed or switched domain to analytics: the business, the domain and protocol, the
 * URL that failed and whether the domain was the default one ("0") or a switched one ("1").
 */
object DomainReporter {

    fun report(event: String, bizName: String, domain: String?, protocol: String, url: String?, isSwitched: String) {
        val properties = JSONObject()
            .put("biz_name", bizName)
            .put("domain", domain ?: "")
            .put("protocol", protocol)
            .put("url", url ?: "")
            .put("is_switched", isSwitched)
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
