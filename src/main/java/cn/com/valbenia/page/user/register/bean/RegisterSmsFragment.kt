/*
 * Shows the SMS verification step of registration and passes the register bean on to the next
 * step. initParam copies the bean, phone details and handle type from the arguments into the
 * presenter, and initView reads them back, so initParam has to run first. Six single-character OTP
 * fields are chained by GenericTextWatcher, which moves focus between neighbours and refreshes the
 * Next button. The presenter's SendCodeUtil drives a resend countdown that locks the Resend view
 * until it finishes. Next joins the six fields and hands the code to the presenter, and goSecond
 * stops the countdown and navigates forward with the bean.
 */
package cn.com.valbenia.page.user.register.bean

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.register.RegisterModel
import cn.com.valbenia.page.user.register.RegisterPresenter
import cn.com.valbenia.page.user.register.RegistestContract

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import kotlin.jvm.JvmStatic

/**
 * goSecond and smsCodeSuccess are the contract View callbacks; goSecond is the one that advances
 * the flow.
 */
class RegisterSmsFragment : BaseFrameFragment<RegisterPresenter, RegisterModel>(), RegistestContract.View {
    override fun getContentView(): Int = R.layout.fragment_register_sms

    var mobile: String = ""
    var countryCode: String = ""
    var code: String = ""
    /**
     * Filled in initParam and read through resourceId as the disabled text colour, so initView and
     * onTick depend on initParam having run.
     */
    val colorText: TypedValue = TypedValue()

    override fun initParam() {
        super.initParam()
        mPresenter.initAreaCode()
        arguments?.let {
            // The cast throws if the argument is absent or of another type, so callers must always
            // supply registerRequestBean.
            mPresenter.registerRequestBean = it.getSerializable("registerRequestBean") as RegisterRequestBean
            // The separate string arguments overwrite the bean's mobile and country fields, and
            // each defaults to an empty string when missing.
            mPresenter.registerRequestBean?.mobile = it.getString("mobile", "")
            mPresenter.registerRequestBean?.countryCode = it.getString("countryCode", "")
            // The "code" argument lands in countryNum, which initView shows with a leading "+".
            mPresenter.registerRequestBean?.countryNum = it.getString("code", "")
            // Defaults to 0 and is forwarded unchanged in goSecond.
            mPresenter.handleType = it.getInt("handle_type",0)
        }
        // With resolveRefs set to true, resourceId points at the colour resource behind the theme
        // attribute, which ContextCompat.getColor needs.
        requireContext().theme.resolveAttribute(R.attr.colorManageSymbolDots, colorText, true)
    }
    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        // For example, countryNum "1" and mobile "5550100" give the description followed by " +1
        // 5550100"; a null bean prints "null" in both places.
        requireView().findViewById<TextView>(R.id.forgotPwdDescription)
            .text = resources.getString(R.string.sms_verification_desc)+" +" + mPresenter.registerRequestBean?.countryNum+" " + mPresenter.registerRequestBean?.mobile
        // 6位OTP输入引导逻辑
        requireView().findViewById<EditText>(R.id.otpInput1).addTextChangedListener(
            GenericTextWatcher(
                this@RegisterSmsFragment,
                requireView().findViewById<EditText>(R.id.otpInput1),
                requireView().findViewById<EditText>(R.id.otpInput2),
                null
            )
        )
        // Every field gets a watcher holding its neighbours. The first field has no previous one
        // and the last has no next one, so focus stops at both ends.
        requireView().findViewById<EditText>(R.id.otpInput2).addTextChangedListener(
            GenericTextWatcher(
                this@RegisterSmsFragment,
                requireView().findViewById<EditText>(R.id.otpInput2),
                requireView().findViewById<EditText>(R.id.otpInput3),
                requireView().findViewById<EditText>(R.id.otpInput1)
            )
        )
        requireView().findViewById<EditText>(R.id.otpInput3).addTextChangedListener(
            GenericTextWatcher(
                this@RegisterSmsFragment,
                requireView().findViewById<EditText>(R.id.otpInput3),
                requireView().findViewById<EditText>(R.id.otpInput4),
                requireView().findViewById<EditText>(R.id.otpInput2)
            )
        )
        requireView().findViewById<EditText>(R.id.otpInput4).addTextChangedListener(
            GenericTextWatcher(
                this@RegisterSmsFragment,
                requireView().findViewById<EditText>(R.id.otpInput4),
                requireView().findViewById<EditText>(R.id.otpInput5),
                requireView().findViewById<EditText>(R.id.otpInput3)
            )
        )
        requireView().findViewById<EditText>(R.id.otpInput5).addTextChangedListener(
            GenericTextWatcher(
                this@RegisterSmsFragment,
                requireView().findViewById<EditText>(R.id.otpInput5),
                requireView().findViewById<EditText>(R.id.otpInput6),
                requireView().findViewById<EditText>(R.id.otpInput4)
            )
        )
        requireView().findViewById<EditText>(R.id.otpInput6).addTextChangedListener(
            GenericTextWatcher(
                this@RegisterSmsFragment,
                requireView().findViewById<EditText>(R.id.otpInput6),
                null,
                requireView().findViewById<EditText>(R.id.otpInput5)
            )
        )

