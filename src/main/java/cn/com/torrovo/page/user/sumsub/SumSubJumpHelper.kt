package cn.com.torrovo.page.user.sumsub

import android.content.Context
import android.content.Intent
import cn.com.valbenia.page.accountOpen.activity.ProofAddressActivity
import cn.com.valbenia.page.accountOpen.activity.ProofOfIdentityActivity

/**
 * Opens a verification level's document step. The Sumsub SDK is not in the build: level "2" (proof
 * of identity) and level "3" (proof of address) go to the app's own upload screens, as the older
 * verification centre opens them.
 */
object SumSubJumpHelper {

    fun jumpToSumSub(context: Context, level: String) {
        val screen = if (level == "3") ProofAddressActivity::class.java else ProofOfIdentityActivity::class.java
        context.startActivity(Intent(context, screen))
    }

    /** Opens the level's document step, then runs [onStarted] (the caller closes its screen). */
    fun startVerification(context: Context, level: String, onStarted: () -> Unit) {
        jumpToSumSub(context, level)
        onStarted()
    }
}
