package cn.com.torrovo.profile.activity.kycLink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.activity.VerifySmsCodeActivity
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel

/**
 * Binds a phone number to the account: the number typed (with the dialling code in signUpRequestBean) gets an SMS code and the SMS code screen checks it and saves it.
 */
class BindPhoneKycActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, signUpRequestBean: SignUpRequestBean?) {
            context.startActivity(Intent(context, BindPhoneKycActivity::class.java).putExtra("signUpRequestBean", signUpRequestBean))
        }
    }

    private val sendCodeViewModel: SendCodeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSendCodeForm(sendCodeViewModel, { bean ->
            bean.codeType = VerifySmsCodeActivity.VerifySmsCodeType.BIND_PHONE_KYC
            VerifySmsCodeActivity.start(this, bean)
        }) { bean, text ->
            bean.userTel = text
            bean.sendCodeType = SendCodeType.PHONE
            sendCodeViewModel.sendPhoneCodeApi("26")
        }
    }
}
