package cn.com.torrovo.profile.activity.kycLink

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import kotlinx.coroutines.launch
import unnamed.ToastUtil

/**
 * The plain forms of the KYC and two-factor screens that no file held: their fields in a column, and the call their
 * button sends.
 */

/** Lays [views] out in one column as the screen's content. */
fun AppCompatActivity.showColumn(vararg views: View) {
    setContentView(LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        views.forEach { addView(it) }
    })
}

/** Sends [call] on the screen's scope, shows the server's message and closes the screen once it succeeds; a request that fails to go out says so. */
fun AppCompatActivity.submit(call: suspend () -> ApiResponse<*>) {
    lifecycleScope.launch {
        val resp = try {
            call()
        } catch (e: Exception) {
            ToastUtil.show(getString(R.string.something_went_wrong_try_again))
            return@launch
        }
        ToastUtil.show(resp.message())
        if (resp.isSuccess()) finish()
    }
}

/**
 * The one-field step that sends a code: Next hands the value typed to [onNext] with the screen's signUpRequestBean,
 * and once the code is sent [onSent] opens the code screen.
 */
fun AppCompatActivity.showSendCodeForm(
    sendCodeViewModel: SendCodeViewModel,
    onSent: (SignUpRequestBean) -> Unit,
    onNext: (SignUpRequestBean, String) -> Unit
) {
    val bean = intent.getParcelableExtra<SignUpRequestBean>("signUpRequestBean") ?: SignUpRequestBean()
    sendCodeViewModel.signUpRequestBean = bean
    val input = EditText(this)
    val next = Button(this).apply { setText(R.string.next) }
    showColumn(input, next)
    sendCodeViewModel.sendCodeSuccessLiveData.observe(this) { onSent(bean) }
    next.setOnClickListener { onNext(bean, input.text.toString().trim()) }
}
