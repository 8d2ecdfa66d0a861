/*
 * Runs the first sign-up step: it collects country code, mobile number, verification code and
 * agreement consent, checks them locally, and passes them to the presenter for SMS-code checking.
 * When the presenter calls back, it moves to the SMS step or the login screen. The presenter's
 * registerRequestBean is shared state: the fragment writes the typed mobile, country and consent
 * into it, and later steps read it. initView reads the presenter's accountType, so it depends on
 * initParam having run first. A main-looper Handler drives a 60-second resend countdown on the
 * send-code button, and page and help events go to four analytics trackers.
 */
package cn.com.valbenia.page.user.register

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.PasswordView
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_register_first.*

class RegisterFirstFragment : BaseFrameFragment<RegisterPresenter, RegisterModel>(),
    RegistestContract.View, PasswordView.PasswordListener {

    // Fields checked on every submit, in this order: country code, mobile number and verification
    // code; initView fills the list.
    private var viewList = ArrayList<OpenAccountEditText>()

    // Reset to true at the start of each submit; any empty field or an unchecked agreement sets it
    // false and stops submission.
    private var isAllDataFinish = true

    // Seconds left in the resend countdown; smsCodeSuccess resets it to 60 and each tick lowers it
    // by one.
    private var handlerNum: Int = 60

    /**
     * 验证码倒计时handler，获取验证码后启动
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        // Only message 1 is handled; countDownHandler posts it, and each message shows one tick
        // and schedules the next.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // The label is padded to two digits, so 7 shows "00:07" and the first tick
                    // shows "00:60"; once the count reaches 0 the label and clickability come
                    // back.
                    if (handlerNum > 0) {
                        tv_send_code?.text =
                            "00:" + (if (handlerNum < 10) "0" else "") + handlerNum
                        tv_send_code?.isClickable = false
                        handlerNum--
                        countDownHandler()
                    } else {
                        tv_send_code?.setText(R.string.send_code)
                        tv_send_code?.isClickable = true
                        stopCountDownHandler()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // When the flag is set, the stored country number and phone replace the field values on
        // every resume, including the "+1 " default that initView sets.
        if (Constants.IS_HAVE_SECOND_REGISTER) {
            et_countryCode.setText("+" + SPUtil.getData(getAc(), "country_num", "") as String)
            et_mobile_number.setText(SPUtil.getData(getAc(), "phone_number", "") as String)
        }
    }

    override fun initParam() {
        super.initParam()

        // Both extras default to 0 when missing; an accountType of 0 gets the demo title, and any
        // other value gets the live title.
        mPresenter.handleType = getAc().intent.getIntExtra("handle_type",0)

        mPresenter.accountType = getAc().intent.getIntExtra("accountType",0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //记录事件
        recordEvent()
    }

    override fun initView() {
        super.initView()

        viewList.add(et_countryCode)
        viewList.add(et_mobile_number)
        viewList.add(et_verification_code)

        // A default shown before initAreaCode runs; showAreaCode replaces it with the presenter's
        // country number when called.
        et_countryCode.setText("+1 ")
        mPresenter.initAreaCode()

        textTitle1.text = getString(R.string.sign_up)
        if (mPresenter.accountType == 0) {
            textTitle2.text = getString(R.string.demo_account)
        } else {
            textTitle2.text = getString(R.string.live_account)
        }

        val text = getString(R.string.i_have_read_agreed)
        val agreementText = getString(R.string.registration_agreement)
        // The space joins the two strings, and the clickable span runs from where the agreement
        // text starts to the end, so only the agreement words are blue and clickable.
        val allText = "$text $agreementText"
        val spannableString = SpannableString(allText)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(getAc(), R.color.blue_006bff)
            }

            override fun onClick(widget: View) {
                goAgreementWeb()
            }

        }, allText.indexOf(agreementText), allText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan's
        // onClick.
        tv_i_have_read_and_agree.movementMethod = LinkMovementMethod.getInstance()
        tv_i_have_read_and_agree.text = spannableString


        mPresenter.initFacebookInfo()
    }

    override fun initListener() {
        super.initListener()
        topBackButton.setOnClickListener(this)

        buttonNext.setOnClickListener(this)
        topRightbuttonNeedHelp.setOnClickListener(this)

        tv_send_code.setOnClickListener(this)
        ll_login.setOnClickListener(this)

        et_countryCode.onClick {
            val bundle = Bundle()
            // The picker gets the presenter's current country number, or the supervision default
            // when the bean or its number is null; its result comes back through onActivityResult.
            val selectAreaCode =
                mPresenter.registerRequestBean?.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum()
            bundle.putString("selectAreaCode", selectAreaCode)
            openActivity(SelectAreaCodeActivity::class.java, bundle, Constants.SELECT_AREA)
        }

        // Both callbacks are empty; the visible countdown is driven by mHandler instead.
        mPresenter.initSendCodeUtil(object : SendCodeUtil.SendCodeListener {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Int) {
            }
        })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.topBackButton -> {
                activity?.finish()
            }

            R.id.buttonNext -> {
                submit()
            }

            R.id.topRightbuttonNeedHelp -> {
                // The help tap is logged under "cs_button" with the Demo_SignUp process name to
                // Firebase, AppsFlyer, the activity logger and Adjust, and then the chat opens.
                val bundle = Bundle()
                bundle.putString("process_name", "Demo_SignUp")
                (getAc() as BaseActivity).mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button",bundle)
                (getAc() as BaseActivity).logger.logEvent("cs_button", bundle)

                val eventActive = AdjustEvent("efbv5p")
                eventActive.addCallbackParameter("process_name", "Demo_SignUp")
                Adjust.trackEvent(eventActive)

                CustomServiceKt.toChatting(getAc())
            }

            R.id.ll_login -> {
                openActivity(LoginPwdActivity::class.java)
            }

            R.id.tvProblem -> {
                openActivity(CustomServiceKt::class.java)
            }

            R.id.tv_send_code -> {
                // The mobile number and checkbox state are copied into the shared bean before the
                // presenter checks the number; the countdown starts only when smsCodeSuccess is
                // called.
                val registerRequestBean = mPresenter.registerRequestBean
                registerRequestBean?.let {
                    it.mobile = et_mobile_number.text()
                    it.readingProtocol = cbAgreement.isChecked
                }
                mPresenter.checking(et_mobile_number.text(),this)
            }
        }
    }

    override fun goSecond() {
        val bundle = Bundle()
        bundle.putSerializable("registerRequestBean", mPresenter.registerRequestBean)
        bundle.putInt("accountType", mPresenter.accountType)
        bundle.putInt("handle_type", mPresenter.handleType)
        bundle.putString("mobile", et_mobile_number.text())
        bundle.putString("countryCode", mPresenter.registerRequestBean?.countryCode)
        // The plus sign is removed but nothing is trimmed here, so "+1 " becomes "1 ", while
        // submit trims its copy to "1".
        bundle.putString("code", et_countryCode.text().replace("+", ""))
        NavHostFragment.findNavController(this).navigate(R.id.actionRegisterFirstToSms, bundle)
    }


    /**
     * submit data
     */
    private fun submit() {
        // validate
        isAllDataFinish = true
        // Every field is checked without stopping early, so all empty-field errors appear at once.
        for (item in viewList) {
            checkData(item)
        }

        if (!cbAgreement.isChecked) {
            isAllDataFinish = false
            tv_agreement_error.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the error's space, so the layout does not shift
            // when it toggles.
            tv_agreement_error.visibility = View.INVISIBLE
        }

        if (!isAllDataFinish) return

        val registerRequestBean = mPresenter.registerRequestBean
        registerRequestBean?.mobile = et_mobile_number.text()
        // For example, "+852 " is stored as "852".
        registerRequestBean?.countryNum = et_countryCode.text().replace("+", "").trim()
        // Only the verification code goes to the presenter here; mobile and country number travel
        // through the bean set just above.
        mPresenter.checkSmsCode(et_verification_code.text())

    }


    /**
     * Page view event
     */
    override fun recordEvent() {
        // Called from onCreate, so each new fragment instance logs one "step1" page view to the
        // same four trackers as the help button.
        super.recordEvent()
        val bundle = Bundle()
        bundle.putString("page_name", "step1")
        (getAc() as BaseActivity).mFirebaseAnalytics.logEvent("demo_page_view", bundle)
        AppsflyerEventUtil.getInstance().logEvent("demo_page_view",bundle)
        (getAc() as BaseActivity).logger.logEvent("demo_page_view", bundle)

        val eventActive = AdjustEvent("jrqtxp")
        eventActive.addCallbackParameter("page_name", "step1")
        Adjust.trackEvent(eventActive)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_register_first
    }

    override fun passwordComplete() {
    }

    override fun keyEnterPress(password: String, isComplete: Boolean) {
    }

    override fun passwordChange(changeText: String) {
    }

    override fun showAreaCode() {
        et_countryCode.setText("+" + mPresenter.registerRequestBean?.countryNum)
    }

    override fun goAgreementWeb() {
        val bundle = Bundle()
        bundle.putInt("tradeType", 9)
        bundle.putString("supervise_num", "11")
        openActivity(HtmlActivity::class.java, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The area result is detected by comparing resultCode with SELECT_AREA. The choice then
        // updates the shared bean, the stored preferences that onResume reads back, and the field,
        // which shows "+86" when the chosen country number is null.
        if (resultCode == Constants.SELECT_AREA) {
            val dataBean = data?.extras?.get("select_area_code") as SelectCountryNumberObjDetail

            val registerRequestBean = mPresenter.registerRequestBean
            registerRequestBean?.countryName = dataBean.countryName
            registerRequestBean?.countryCode = dataBean.countryCode
            registerRequestBean?.countryNum = dataBean.countryNum

            SPUtil.saveData(context, "country_num", dataBean.countryNum)
            SPUtil.saveData(context, "country_name", dataBean.countryName)
            SPUtil.saveData(context, "country_code", dataBean.countryCode)
            et_countryCode.setText("+" + (dataBean.countryNum ?: "86"))
            mPresenter.setSelectAreaData(dataBean)
        }
    }




    private fun checkData(editText: OpenAccountEditText) {
        // An empty field shows the required-field message and blocks submit; a filled field clears
        // the message by setting it to an empty string.
        if (editText.text().isEmpty()) {
            val tips = getString(R.string.this_field_is_required)
            editText.setSubmitEmpty(tips)
            isAllDataFinish = false
        } else {
            editText.setSubmitEmpty("")
        }

    }

    override fun showFacebookInfo() {
        val registerRequestBean = mPresenter.registerRequestBean

        // The Facebook layout shows only when the bean's handleType is 1, and the phone layout is
        // then removed. Otherwise nothing changes.
        val handleRegisterFacebook = registerRequestBean?.handleType == 1

        if (handleRegisterFacebook) {

            showFacebookLayout.findViewById<ConstraintLayout>(R.id.layoutFacebook).visibility = View.VISIBLE
            layoutPhone.visibility = View.GONE

            val registerRequestBean = mPresenter.registerRequestBean
            // The default head image covers loading, load failure and a null image URL, through
            // placeholder, error and fallback.
            Glide.with(this).load(registerRequestBean?.facebookHeadImage)
                .apply(
                    RequestOptions().error(R.mipmap.default_head_image)
                        .placeholder(R.mipmap.default_head_image).fallback(R.mipmap.default_head_image)
                )
                .circleCrop()
                .into(showFacebookLayout.findViewById<ImageView>(R.id.facebookProfileImage))

            showFacebookLayout.findViewById<TextView>(R.id.facebookTitle).text =
                resources.getString(R.string.sign_up_via_facebook_newline)

        }
    }

    override fun goFacebookLogin() {
        // Any open login activity is closed first, so only the new one, which carries the handle
        // type, stays on the stack; the host activity then finishes.
        ActivityManagerUtil.getInstance().finishActivity(LoginPwdActivity::class.java)

        val bundle = Bundle()
        bundle.putInt("handle_type", mPresenter.handleType)
        openActivity(LoginPwdActivity::class.java, bundle)

        getAc()?.finish()
    }

    override fun smsCodeSuccess() {
        // Pending ticks are cleared before the restart, so a resend never runs two countdown
        // chains at once.
        stopCountDownHandler()
        handlerNum = 60
        countDownHandler()
    }

    override fun onDetach() {
        super.onDetach()
        // Stopping both timers on detach keeps queued ticks from updating views after the fragment
        // leaves.
        mPresenter.stopSendCodeUtil()
        stopCountDownHandler()
    }


    fun countDownHandler() {
        // Posts the next tick one second later; the chain ends only when a tick sees zero or
        // stopCountDownHandler runs.
        mHandler.sendEmptyMessageDelayed(1, 1000)
    }

    fun stopCountDownHandler() {
        // A null token removes every pending message and callback on this handler.
        mHandler.removeCallbacksAndMessages(null)
    }



    companion object {
        /**
         * Both parameters are ignored; it returns a plain instance with no arguments.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RegisterFirstFragment()
    }
}
