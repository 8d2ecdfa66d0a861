/*
 * Collects a residence country and terms agreement at the start of sign-up, then forwards the
 * filled request bean to the next screen. initParam may mark the shared request for account
 * linking, which setupLinkText later reads to choose the footer link. The country picker's result
 * stores the id in the request and the name in the view, and both that result and the checkbox
 * re-check whether Next is enabled. Next sends the request as a parcelable to one of two screens,
 * chosen by country id, while the footer link opens login in normal or link mode and closes this
 * screen.
 */
package cn.com.torrovo.page.login.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.torrovo.common.view.system.LinkSpanTextView
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.ThirdHandleType
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import cn.com.torrovo.page.user.openAccoGuide.lv1.SelectCountryResidenceActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.ActivitySignUpBinding
import unnamed.MapUtil
import unnamed.EventBusManager
import unnamed.SensorsAnalyticsManager
import unnamed.clickNoRepeat
import unnamed.ifNull

class SignUpActivityMain : BaseMvvmBindingActivity<ActivitySignUpBinding>() {


    /**
     * 注册请求对象，注册过程中收集的所有信息都会存入该对象
     */
    private val signUpRequest by lazy { SignUpRequestBean() }

    /**
     * Registered as a field initializer because the result API requires registration before the
     * activity starts; every result is routed to handleCountryResult.
     */
    private val signUpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleCountryResult(it)
    }

    override fun initParam(savedInstanceState: Bundle?) {
        // 处理 intent 的 handle_type
        val handleType = intent.getIntExtra("handle_type", 0)
        // Any other value, including the default 0 when the extra is absent, leaves
        // thirdHandleType as SignUpRequestBean sets it.
        if (handleType == 1) {
            // 1.如果是 Telegram 方式需要关联账号
            signUpRequest.thirdHandleType = ThirdHandleType.TELEGRAM
        }
    }

    override fun initViews() {
        // 绑定点击事件
        setupClickListeners()
    }

    /**
     * 方法说明：根据居住地和同意条款状态处理下一步按钮状态
     * 输入参数： 无
     * 返回参数： 无
     */
    private fun updateSubmitState() {
        // Whitespace-only text counts as no country chosen.
        val countryFilled= !binding.tvCountry.text.isNullOrBlank()

        val agreementChecked = binding.cbAgreement.isChecked

        // Both conditions are needed, so a picked country with the box unchecked keeps Next
        // disabled.
        binding.tvNext.isEnabled = countryFilled && agreementChecked
    }

    /**
     * 方法说明：绑定点击事件
     * 输入参数：
     * 返回参数：
     *    无
     */
    private fun setupClickListeners() {
        // 设置客服icon的点击事件
        binding.headerBar.setIconClickListener {
            openActivity(HelpCenterActivity::class.java)
        }

        // 设置 居住地选择 的点击事件
        binding.tvCountry.clickNoRepeat {
            // The chosen country comes back through signUpLauncher rather than a return value
            // here.
            signUpLauncher.launch(SelectCountryResidenceActivity.createIntent(this, "from_sign_up"))
        }

        // 同意条款的点击事件
        binding.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSubmitState()
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        // 设置下一步按钮的点击事件
        binding.tvNext.clickNoRepeat {
            // The id compared here is the one stored by handleCountryResult. A match inserts
            // SignUpAsicActivity before the password step, and any other id goes straight to
            // SignUpPwdActivity. Both branches pass the same bean under the same key.
            if(signUpRequest.countryId == "3512"){
                // 需要ASIC协议页面
                val param = MapUtil.newBundle()
                param.putParcelable("signUpRequestBean", signUpRequest)
                openActivity(
                    SignUpAsicActivity::class.java,
                    param
                )
            } else {
                // 不需要ASIC协议页面，直接进入密码页面
                val param = MapUtil.newBundle()
                param.putParcelable("signUpRequestBean", signUpRequest)
                openActivity(
                    SignUpPwdActivity::class.java,
                    param
                )
            }
        }
    }

    override fun setupViews() {
        // 设置登录或者绑定的文本点击事件
        setupLinkText()
        SensorsAnalyticsManager.INSTANCE.trackEvent("RegisterPage_View")
    }

    /**
     * 方法说明：设置登录或者绑定的文本点击事件
     * 输入参数：
     * 返回参数：
     *    无
     */
    private fun setupLinkText() {
        val highlightTextColor = ContextCompat.getColor(this, R.color.ce35728)
        // Reads the thirdHandleType set in initParam, so initParam must run before this for the
        // link-account text to appear.
        when (signUpRequest.thirdHandleType) {
            // Link mode swaps both the sentence and its clickable part, and the click opens login
            // with handle type 1 instead of 0.
            ThirdHandleType.TELEGRAM -> {
                binding.tvLogin.text = getString(R.string.already_have_an_account_link_your_account)

                binding.tvLogin.setLinkSpan(
                    getString(R.string.link_your_account),
                    highlightTextColor,
                    false
                ) { onLinkAccountClick() }
            }
            else -> {
                binding.tvLogin.text = getString(R.string.already_have_an_account_login)

                binding.tvLogin.setLinkSpan(
                    getString(R.string.log_in),
                    highlightTextColor,
                    false
                ) { onLoginClick() }
            }
        }
    }

    override fun loadData() {
        // 发送清除退出登录引导的事件
        EventBusManager.getDefault().post("logout_guide_clear")
    }

    /**
     * 方法说明：登录点击事件
     * 输入参数：
     * 返回参数：
     *    无
     */
    private fun onLoginClick() {
        openLoginPage(0)
    }

    /**
     * 方法说明：关联账户点击事件
     * 输入参数：
     * 返回参数：
     *    无
     */
    private fun onLinkAccountClick() {
        openLoginPage(1)
    }

    /**
     * 方法说明：跳转 登录页面 方法
     * 输入参数：
     *    handleType 需要跳转哪个登录模式：0：普通登录，1：关联账户
     * 返回参数：
     *    无
     */
    private fun openLoginPage(handleType: Int) {
        val param = MapUtil.newBundle()
        param.putInt("handle_type", handleType)
        openActivity(
            LoginPwdActivity::class.java,
            param
        )
        // Finishing here means backing out of the login page does not return to this sign-up
        // screen.
        finish()
    }

    private fun handleCountryResult(result: ActivityResult) {
        // A cancelled pick leaves the stored id, the shown name and the button state unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData = result.data
            val selectedName = resultData?.getStringExtra("name")
            val selectedId = resultData?.getStringExtra("id")

            // The id is kept only in the request for routing on Next, while the name is only
            // shown.
            signUpRequest.countryId = selectedId.ifNull()
            // A missing name extra sets null text, which shows as empty, so the following check
            // disables Next.
            binding.tvCountry.text = selectedName
            updateSubmitState()
        }
    }
}
