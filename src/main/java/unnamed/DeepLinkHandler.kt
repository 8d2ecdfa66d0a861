/*
 * Sets up AppsFlyer for the application and turns the deep links it reports into attribution
 * values stored in SpManager. initAppsFlyer registers a deep link listener that forwards to
 * handleDeepLink and stores the AppsFlyer UID. It then calls init with the API key and a
 * DeepLinkConversionListener, enables Sensors third-party attribution and finally calls start. On
 * a FOUND result, handleDeepLink first stores invite or resource codes from deep_link_value. It
 * then clears the cached attribution fields and refills them from the click event. Other results
 * are only logged.
 */
package unnamed

import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.page.StickyEvent
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.sensorsdata.analytics.android.thirdparty.SensorsThirdParty
import com.sensorsdata.analytics.android.thirdparty.bean.SAThirdPartyName

/**
 * 处理 AppsFlyer Deep Link 的逻辑。
 */
object DeepLinkHandler {

    fun initAppsFlyer(application: VauApplication) {
        // Any exception during setup is caught and printed, so the app carries on without
        // attribution instead of failing.
        try {
            // 初始化Appsflyer
            val af = AppsFlyerLib.getInstance()
            val listener = DeepLinkConversionListener() // 初始化 AF conversion 回调接口
            // The deep link subscription and the conversion listener are both in place before
            // start is called at the end.
            af.subscribeForDeepLink(object : DeepLinkListener {
                override fun onDeepLinking(result: DeepLinkResult) {
                    // 处理 deep link 逻辑
                    handleDeepLink(result)
                }
            })
            //初始化af标识码
            SpManager.setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(application))
            // 调用 init 方法
            af.init(AppUrlConfig.getApiKey(), listener, application)
            //初始化神策第三方归因
            SensorsThirdParty.share(SAThirdPartyName.APPSFLYER)
            // 调用start 方法
            af.start(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 统一处理 Deep Link 逻辑。
     *
     * @param result DeepLinkResult 数据
     */
    private fun handleDeepLink(result: DeepLinkResult) {
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                // This is cleared on every found link, so a resource code from an earlier link
                // does not carry over when the new link has no rs- part.
                SpManager.setResourceCodeRegister("")

                // 解析到 deep link，进行特殊处理
                val deepLinkValue: String? = result.deepLink.getStringValue("deep_link_value")

                if (deepLinkValue?.isNotEmpty() == true) {
                    // Each part is matched in the order code-, mt4id-, rs-, platform-, and each
                    // drop count equals its prefix length. For example, "code-AB12|rs-77" stores
                    // invite code AB12 and resource code 77.
                    val inviteCodeSplit = deepLinkValue.split("|").toTypedArray()
                    for (inviteCode: String? in inviteCodeSplit) {
                        if (inviteCode?.isNotEmpty() == true) {
                            if (inviteCode.contains("code-")) {
                                SpManager.setInviteCodeRegister(inviteCode.drop(5))
                            }else if(inviteCode.contains("mt4id-")){
                                SpManager.setInviteCodeRegister(inviteCode.drop(6))
                            } else if (inviteCode.contains("rs-")) {
                                SpManager.setResourceCodeRegister(inviteCode.drop(3))
                            } else if (inviteCode.contains("platform-")) {
                                SpManager.setRecommendOpeningType(inviteCode.drop(9))
                            }
                        }
                    }
                }


                //每次归因点击值都清空SP里缓存的归因值
                resetStoredValues()

                // The reset just above leaves the invite codes, the resource code and the opening
                // type alone, so the values parsed before it survive.
                val deepLinkObj = result.deepLink
                LogUtil.log("initAppsFlyer --- The DeepLink data is: \" + $deepLinkObj")

                val isDeferred = deepLinkObj.isDeferred

                // A deferred link reads only deep_link_value from the click event, while a direct
                // link scans the value of every key in the click event.
                if (isDeferred == true) {
                    val clickEvent = deepLinkObj.clickEvent
                    val deep_link_value = clickEvent["deep_link_value"]
                    // Parts are matched by prefix in a fixed order. raf clears cxd and cid, and
                    // agentAccountNum clears all three, but cxd and cid only clear raf, so both
                    // can be kept. For example, "cxd-1|cid-2" stores cxd 1 and cid 2, while
                    // "cxd-1|raf-3" ends with raf 3 and an empty cxd.
                    val split = deep_link_value.toString().split("|").toTypedArray()
                    for (s: String? in split) {
                        if (s!!.startsWith("cxd")) {
                            // replace removes the prefix wherever it appears in the part, not only
                            // at its start.
                            SpManager.setCxd(s.replace("cxd-", ""))
                            SpManager.setRaf("")
                        } else if (s.startsWith("cid")) {
                            SpManager.setCid(s.replace("cid-", ""))
                            SpManager.setRaf("")
                        } else if (s.startsWith("raf")) {
                            SpManager.setRaf(s.replace("raf-", ""))
                            SpManager.setCxd("")
                            SpManager.setCid("")
                        } else if (s.startsWith("ls")) {
                            SpManager.setLs(s.replace("ls-", ""))
                        } else if (s.startsWith("cp")) {
                            SpManager.setCp(s.replace("cp-", ""))
                        }else if(s.startsWith("agentAccountNum")){
                            SpManager.setCxd("")
                            SpManager.setCid("")
                            SpManager.setRaf("")
                            SpManager.setAgentAccountNum(s.replace("agentAccountNum-", ""))
                        }else if(s.startsWith("Livestream")){
                            SpManager.setLivestream(s.replace("Livestream-",""))
                            // The event is sticky, so a screen that subscribes later still sees
                            // the live signal request.
                            EventBusManager.getDefault().postSticky(StickyEvent("main_show_signals_item_live"))
                        }else if(s.startsWith("platform")){
                            SpManager.setRecommendOpeningType(s.replace("platform-", ""))
                        }
                    }
                } else {
                    // Every key goes through the same prefix rules as the deferred branch, so the
                    // parts of a later key can overwrite or clear values set by an earlier key.
                    val keyIterator = deepLinkObj.clickEvent.keys()
                    while (keyIterator.hasNext()) {
                        val key = keyIterator.next()
                        val oo = deepLinkObj.clickEvent[key]
                        val split = oo.toString().split("|").toTypedArray()
                        LogUtil.log("initAppsFlyer --- The DeepLink KEY is: \" + " + listOf<String?>(*split))
                        for (s: String? in split) {
                            if (s!!.startsWith("cxd")) {
                                SpManager.setCxd(s.replace("cxd-", ""))
                                SpManager.setRaf("")
                            } else if (s.startsWith("cid")) {
                                SpManager.setCid(s.replace("cid-", ""))
                                SpManager.setRaf("")
                            } else if (s.startsWith("raf")) {
                                SpManager.setRaf(s.replace("raf-", ""))
                                SpManager.setCxd("")
                                SpManager.setCid("")
                            } else if (s.startsWith("ls")) {
                                SpManager.setLs(s.replace("ls-", ""))
                            } else if (s.startsWith("cp")) {
                                SpManager.setCp(s.replace("cp-", ""))
                            }else if (s.startsWith("agentAccountNum")){
                                SpManager.setCxd("")
                                SpManager.setCid("")
                                SpManager.setRaf("")
                                SpManager.setAgentAccountNum(s.replace("agentAccountNum-", ""))
                            }else if(s.startsWith("Livestream")){
                                SpManager.setLivestream(s.replace("Livestream-",""))
                                EventBusManager.getDefault().postSticky(StickyEvent("main_show_signals_item_live"))
                            }else if(s.startsWith("platform")){
                                SpManager.setRecommendOpeningType(s.replace("platform-", ""))
                            }
                        }
                    }
                }

                LogUtil.log("initAppsFlyer ---The DeepLink will route to: ${deepLinkObj.deepLinkValue}")
            }

            DeepLinkResult.Status.NOT_FOUND -> {
                // The deferred flag only changes the log output; nothing is stored or cleared in
                // this branch.
                if(result.deepLink.isDeferred == true){
                    LogUtil.log("initAppsFlyer --- Deferred deeplink")
                }
                LogUtil.log("initAppsFlyer --- Deeplink not found")
            }

            else -> {
                // Any status other than FOUND and NOT_FOUND, such as an error, is only logged
                // together with result.error.
                LogUtil.log("initAppsFlyer --- There was an error getting Deep Link data: ${result.error}")
            }
        }
    }

    /**
     * Empties the seven attribution fields that the conversion listener also fills, while the
     * opening type, the invite codes and the resource code are kept.
     */
    private fun  resetStoredValues(){
            SpManager.setCxd("")
            SpManager.setCid("")
            SpManager.setRaf("")
            SpManager.setLs("")
            SpManager.setCp("")
            SpManager.setAgentAccountNum("")
            SpManager.setLivestream("")

    }

}
