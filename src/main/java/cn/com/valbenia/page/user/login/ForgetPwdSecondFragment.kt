/*
 * Second step of a password reset: it shows the number the SMS code went to, collects a six-digit
 * code over six single-character fields, and passes the code on to the next navigation
 * destination. initParam copies the navigation arguments into the presenter, and initView then
 * reads them for the description text, so initParam has to run first. Each field's watcher moves
 * focus between neighbours and calls enableNextButton, which enables Next once all six fields hold
 * text. The presenter owns the resend countdown: it starts in initListener, stops on a successful
 * Next or in onDestroy, and its tick and finish callbacks switch the resend button between its two
 * styles.
 */
package cn.com.valbenia.page.user.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.forgotPwdSecond.ForgetPwdSecondContract
import cn.com.valbenia.page.user.forgotPwdSecond.ForgetPwdSecondModel
import cn.com.valbenia.page.user.forgotPwdSecond.ForgotPwdSecondPresenter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ForgetPwdSecondFragment: BaseFrameFragment<ForgotPwdSecondPresenter, ForgetPwdSecondModel>(), ForgetPwdSecondContract.View{

    /**
     * Filled in initParam from the theme attribute colorManageSymbolDots. Its resourceId is the
     * text colour for the disabled Next and resend buttons, so it must be resolved before initView
     * or any countdown tick reads it.
     */
    val colorText: TypedValue = TypedValue()
    companion object {

        @JvmStatic
        fun newInstance(): ForgetPwdSecondFragment {
            return ForgetPwdSecondFragment()
        }
    }

    /**
     * On a delete key press in an empty field other than code1, it clears the previous field,
     * moves focus there and consumes the event. Key-up events, other keys, and deletes in code1 or
     * in a field with text return false, so the EditText handles them itself.
     */
    class GenericKeyEvent(private val currentView: EditText, private val previousView: EditText?) : View.OnKeyListener {

        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) if (currentView.id != R.id.code1 && currentView.text.isEmpty()) {
                    //If current is empty then previous EditText's number will also be deleted
                    previousView!!.text = null
                    previousView.requestFocus()
                    return true
                }
            }
            return false
        }
    }

    /**
     * nextView is null for the last field and previousView is null for the first, so focus cannot
     * move past either end of the chain.
     */
    class GenericTextWatcher(private val fragment: BaseFragment, private val currentView: View, private val nextView: View?, private val previousView: View?) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()

            // Focus moves only for lengths 0 and 1. For example, typing "4" into otpInput2 gives
            // length 1 and focus goes to otpInput3, while a pasted "45" gives length 2 and focus
            // stays put.
            if (text.length == 1 && nextView != null)
            //a typed digit moves focus forward, clearing the field moves it back
                nextView.requestFocus() else if (text.isEmpty() && previousView != null) previousView.requestFocus()

            // This runs after every change, including those that move no focus, so the Next button
            // tracks the fields on each keystroke.
            if(fragment is ForgetPwdSecondFragment){
                fragment.enableNextButton()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Reads mobile, countryCode, code and handle_type from the arguments, with handle_type falling
     * back to 0 when absent. With no bundle, none of the presenter fields is set, but the theme
     * lookup still runs.
     */
    override fun initParam() {
        super.initParam()
        val bundle = arguments
        if (bundle != null) {
            mPresenter.mobile = bundle.getString("mobile")
            mPresenter.countryCode = bundle.getString("countryCode")
            mPresenter.code = bundle.getString("code")
            mPresenter.handleType = bundle.getInt("handle_type", 0)
        }
        requireContext().theme.resolveAttribute(R.attr.colorManageSymbolDots, colorText, true)
    }

    override fun initView() {
        super.initView()

        // Built as the description string, a space, "+", the code, a space and the mobile. For
        // example, code "1" and mobile "5550100" give "<description> +1 5550100". A null value
        // appears as the text "null".
        requireView().findViewById<TextView>(R.id.forgotPwdDescription).text = "${resources.getString(R.string.sms_verification_desc)} +${mPresenter.code} ${mPresenter.mobile}"

        //Setting the Text Watcher for EditTexts
        requireView().findViewById<EditText>(R.id.otpInput1).addTextChangedListener(GenericTextWatcher(this, requireView().findViewById(R.id.otpInput1), requireView().findViewById(R.id.otpInput2), null))
        // Each middle field gets its left neighbour as previous and its right neighbour as next,
        // chaining otpInput1 through otpInput6.
        requireView().findViewById<EditText>(R.id.otpInput2).addTextChangedListener(GenericTextWatcher(this, requireView().findViewById(R.id.otpInput2), requireView().findViewById(R.id.otpInput3), requireView().findViewById(R.id.otpInput1)))
        requireView().findViewById<EditText>(R.id.otpInput3).addTextChangedListener(GenericTextWatcher(this, requireView().findViewById(R.id.otpInput3), requireView().findViewById(R.id.otpInput4), requireView().findViewById(R.id.otpInput2)))
        requireView().findViewById<EditText>(R.id.otpInput4).addTextChangedListener(GenericTextWatcher(this, requireView().findViewById(R.id.otpInput4), requireView().findViewById(R.id.otpInput5), requireView().findViewById(R.id.otpInput3)))
        requireView().findViewById<EditText>(R.id.otpInput5).addTextChangedListener(GenericTextWatcher(this, requireView().findViewById(R.id.otpInput5), requireView().findViewById(R.id.otpInput6), requireView().findViewById(R.id.otpInput4)))
        requireView().findViewById<EditText>(R.id.otpInput6).addTextChangedListener(GenericTextWatcher(this, requireView().findViewById(R.id.otpInput6), null, requireView().findViewById(R.id.otpInput5)))

        // Resend starts disabled and becomes clickable only when the countdown reports onFinish.
        requireView().findViewById<TextView>(R.id.forgotPwdResend)?.isEnabled = false

        // Next starts in the disabled style (theme colour, light background) until
        // enableNextButton finds all six fields filled.
        requireView().findViewById<TextView>(R.id.forgotPwdNext).setTextColor(ContextCompat.getColor(requireContext(), colorText.resourceId))
        requireView().findViewById<TextView>(R.id.forgotPwdNext).background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_whitefdfeff_r20)
        requireView().findViewById<TextView>(R.id.forgotPwdNext).isEnabled = false

        // showFacebookInfo renders the loaded profile only when handleType is 1.
        mPresenter.initFacebookInfo()
    }

    override fun initListener() {
        super.initListener()

        requireView().findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.forgotPwdResend).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.forgotPwdNext).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)

        // The listener is handed over before startSendCodeUtil, so the first tick already has a
        // listener to update the resend button.
        mPresenter.initSendCodeUtil(object : SendCodeUtil.SendCodeListener {
            override fun onTick(mss: Int) {
                // formatElapsedTime treats the value as seconds. For example, 59 shows as "00:59"
                // and 125 as "02:05".
                requireView().findViewById<TextView?>(R.id.forgotPwdResend)?.text = "${getString(R.string.resend_in)} ${DateUtils.formatElapsedTime(mss.toLong())}"
                requireView().findViewById<TextView?>(R.id.forgotPwdResend)?.setTextColor(ContextCompat.getColor(requireContext(), colorText.resourceId))
                requireView().findViewById<TextView?>(R.id.forgotPwdResend)?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_whitefdfeff_r20)
                requireView().findViewById<TextView?>(R.id.forgotPwdResend)?.isEnabled = false
            }

            // When the countdown ends, resend switches to the blue style and is enabled. Tapping
            // it then calls getVerificationCode.
            override fun onFinish() {
                requireView().findViewById<TextView?>(R.id.forgotPwdResend)?.text = getAc().getString(R.string.Resend_via_sms)
                requireView().findViewById<TextView?>(R.id.forgotPwdResend)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_bfdcff))
                requireView().findViewById<TextView?>(R.id.forgotPwdResend)?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_mainblue_r20)
                requireView().findViewById<TextView?>(R.id.forgotPwdResend)?.isEnabled = true
            }
        })
        // The countdown starts as soon as this screen wires its listeners, so resend stays
        // disabled during the first run.
        mPresenter.startSendCodeUtil()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            // The back arrow pops only this destination, whereas back() pops up to and including
            // forgetPwdFirstFragment.
            R.id.topBackButton -> { NavHostFragment.findNavController(this).popBackStack() }

            R.id.forgotPwdResend -> { mPresenter.getVerificationCode() }

            R.id.forgotPwdNext -> {
                // Joins the six fields in order. For example, fields holding 1 to 6 give "123456",
                // while one empty field gives length 5 and the tap does nothing.
                val otpText = "${requireView().findViewById<EditText>(R.id.otpInput1).text}" +
                        "${requireView().findViewById<EditText>(R.id.otpInput2).text}" +
                        "${requireView().findViewById<EditText>(R.id.otpInput3).text}" +
                        "${requireView().findViewById<EditText>(R.id.otpInput4).text}" +
                        "${requireView().findViewById<EditText>(R.id.otpInput5).text}" +
                        "${requireView().findViewById<EditText>(R.id.otpInput6).text}"

                if(otpText.length == 6){
                    // Stopped before navigating, so countdown callbacks stop touching this
                    // fragment's resend button once it leaves.
                    mPresenter.stopSendCodeUtil()

                    val bundle = Bundle()
                    // The next step receives only the trimmed code and handle_type. Mobile and
                    // countryCode are not put in this bundle.
                    bundle.putString("otpText", otpText.trim())
                    bundle.putInt("handle_type", mPresenter.handleType)
                    NavHostFragment.findNavController(this).navigate(R.id.actionForgetSecondToThird, bundle)
                }
            }

            // Logs the same cs_button event and process_name bundle to Firebase Analytics,
            // AppsFlyer and the activity's logger, and as a callback parameter on an Adjust event,
            // then opens the customer-service chat. Both casts require the host activity to be a
            // BaseActivity.
            R.id.topRightbuttonNeedHelp -> {
                val bundle = Bundle()
                bundle.putString("process_name", "Demo_SignUp")
                (getAc() as BaseActivity).mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle)
                (getAc() as BaseActivity).logger.logEvent("cs_button", bundle)
                val event = AdjustEvent("efbv5p")
                event.addCallbackParameter("process_name", "Demo_SignUp")
                Adjust.trackEvent(event)
                CustomServiceKt.toChatting(getAc())
            }
        }
    }

    /**
     * The inclusive flag true also removes forgetPwdFirstFragment, so both reset steps leave the
     * back stack together.
     */
    override fun back() {
        NavHostFragment.findNavController(this).popBackStack(R.id.forgetPwdFirstFragment, true)
    }

    /**
     * Stops the countdown before the base teardown, so presenter ticks no longer reach this
     * fragment's views.
     */
    override fun onDestroy() {
        mPresenter.stopSendCodeUtil()
        super.onDestroy()
    }

    /**
     * If the text is shown plainly, it switches to password dots and the closed-eye icon. Any
     * other state, including no transformation, switches to plain text with the open eye.
     */
    override fun showOrHiddenPwd(editText: EditText, imageView: ImageView) {
        //Toggle password visibility
        if (editText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            imageView.setImageResource(R.mipmap.pu_eye_close)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            imageView.setImageResource(R.mipmap.pu_eye_open)
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        editText.setSelection(editText.text.toString().length)
    }

    override fun showFacebookInfo() {
        // Only handleType 1 changes the header. Any other value, including the default 0, leaves
        // the layout as inflated.
        if(mPresenter.handleType == 1){
            requireView().findViewById<ConstraintLayout>(R.id.layoutTop).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_blue))

            requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<ConstraintLayout>(R.id.layoutFacebook).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<TextView>(R.id.facebookTitle).text = resources.getString(R.string.log_in_via_facebook_newline)

            // The default head image is used as the placeholder while loading, on a load error and
            // when the URL is null, and the result is cropped to a circle.
            Glide.with(this).load(mPresenter.facebookHeadImage)
                .apply(RequestOptions().error(R.mipmap.default_head_image).placeholder(R.mipmap.default_head_image).fallback(R.mipmap.default_head_image).circleCrop())
                .into(requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<ImageView>(R.id.facebookProfileImage))
        }
    }

    /**
     * The button is disabled if any of the six fields is empty. For example, five filled fields
     * and one blank one give the disabled style, and filling the last one switches it to the blue,
     * enabled style.
     */
    fun enableNextButton(){
        var isEnable = true

        if((requireView().findViewById<EditText>(R.id.otpInput1).text.isEmpty() || requireView().findViewById<EditText>(R.id.otpInput2).text.isEmpty() || requireView().findViewById<EditText>(R.id.otpInput3).text.isEmpty() ||
            requireView().findViewById<EditText>(R.id.otpInput4).text.isEmpty() || requireView().findViewById<EditText>(R.id.otpInput5).text.isEmpty() || requireView().findViewById<EditText>(R.id.otpInput6).text.isEmpty())){
            isEnable = false
        }

        if(isEnable){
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
     * Layout resource that the base fragment inflates for this screen.
     */
    override fun getContentView() = R.layout.fragment_forget_pwd_second
}
