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
 * The second step of changing the phone number: the old number has been checked; the new number (with the dialling code already in signUpRequestBean) gets an SMS code and the SMS code screen checks it and saves it.
 */
class UpdatePhoneKycActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, signUpRequestBean: SignUpRequestBean?) {
            context.startActivity(Intent(context, UpdatePhoneKycActivity::class.java).putExtra("signUpRequestBean", signUpRequestBean))
        }
    }

    private val sendCodeViewModel: SendCodeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSendCodeForm(sendCodeViewModel, { bean ->
            bean.codeType = VerifySmsCodeActivity.VerifySmsCodeType.UPDATE_PHONE_NEW_KYC
            VerifySmsCodeActivity.start(this, bean)
        }) { bean, text ->
            bean.userTel = text
            bean.sendCodeType = SendCodeType.PHONE
            sendCodeViewModel.sendPhoneCodeApi("4")
        }
    }
}
