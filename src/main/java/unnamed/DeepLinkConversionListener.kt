/*
 * Receives AppsFlyer conversion callbacks and, only when the payload marks a first launch, copies
 * recognised attribution keys into SpManager storage. The failure callbacks and the app-open
 * callback only log. The values cxd, cid, raf and agentAccountNum displace one another: each write
 * clears the others, so when several are present the one iterated last wins. A Livestream entry
 * also posts a sticky event.
 */
package unnamed

import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.page.StickyEvent
import com.appsflyer.AppsFlyerConversionListener

/**
 * 实现 AF conversion 回调接口。
 */
class DeepLinkConversionListener : AppsFlyerConversionListener {

    override fun onAttributionFailure(error: String?) {
        LogUtil.log("initAppsFlyer --- onAttributionFailure --- $error")
    }

    override fun onConversionDataSuccess(data: Map<String?, Any?>) {
        // 只取首次 deep link 关联的数据
        val isFirstLaunch = (data.containsKey("is_first_launch")
                && data["is_first_launch"] == "true")
        if (isFirstLaunch) {
            // Iteration order decides which attribution survives: for the keys cxd then raf, cxd
            // is stored first, then raf is stored and cxd is cleared.
            for (key: String? in data.keys) {
                when (key) {
                    "cxd" -> {
                        SpManager.setCxd(data[key].toString())
                        SpManager.setCid("")
                        SpManager.setRaf("")
                    }

                    "cid" -> {
                        SpManager.setCid(data[key].toString())
                        SpManager.setCxd("")
                        SpManager.setRaf("")
                    }

                    "raf" -> {
                        SpManager.setRaf(data[key].toString())
                        SpManager.setCxd("")
                        SpManager.setCid("")
                    }

                    "ls" -> SpManager.setLs(data[key].toString())
                    "cp" -> SpManager.setCp(data[key].toString())
                    "agentAccountNum" -> {
                        SpManager.setRaf("")
                        SpManager.setCxd("")
                        SpManager.setCid("")
                        SpManager.setAgentAccountNum(data[key].toString())
                    }
                    "Livestream" -> {
                        SpManager.setLivestream(data[key].toString())
                        // The event is sticky, so a subscriber that registers after this callback
                        // still receives it.
                        EventBusManager.getDefault().postSticky(StickyEvent("main_show_signals_item_live"))
                    }
                    "platform" -> SpManager.setRecommendOpeningType(data[key].toString())
                }
                LogUtil.log("initAppsFlyer conversion =${key + " " + data[key]}")
            }
        }
    }

    override fun onConversionDataFail(error: String?) {
        LogUtil.log("initAppsFlyer --- onConversionDataFail --- $error")
    }

    override fun onAppOpenAttribution(data: Map<String?, String?>) {
        for (key: String? in data.keys) {
            LogUtil.log("initAppsFlyer --- onAppOpenAttribution --- onAppOpen_attribute: $key = ${data[key]}")
        }
    }
}
