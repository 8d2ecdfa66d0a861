/*
 * Sends tracking events to AppsFlyer through one shared instance obtained from getInstance. Each
 * method builds a fresh map of string keys to values. It passes that map, an event name and the
 * application context from VauApplication to AppsFlyerLib's logEvent. No state is kept between
 * calls, so the methods can be called in any order.
 */
package cn.com.valbenia.common.utils.recordEvent

import android.os.Bundle
import cn.com.torrovo.common.application.VauApplication
import com.appsflyer.AppsFlyerLib

class AppsflyerEventUtil {
    companion object {
        @JvmStatic
        fun getInstance(): AppsflyerEventUtil {
            return Holder.instance
        }
    }

    /**
     * Holder is an object, so the single instance is created when Holder is first touched, which
     * is the first getInstance call.
     */
    private object Holder {
        val instance = AppsflyerEventUtil()
    }


    /**
     * 点击开户按钮
     * @param openStep 1:个人详情, 2:关于你的更多信息, 3:开户配置, 4:确认你的资料, 5: 用户声明
     */
    fun onClickLiveAccountRegister(openStep: Int) {
        val eventParam = hashMapOf<String, Any>(
            "af_content_type" to "Click_live_account_register",
            "af_content" to when (openStep) {
                1 -> "Personal_Details"
                2 -> "More_About_You"
                3 -> "Account_Configuration"
                4 -> "Confirm_Your_ID"
                5 -> "Declaration"
                else -> "Declaration"//默认上报走第五部用户声明
            },
            "af_content_id" to openStep
        )
        AppsFlyerLib.getInstance().logEvent(VauApplication.appContext, "Click_live_account_ register", eventParam)
    }


    /**
     * 点击入金按钮
     */
    fun onClickDeposit() {
        val eventParam = hashMapOf<String, Any>(
            "af_event_start" to  "Click_Deposit"
        )
        AppsFlyerLib.getInstance().logEvent(VauApplication.appContext, "Click_Deposit", eventParam)
    }

    //App_Register_succeed
    fun onRegisterSuccess() {
        val eventParam = hashMapOf<String, Any>(
            "af_success" to "Register_Success"
        )
        AppsFlyerLib.getInstance().logEvent(VauApplication.appContext, "Register_Success", eventParam)
    }

    //App_open_live_data_succeed
    fun onOpenLiveSuccess() {
        val eventParam = hashMapOf<String, Any>(
            "af_success" to "Open_Live_Success"
        )
        AppsFlyerLib.getInstance().logEvent(VauApplication.appContext, "Open_Live_Success", eventParam)
    }

    //App_Deposit_succeed
    fun onDepositSuccess() {
        val eventParam = hashMapOf<String, Any>(
            "af_success" to "Deposit_Success"
        )
        AppsFlyerLib.getInstance().logEvent(VauApplication.appContext, "Deposit_Success", eventParam)
    }

    //App_First_Deposit_succeed
    fun onCRMFtd(currency: String, ftdDepositAmount:String) {
        // Carries the same three values as onAppFtd; only the event name passed to logEvent
        // differs, CRM_FTD here.
        val eventParam = hashMapOf<String, Any>(
            "af_success" to "APP_FTD",
            "ftd_deposit_amount" to ftdDepositAmount,
            "currency" to currency
        )
        AppsFlyerLib.getInstance().logEvent(VauApplication.appContext, "CRM_FTD", eventParam)
    }

    //App_First_Deposit_succeed
    fun onAppFtd(currency: String, ftdDepositAmount:String) {
        val eventParam = hashMapOf<String, Any>(
            "af_success" to "APP_FTD",
            "ftd_deposit_amount" to ftdDepositAmount,
            "currency" to currency
        )
        AppsFlyerLib.getInstance().logEvent(VauApplication.appContext, "APP_FTD", eventParam)
    }

    fun logEvent(eventName: String, bundle: Bundle) {
        val eventParam = hashMapOf<String, Any>()
        val ks = bundle.keySet()
        for (key in ks) {
            // Only values readable as String are copied. For a key holding an Int or null,
            // getString gives null and the key is dropped, so an empty bundle logs the event with
            // an empty map.
            bundle.getString(key)?.let { eventParam.put(key, it) }
        }
        AppsFlyerLib.getInstance().logEvent(VauApplication.appContext, eventName, eventParam)
    }
}
