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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.TfaVerifyParamBean
import unnamed.ToastUtil
import unnamed.UserSession

/**
 * Resets two-factor authentication when the authenticator app is lost: a code goes to the user's e-mail
 * (email/sendEmailCode), is checked (email/preValidateEmailCode), then a new authenticator is bound
 * (TFAChangeActivity). data is the sign-in's bean, when a sign-in opened it: the signed-out user's code then goes to its e-mail.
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
        // opened by a sign-in, the user is signed out: the code goes to the e-mail of that sign-in (data)
        val email = (intent.getSerializableExtra("data") as? TfaVerifyParamBean)?.email.takeUnless { UserSession.isLogin() }
        val target = { hashMapOf<String, Any?>("token" to UserSession.getToken(), "bizType" to BIZ_TYPE).apply { email?.let { put("email", it) } } }
        lifecycleScope.launch {
            val sent = try {
                ApiClient.getApiService().sendEmailCode(target())
            } catch (e: Exception) {
                if (e !is CancellationException) ToastUtil.show(getString(R.string.something_went_wrong_try_again))
                return@launch
            }
            ToastUtil.show(sent.message())
            txId = sent.data?.obj?.txId
        }
        confirm.setOnClickListener {
            lifecycleScope.launch {
                val checked = try {
                    ApiClient.getApiService().preValidateEmailCode(target().apply { put("code", code.text.toString()); put("txId", txId.orEmpty()) })
                } catch (e: Exception) {
                    if (e !is CancellationException) ToastUtil.show(getString(R.string.something_went_wrong_try_again))
                    return@launch
                }
                if (!checked.isSuccess()) {
                    ToastUtil.show(checked.message())
                    return@launch
                }
                val bean = SignUpRequestBean().apply { verifyCode = code.text.toString(); this.txId = checked.data?.obj?.txId ?: txId; this.email = email }
                TFAChangeActivity.start(this@TFAResetActivity, AUTH_TYPE, bean)
                finish()
            }
        }
    }
}
