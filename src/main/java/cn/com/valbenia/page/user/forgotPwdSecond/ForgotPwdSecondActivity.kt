/*
 * Hosts the second forgot-password screen. Its presenter and model types are handed to
 * BaseFrameActivity, which supplies mPresenter and the initParam and initView hooks. initParam
 * copies the mobile, countryCode and code extras into the presenter for later code requests.
 * initView wires the clicks and gives the presenter a countdown listener that drives the send-code
 * button. onClick routes taps either to the presenter or to local password masking.
 */
package cn.com.valbenia.page.user.forgotPwdSecond

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.SendCodeUtil
import kotlinx.android.synthetic.main.activity_forgot_pwd_second.*

class ForgotPwdSecondActivity :
    BaseFrameActivity<ForgotPwdSecondPresenter, ForgetPwdSecondModel>(), ForgetPwdSecondContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_pwd_second)
    }

    override fun initParam() {
        super.initParam()
        // Missing extras leave these presenter fields null, and getVerificationCode then sends
        // them as empty strings.
        mPresenter.mobile = intent?.extras?.getString("mobile")
        mPresenter.countryCode = intent?.extras?.getString("countryCode")
        mPresenter.code = intent?.extras?.getString("code")
    }

    override fun initView() {
        super.initView()
        tvTitleFirst.text = resources.getString(R.string.forgot_password)

        ivLeft.setOnClickListener(this)
        tvSendCode.setOnClickListener(this)
        tvNext.setOnClickListener(this)
        ivShowPwd.setOnClickListener(this)
        ivShowPwdSecond.setOnClickListener(this)

        tvTitleSecond.visibility = View.INVISIBLE

        // After a code is sent the button counts down and can be tapped again when it ends.
        mPresenter.initSendCodeUtil(object : SendCodeUtil.SendCodeListener {
            // Every tick keeps the button disabled and shows the value with the R.string.s suffix,
            // so 42 is shown as "42 " followed by that string.
            override fun onTick(millisUntilFinished: Int) {
                tvSendCode.isEnabled = false
                tvSendCode.text = millisUntilFinished.toString() + " " + getString(R.string.s)
            }

            // Re-enabling the button here is what lets the user request another code, and the
            // label switches to the resend text.
            override fun onFinish() {
                tvSendCode.isEnabled = true
                tvSendCode.text = getString(R.string.resend)
            }
        })
    }

    // super.onClick runs first, then the tap is dispatched by view id. Ids not listed fall into
    // the empty else branch.
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.tvSendCode -> {
                mPresenter.getVerificationCode()
            }

            // All three inputs are trimmed, so surrounding spaces do not count toward the 8 to 16
            // character check or the six-character code check in the presenter.
            R.id.tvNext -> {
                mPresenter.goEditPwd(
                    etPwd.text.toString().trim(),
                    etPwdSecond.text.toString().trim(),
                    etSmsCode.text.toString().trim()
                )
            }

            R.id.ivShowPwd -> {
                showOrHiddenPwd(etPwd, ivShowPwd)
            }

            R.id.ivShowPwdSecond -> {
                showOrHiddenPwd(etPwdSecond, ivShowPwdSecond)
            }

            else -> {

            }
        }
    }

    // The toggle compares against the shared instance. Only a field currently using the
    // HideReturns instance is switched back to masked with the closed-eye icon. Any other state
    // switches to visible with the open-eye icon.
    override fun showOrHiddenPwd(editText: EditText, imageView: ImageView) {
        if (editText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            imageView.setImageResource(R.mipmap.eye_close)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            imageView.setImageResource(R.mipmap.eye_open)
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Moving the cursor to the end after the swap lets typing continue after the last
        // character.
        editText.setSelection(editText.text.toString().length)
    }

    // back and showFacebookInfo have empty bodies here, so initFacebookInfo's call to
    // showFacebookInfo has no visible effect on this screen.
    override fun back() {
    }

    override fun showFacebookInfo() {
    }
 }
