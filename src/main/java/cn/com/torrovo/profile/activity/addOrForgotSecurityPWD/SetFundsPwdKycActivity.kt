/*
 * Shows two digit-only masked fields and a confirm button in one column. The click compares the
 * two entries and builds the request from the checked code in signUpRequestBean. It picks the
 * e-mail or the phone fields by sendCodeType, then submit sends updateFundPwd and closes the
 * screen when the server accepts it.
 */
package cn.com.torrovo.profile.activity.addOrForgotSecurityPWD

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.R
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.profile.activity.kycLink.showColumn
import cn.com.torrovo.profile.activity.kycLink.submit
import unnamed.ApiClient
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ifNull

/**
 * Sets the funds password once the code sent to the e-mail or phone in signUpRequestBean has been
 * checked: the new password twice, then userset/upfundpwd with the checked code (optType "0").
 */
class SetFundsPwdKycActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, signUpRequestBean: SignUpRequestBean?) {
            context.startActivity(Intent(context, SetFundsPwdKycActivity::class.java).putExtra("signUpRequestBean", signUpRequestBean))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = intent.getParcelableExtra<SignUpRequestBean>("signUpRequestBean")
        // The number class with the password variation takes digits only and masks them.
        val pwd = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        val again = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        val confirm = Button(this).apply { setText(R.string.confirm) }
        showColumn(pwd, again, confirm)
        confirm.setOnClickListener {
            // The texts must match exactly, and two empty fields pass. On a mismatch nothing is
            // sent.
            if (pwd.text.toString() != again.text.toString()) {
                ToastUtil.show(getString(R.string.the_two_passwords_re_enter))
                return@setOnClickListener
            }
            // confirmPwd repeats pwd's text, which the check above has already matched.
            val map = hashMapOf<String, Any>(
                "userToken" to UserSession.getToken(), "optType" to "0", "fundPwd" to pwd.text.toString(),
                "confirmPwd" to pwd.text.toString(), "validateCode" to bean?.verifyCode.ifNull(),
            )
            // Only an e-mail code sends email and txId. Any other type, or a missing bean, sends
            // the dialling code and phone.
            if (bean?.sendCodeType == SendCodeType.EMAIL) {
                map["email"] = bean.email.ifNull()
                map["txId"] = bean.txId.ifNull()
            } else {
                map["code"] = bean?.countryNum.ifNull()
                map["phone"] = bean?.phone.ifNull()
            }
            // submit toasts the server's message and closes the screen only on success. A request
            // that fails to go out shows a generic error.
            submit {
                ApiClient.getApiService().updateFundPwd(map)
            }
        }
    }
}
