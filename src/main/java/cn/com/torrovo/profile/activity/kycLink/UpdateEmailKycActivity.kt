package cn.com.torrovo.profile.activity.kycLink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.activity.VerifyEmailCodeActivity
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel

/**
 * The second step of changing the e-mail: the old address has been checked (its code and token are in signUpRequestBean); the new address gets a code and the e-mail code screen checks it and saves it.
 */
class UpdateEmailKycActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, signUpRequestBean: SignUpRequestBean?) {
            context.startActivity(Intent(context, UpdateEmailKycActivity::class.java).putExtra("signUpRequestBean", signUpRequestBean))
        }
    }

    private val sendCodeViewModel: SendCodeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSendCodeForm(sendCodeViewModel, { bean ->
            bean.codeType = VerifyEmailCodeActivity.VerifyEmailCodeType.UPDATE_EMAIL_NEW_KYC
            VerifyEmailCodeActivity.start(this, bean)
        }) { bean, text ->
            bean.email = text
            bean.sendCodeType = SendCodeType.EMAIL
            sendCodeViewModel.sendEmailCodeApi("28")
        }
    }
}
