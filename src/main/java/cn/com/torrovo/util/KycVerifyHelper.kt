package cn.com.torrovo.util

import android.app.Activity
import android.content.Intent
import cn.com.torrovo.page.user.sumsub.SumSubJumpHelper
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity

/**
 * Starts the KYC verification a screen asks for. "specialLevel" names the level (a row of the level
 * list); without it (code "2": a live account is wanted) it is level 1. Level 1 is the
 * account-opening form, the later levels their document step (SumSubJumpHelper).
 */
object KycVerifyHelper {

    fun startKycVerify(activity: Activity, params: Map<String, String>) {
        val level = params["specialLevel"]?.toIntOrNull() ?: 1
        if (level == 1) {
            activity.startActivity(Intent(activity, AccountOpenActivity::class.java))
        } else {
            SumSubJumpHelper.jumpToSumSub(activity, level.toString())
        }
    }

    fun openKycVerify(activity: Activity, params: Map<String, String>) = startKycVerify(activity, params)
}
