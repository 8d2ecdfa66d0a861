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
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.TfaVerifyParamBean
import unnamed.ToastUtil
import unnamed.UserSession

/**
 * Resets two-factor authentication when the authenticator app is lost: a code goes to the user's e-mail
 * (email/sendEmailCode), is checked (email/preValidateEmailCode), then a new authenticator is bound
 * (TFAChangeActivity). data is the sign-in's bean, when a sign-in opened it.
 */
class TFAResetActivity : AppCompatActivity() {

    companion object {
        /** bizType of the reset's e-mail code: no file names its value. */
        private const val BIZ_TYPE = "reset_2fa"

        /** The verification the reset went through, handed on as the new binding's authType (the types twoFactor/getVerificationList names). */
        private const val AUTH_TYPE = "email"

        fun start(context: Context, data: TfaVerifyParamBean?) {
            context.startActivity(Intent(context, TFAResetActivity::class.java).putExtra("data", data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = TextView(this).apply { setText(R.string.reset_two_factor_authentication) }
        val code = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        val confirm = Button(this).apply { setText(R.string.confirm) }
        showColumn(info, code, confirm)
        var txId: String? = null
        lifecycleScope.launch {
            val sent = try {
                ApiClient.getApiService().sendTwoFactorEmailCode(UserSession.getToken(), BIZ_TYPE)
            } catch (e: Exception) {
                return@launch
            }
            ToastUtil.show(sent.message())
            txId = sent.data?.obj?.txId
        }
        confirm.setOnClickListener {
            lifecycleScope.launch {
                val checked = try {
                    ApiClient.getApiService().preValidateTwoFactorEmailCode(UserSession.getToken(), BIZ_TYPE, code.text.toString(), txId)
                } catch (e: Exception) {
                    return@launch
                }
                if (!checked.isSuccess()) {
                    ToastUtil.show(checked.message())
                    return@launch
                }
                val bean = SignUpRequestBean().apply { verifyCode = code.text.toString(); this.txId = checked.data?.obj?.txId ?: txId }
                TFAChangeActivity.start(this@TFAResetActivity, AUTH_TYPE, bean)
                finish()
            }
        }
    }
}
