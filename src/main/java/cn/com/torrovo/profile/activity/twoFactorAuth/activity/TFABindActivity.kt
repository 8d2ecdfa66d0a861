package cn.com.torrovo.profile.activity.twoFactorAuth.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.profile.activity.kycLink.showColumn
import cn.com.torrovo.profile.activity.kycLink.submit
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.UserSession

/**
 * Binds an authenticator app to the account (two-factor authentication): shows the key to add to the app (twoFactor/settings), then turns 2FA on with the app's code (twoFactor/enable). from names the flow that opened it ("login", "withdrawals").
 */
class TFABindActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, from: String?, signUpRequestBean: SignUpRequestBean? = null) {
            context.startActivity(Intent(context, TFABindActivity::class.java).putExtra("from", from).putExtra("signUpRequestBean", signUpRequestBean))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (code, confirm) = showBindForm()
        confirm.setOnClickListener {
            submit {
                ApiClient.getApiService().enableTwoFactor(hashMapOf("token" to UserSession.getToken(), "authCode" to code.text.toString()))
            }
        }
    }
}

/** The form of a new authenticator (a binding and a change): the prompt, the key to add to the app (twoFactor/settings), the app's code and confirm. */
internal fun AppCompatActivity.showBindForm(): Pair<EditText, Button> {
    title = getString(R.string.tfa_title)
    val prompt = TextView(this).apply { setText(R.string.tfa_bind_prompt) }
    val info = TextView(this)
    val code = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER; setHint(R.string.verification_code) }
    val confirm = Button(this).apply { setText(R.string.confirm) }
    showColumn(prompt, info, code, confirm)
    fun loadKey() {
        lifecycleScope.launch {
            val settings = try {
                ApiClient.getApiService().getTwoFactorSettings(UserSession.getToken())
            } catch (e: Exception) {
                info.text = getString(R.string.something_went_wrong_try_again)
                info.setOnClickListener { loadKey() }
                return@launch
            }
            info.setOnClickListener(null)
            info.text = ((settings.data?.obj as? Map<*, *>)?.get("secretKey") ?: "").toString()
        }
    }
    loadKey()
    return code to confirm
}
