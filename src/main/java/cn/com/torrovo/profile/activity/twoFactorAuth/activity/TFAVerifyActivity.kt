package cn.com.torrovo.profile.activity.twoFactorAuth.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.R
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.profile.activity.kycLink.showColumn
import cn.com.torrovo.profile.activity.kycLink.submit
import unnamed.ApiClient
import unnamed.UserSession

/**
 * Asks for the authenticator app's code before a protected step (from names it, e.g. "withdrawals") and checks it with twoFactor/validateCode.
 */
class TFAVerifyActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, from: String?) {
            context.startActivity(Intent(context, TFAVerifyActivity::class.java).putExtra("from", from))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = TextView(this)
        val code = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        val confirm = Button(this).apply { setText(R.string.confirm) }
        showColumn(info, code, confirm)

        confirm.setOnClickListener {
            submit {
                ApiClient.getApiService().validateTwoFactorCode(code.text.toString(), UserSession.getToken(), intent.getStringExtra("from"))
            }
        }
    }
}
