package cn.com.torrovo.profile.activity.twoFactorAuth.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.profile.activity.kycLink.submit
import unnamed.ApiClient
import unnamed.UserSession

/**
 * Binds a new authenticator app in place of the old one, once the user's e-mail or phone code has been checked (signUpRequestBean): the new app's code goes to twoFactor/changeBind. authType names the kind of authenticator.
 */
class TFAChangeActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, authType: String?, signUpRequestBean: SignUpRequestBean?) {
            context.startActivity(Intent(context, TFAChangeActivity::class.java).putExtra("authType", authType).putExtra("signUpRequestBean", signUpRequestBean))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (code, confirm) = showBindForm()
        val bean = intent.getParcelableExtra<SignUpRequestBean>("signUpRequestBean")
        confirm.setOnClickListener {
            submit {
                ApiClient.getApiService().changeTwoFactorBind(hashMapOf("token" to UserSession.getToken(), "authCode" to code.text.toString(),
                        "authType" to intent.getStringExtra("authType"), "validateCode" to bean?.verifyCode, "txId" to bean?.txId,
                        "email" to bean?.email.orEmpty()))
            }
        }
    }
}
