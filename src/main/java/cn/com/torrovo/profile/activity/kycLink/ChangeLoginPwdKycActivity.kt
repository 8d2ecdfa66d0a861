/*
 * Reads signUpRequestBean once in onCreate and shows a title, two masked text fields and a confirm
 * button. The click checks that both entries match, then updatePassword builds the request from
 * the stored bean. It adds the e-mail or the phone by how the code was sent, and submit sends it,
 * closing the screen only when the server accepts it.
 */
package cn.com.torrovo.profile.activity.kycLink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.R
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import unnamed.ApiClient
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ifNull

/**
 * Sets a new login password once the user's identity has been checked (a code sent to the e-mail or
 * phone in signUpRequestBean and entered on the code screen): the new password twice, then
 * updatePassword with the checked code.
 */
class ChangeLoginPwdKycActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, signUpRequestBean: SignUpRequestBean?) {
            context.startActivity(Intent(context, ChangeLoginPwdKycActivity::class.java).putExtra("signUpRequestBean", signUpRequestBean))
        }
    }

    /**
     * Kept so updatePassword can read the checked code after onCreate. It is null when the extra
     * is missing.
     */
    private var signUpRequestBean: SignUpRequestBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signUpRequestBean = intent.getParcelableExtra("signUpRequestBean")
        val newPwd = EditText(this).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
        val confirmPwd = EditText(this).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
        val confirm = Button(this).apply { setText(R.string.confirm) }
        showColumn(TextView(this).apply { setText(R.string.change_your_account_password) }, newPwd, confirmPwd, confirm)
        confirm.setOnClickListener {
            val pwd = newPwd.text.toString()
            // The texts are compared as typed, without trimming, so a trailing space makes them
            // differ.
            if (pwd != confirmPwd.text.toString()) {
                ToastUtil.show(getString(R.string.the_two_passwords_re_enter))
                return@setOnClickListener
            }
            updatePassword(pwd)
        }
    }

    private fun updatePassword(pwd: String) {
        val bean = signUpRequestBean
        // txId is sent whatever the code type, while the funds password screen adds it only for
        // e-mail.
        val map = hashMapOf<String, Any>(
            "token" to UserSession.getToken(),
            "userNewPassword" to pwd,
            "validateCode" to bean?.verifyCode.ifNull(),
            "txId" to bean?.txId.ifNull(),
        )
        // EMAIL sends the e-mail address. Any other type, or a missing bean, sends userTel, the
        // number the SMS code went to.
        if (bean?.sendCodeType == SendCodeType.EMAIL) map["email"] = bean.email.ifNull() else map["userTel"] = bean?.userTel.ifNull()
        // The toast shows the server's message. A refusal leaves the screen open for another try.
        submit {
            ApiClient.getApiService().updatePassword(map)
        }
    }
}
