package cn.com.torrovo.profile.activity.twoFactorAuth.activity

import android.content.Context
import android.content.Intent
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.profile.activity.twoFactorAuth.viewmodel.TFAVerifyViewModel
import unnamed.ActivityTfaVerifyBinding
import unnamed.TfaVerifyParamBean

/**
 * Asks for the authenticator app's code (two-factor authentication): the screen of TFAVerifyActivityMain. from
 * names the flow that opened it ("withdrawals", "login", "change_tfa"...); data holds a sign-in's account and password.
 */
class TFAVerifyActivity : TFAVerifyActivityMain<ActivityTfaVerifyBinding, TFAVerifyViewModel>() {

    companion object {
        fun start(context: Context, from: String?, signUpRequestBean: SignUpRequestBean? = null, data: TfaVerifyParamBean? = null) {
            context.startActivity(Intent(context, TFAVerifyActivity::class.java).putExtra("from_type", from).putExtra("signUpRequestBean", signUpRequestBean)
                .putExtra("data", data))
        }
    }
}