        // Resend stays disabled until the countdown's onFinish re-enables it.
        requireView().findViewById<TextView>(R.id.forgotPwdResend)?.setEnabled(false)
        // Next starts in the same disabled style that enableNextButton uses when any field is
        // empty.
        requireView().findViewById<TextView>(R.id.forgotPwdNext).setTextColor(ContextCompat.getColor(requireContext(), colorText.resourceId))
        requireView().findViewById<TextView>(R.id.forgotPwdNext).background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_whitefdfeff_r20)
        requireView().findViewById<TextView>(R.id.forgotPwdNext).isEnabled = false
        mPresenter.initFacebookInfo()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.forgotPwdResend).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.forgotPwdNext).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)
        // The listener must be registered before startSendCodeUtil runs at the end of this method,
        // otherwise the first ticks would have nowhere to go.
        mPresenter.initSendCodeUtil(object : SendCodeUtil.SendCodeListener{
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Int) {
                // DateUtils.formatElapsedTime reads its argument as seconds, so a value of 59
                // shows as "00:59".
                requireView().findViewById<TextView>(R.id.forgotPwdResend)?.setText(getString(R.string.resend_in)+" " + DateUtils.formatElapsedTime(millisUntilFinished.toLong()))
                requireView().findViewById<TextView>(R.id.forgotPwdResend)?.setTextColor(ContextCompat.getColor(requireContext(), colorText.resourceId))
                requireView().findViewById<TextView>(R.id.forgotPwdResend)?.background =ContextCompat.getDrawable(requireContext(), R.drawable.shape_whitefdfeff_r20)
                // Each tick re-applies the disabled look, so the view stays locked for the whole
                // countdown.
                requireView().findViewById<TextView>(R.id.forgotPwdResend)?.setEnabled(false)
            }

            override fun onFinish() {
                // When the countdown ends, Resend switches to the active colour and background and
                // becomes clickable.
                requireView().findViewById<TextView>(R.id.forgotPwdResend)?.setText(ac.getString(R.string.Resend_via_sms))
                requireView().findViewById<TextView>(R.id.forgotPwdResend)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_bfdcff))
                requireView().findViewById<TextView>(R.id.forgotPwdResend)?.background =ContextCompat.getDrawable(requireContext(), R.drawable.shape_mainblue_r20)
                requireView().findViewById<TextView>(R.id.forgotPwdResend)?.setEnabled(true)
            }
        })
        mPresenter.startSendCodeUtil()
    }

    override fun smsCodeSuccess() {
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.forgotPwdResend -> {
                // This branch is reachable only after onFinish has re-enabled the view.
                mPresenter.getCode()
            }
            R.id.forgotPwdNext -> {
                // The six fields are joined in order. For example, "1","2","3","4","5","" gives
                // length 5, and nothing is sent.
                var smsCode: String = ""+requireView().findViewById<EditText>(R.id.otpInput1).text.toString()+requireView().findViewById<EditText>(R.id.otpInput2).text.toString()+requireView().findViewById<EditText>(R.id.otpInput3).text.toString()+requireView().findViewById<EditText>(R.id.otpInput4).text.toString()+requireView().findViewById<EditText>(R.id.otpInput5).text.toString()+requireView().findViewById<EditText>(R.id.otpInput6).text.toString()
                // Only a total of exactly six characters reaches the presenter, even if a field
                // somehow holds more than one.
                if (smsCode.length==6){
                    mPresenter.checkSmsCode(smsCode)
                }
            }
            R.id.topRightbuttonNeedHelp -> {
                var bundle = Bundle()
                // The same event name and process_name are sent to Firebase, AppsFlyer, the
                // activity logger and Adjust before the chat opens. The casts throw if the host
                // activity is not a BaseActivity.
                bundle.putString("process_name", "Demo_SignUp")
                (ac as BaseActivity).mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle)
                (ac as BaseActivity).logger.logEvent("cs_button", bundle)
                var adjustEvent = AdjustEvent("efbv5p")
                adjustEvent.addCallbackParameter("process_name", "Demo_SignUp")
                Adjust.trackEvent(adjustEvent)
                CustomServiceKt.toChatting(ac)
            }
            R.id.topBackButton -> {
                // Pops back to the previous destination without touching the countdown, which
                // onDestroy stops later.
                NavHostFragment.findNavController(this).popBackStack();
            }
        }
    }

    override fun goSecond() {
        // Stopping first means no further ticks update this fragment's views after navigation.
        mPresenter.stopSendCodeUtil()
        var bundle = Bundle()
        // The next destination receives the bean filled in initParam, plus the presenter's account
        // type and handle type.
        bundle.putSerializable("registerRequestBean", mPresenter.registerRequestBean)
        bundle.putInt("accountType", mPresenter.accountType)
        bundle.putInt("handle_type", mPresenter.handleType)
        NavHostFragment.findNavController(this).navigate(R.id.actionRegisterSmsToSecond, bundle)
    }
    fun enableNextButton(){
        // True only when all six fields are non-empty. Any empty field keeps Next disabled, even
        // after it was once enabled.
        var enabled: Boolean = requireView().findViewById<EditText>(R.id.otpInput1).text.length >0 && requireView().findViewById<EditText>(R.id.otpInput2).text.length >0&&requireView().findViewById<EditText>(R.id.otpInput3).text.length >0&&requireView().findViewById<EditText>(R.id.otpInput4).text.length >0&&requireView().findViewById<EditText>(R.id.otpInput5).text.length >0&&requireView().findViewById<EditText>(R.id.otpInput6).text.length >0
        if( enabled){
            requireView().findViewById<TextView>(R.id.forgotPwdNext).setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_bfdcff))
            requireView().findViewById<TextView>(R.id.forgotPwdNext).background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_mainblue_r20)
            requireView().findViewById<TextView>(R.id.forgotPwdNext).isEnabled = true
        }else{
            requireView().findViewById<TextView>(R.id.forgotPwdNext).setTextColor(ContextCompat.getColor(requireContext(), colorText.resourceId))
            requireView().findViewById<TextView>(R.id.forgotPwdNext).background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_whitefdfeff_r20)
            requireView().findViewById<TextView>(R.id.forgotPwdNext).isEnabled = false
        }
    }
    /**
     * Typed to BaseFragment, but only a RegisterSmsFragment owner gets the Next button refresh.
     */
    class GenericTextWatcher(
        private val fragment: BaseFragment,
        private val currentView: View,
        private val nextView: View?,
        private val previousView: View?
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            // Typing "7" into field 3 moves focus to field 4, and clearing field 3 moves it to
            // field 2. A length of two or more, such as a paste, moves no focus.
            if (text.length == 1 && nextView != null) {
                nextView.requestFocus()
            } else if (text.isEmpty() && previousView != null) {
                previousView.requestFocus()
            }
            // Runs on every edit, including deletions, so the button state always reflects all six
            // fields.
            if (fragment is RegisterSmsFragment) {
                fragment.enableNextButton()
            }
        }
    }
    override fun onDestroy() {
        // Stops the countdown here as well, since leaving by back or by destruction does not pass
        // through goSecond.
        mPresenter.stopSendCodeUtil()
        super.onDestroy()
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): RegisterSmsFragment {
            return RegisterSmsFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
