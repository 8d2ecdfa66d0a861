/*
 * Hosts a screen for entering an email and password and passes a non-empty pair to the presenter,
 * which does the full validation and the network request. initParam copies the launch extras into
 * the presenter's fields, and those fields decide which request the presenter sends. The text
 * watcher clears a field's error styling once the field has text. showErrorMsg is the presenter's
 * callback for setting the error or normal styling on both fields in one call. Clicks from the
 * help button, the forgot-password link, the back arrow and the next button all reach onClick,
 * which dispatches on the view id.
 */
package cn.com.valbenia.page.user.bindEmail

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity

import kotlinx.android.synthetic.main.activity_bind_email.*

/**
 * 邮箱登录--绑定邮箱
 */
class BindEmailActivity : BaseFrameActivity<BindEmailPresenter, BindEmailModel>()
    , BindEmailContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_email)
    }

    override fun initParam() {
        super.initParam()
        // A missing extra gives 0. The presenter treats any value other than 1, including this
        // default, as the binding path that uses the stored user id.
        mPresenter.isFrom=intent?.extras?.getInt("isFrom")?:0
        mPresenter.phoneNum=intent?.extras?.getString("phoneNum")?:""
        mPresenter.phoneCode=intent?.extras?.getString("phoneCode")?:""
        mPresenter.countryCode=intent?.extras?.getString("countryCode")?:""
        // Pre-fills the email field from the extras. If there is no email extra, the field is set
        // to an empty string.
        etEmail.setText(intent?.extras?.getString("email", "")?:"")
    }

    override fun initListener() {
        super.initListener()
        // The activity itself is the listener, so each of these views is handled in onClick.
        topRightbuttonNeedHelp.setOnClickListener(this)
        tvForgetPwd.setOnClickListener(this)
        ivLeft.setOnClickListener(this)
        tvNext.setOnClickListener(this)
        // Both fields share one watcher, so typing in either field re-checks both.
        etEmail.addTextChangedListener(customTextWatcher)
        etPwd.addTextChangedListener(customTextWatcher)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.tvNext -> goLogin()

            R.id.topRightbuttonNeedHelp ->{
                CustomServiceKt.toChatting(getAc())
            }

            R.id.tvForgetPwd ->{
                val bundle= Bundle()
                bundle.putInt("isFrom",1)
                openActivity(LoginPwdActivity::class.java,bundle)
            }

            R.id.ivLeft ->finish()
        }
    }

    /**
     * 登录
     */
    fun goLogin() {
        // Checks the email first and flags only one field per tap. If both fields are blank, only
        // the email error shows until the email is filled. Values are trimmed, so spaces alone
        // count as empty.
        if (TextUtils.isEmpty(etEmail.text.toString().trim())) {
            etEmail.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            tv_error_email.visibility = View.VISIBLE
        } else if (TextUtils.isEmpty(etPwd.text.toString().trim())) {
            etPwd.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            tv_error_pwd.visibility = View.VISIBLE
        } else {
            // Passes trimmed values. The presenter checks emptiness again and also checks the
            // email format and the password length.
            mPresenter.pwdLogin(etEmail.text.toString().trim()
                ,etPwd.text.toString().trim())
        }
    }

    /**
     * 文字输入监听
     */
    var customTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Compares untrimmed text, so a field holding only spaces has its error cleared here, but
        // goLogin still flags it. Emptying a field does not bring its error back.
        override fun afterTextChanged(s: Editable) {
            var value = TypedValue()
            theme.resolveAttribute(R.attr.colorManageSymbolDots, value, true)

            val phoneNum: String = etEmail.text.toString()
            val pwd: String = etPwd.text.toString()
            if (!TextUtils.isEmpty(phoneNum)) {
                etEmail.setBackgroundResource(R.drawable.shape_white_r28)
                tv_error_email.visibility = View.INVISIBLE
            }
            if (!TextUtils.isEmpty(pwd)) {
                etPwd.setBackgroundResource(R.drawable.shape_white_r28)
                tv_error_pwd.visibility = View.INVISIBLE
            }
        }
    }

    // Updates both fields on every call. The non-error background used here differs from the one
    // the text watcher sets.
    override fun showErrorMsg(emailIsEmpty:Boolean, pwdIsEmpty:Boolean) {
        if (emailIsEmpty) {
            etEmail.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            tv_error_email.visibility = View.VISIBLE
        } else {
            etEmail.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            tv_error_email.visibility = View.INVISIBLE
        }
        if (pwdIsEmpty) {
            etPwd.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            tv_error_pwd.visibility = View.VISIBLE
        } else {
            etPwd.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            tv_error_pwd.visibility = View.INVISIBLE
        }
    }

    override fun showOrHiddenPwd() {

    }
}
