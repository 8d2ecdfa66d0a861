/*
 * Shows a six-box SMS code screen for binding an account and hands the typed code to the
 * presenter. initParam copies mobile, email, password, country data and handle type from the
 * fragment arguments into the presenter, and initView and onClick later read them from there. Each
 * box has a GenericTextWatcher that moves focus between neighbours and rechecks whether all six
 * boxes are filled, which enables or disables tvNext. initListener registers a countdown listener
 * with the presenter and starts it, so the resend button stays disabled until the countdown ends.
 * showFacebookInfo restyles the header with the presenter's Facebook nickname and avatar when
 * handleType is 1.
 */
package cn.com.valbenia.page.user.loginBind

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Gets its presenter and model types from BaseFrameFragment and serves as the View the presenter
 * calls back through LoginBindContract.
 */
class LoginBindSmsFragment : BaseFrameFragment<LoginBindPresenter, LoginBindModel>(), LoginBindContract.View {

    companion object {
        /**
         * Returns a fragment with no arguments, so initParam's let block is skipped and every
         * presenter field keeps whatever value it already had.
         */
        fun newInstance(): LoginBindSmsFragment {
            return LoginBindSmsFragment()
        }
    }

    /**
     * Filled in initView from the theme attribute colorManageSymbolDots; its resourceId is the
     * disabled text colour for tvResend and tvNext, so those styling calls need initView to have
     * run first.
     */
    val colorText: TypedValue = TypedValue()

    override fun getContentView(): Int {
        return R.layout.fragment_login_bind_sms
    }

    override fun initParam() {
        super.initParam()

        // With null arguments nothing is assigned; a missing key leaves null for mobile,
        // countryCode and code.
        arguments?.let {
            mPresenter.mobile = it.getString("mobile")
            // email and pwd fall back to an empty string, so a missing email makes the greeting
            // end with "hi, " and nothing after it.
            mPresenter.email = it.getString("user_email") ?: ""
            mPresenter.pwd = it.getString("user_pwd") ?: ""
            mPresenter.countryCode = it.getString("countryCode")
            mPresenter.code = it.getString("code")
            // Defaults to 0, so showFacebookInfo does nothing unless the caller passed 1.
            mPresenter.handleType = it.getInt("handle_type", 0)
        }
    }

    override fun initView() {
        super.initView()

        getAc().theme.resolveAttribute(R.attr.colorManageSymbolDots, colorText, true)

        requireView().findViewById<TextView>(R.id.tvLoginType).text = this.resources.getString(
            R.string.hi
        ) + ", " + mPresenter.email

        // Shows the dial code and number, e.g. code "63" and mobile "9171234567" give the
        // description followed by " +63 9171234567".
        requireView().findViewById<TextView>(R.id.tvTitleSecond).text =
            "" + this.getString(R.string.sms_verification_desc) + " " + "+" + mPresenter.code + " " + mPresenter.mobile

        // The six watchers form a chain: each box gets its right neighbour as the next view and
        // its left neighbour as the previous view.
        requireView().findViewById<EditText>(R.id.otpInput1).addTextChangedListener(
            GenericTextWatcher(
                this,
                requireView().findViewById(R.id.otpInput2),
                null
            )
        )

        requireView().findViewById<EditText>(R.id.otpInput2).addTextChangedListener(
            GenericTextWatcher(
                this,
                requireView().findViewById(R.id.otpInput3),
                requireView().findViewById(R.id.otpInput1)
            )
        )

        requireView().findViewById<EditText>(R.id.otpInput3).addTextChangedListener(
            GenericTextWatcher(
                this,
                requireView().findViewById(R.id.otpInput4),
                requireView().findViewById(R.id.otpInput2)
            )
        )

        requireView().findViewById<EditText>(R.id.otpInput4).addTextChangedListener(
            GenericTextWatcher(
                this,
                requireView().findViewById(R.id.otpInput5),
                requireView().findViewById(R.id.otpInput3)
            )
        )

        requireView().findViewById<EditText>(R.id.otpInput5).addTextChangedListener(
            GenericTextWatcher(
                this,
                requireView().findViewById(R.id.otpInput6),
                requireView().findViewById(R.id.otpInput4)
            )
        )

        // The last box has no next view, so focus stays there after the final digit.
        requireView().findViewById<EditText>(R.id.otpInput6).addTextChangedListener(
            GenericTextWatcher(
                this,
                null,
                requireView().findViewById(R.id.otpInput5)
            )
        )

        mPresenter.initFacebookInfo()
        mPresenter.getLocalAreaInfo()

        // Safe calls: when getLocalAreaInfo has left areaCodeData null, both writes are skipped
        // silently.
        mPresenter.areaCodeData?.countryNum = mPresenter.code
        mPresenter.areaCodeData?.countryCode = mPresenter.countryCode
    }

    /**
     * A nested class rather than an inner one, so it reaches the fragment only through the
     * explicit reference it is given.
     */
    class GenericTextWatcher(
        private val context: LoginBindSmsFragment,
        private val nextView: View?,
        private val previousView: View?
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            // Move focus forward after a digit is typed, back when the field is cleared
            val text = editable.toString()
            // Only lengths 0 and 1 move focus; a box that ends up with two or more characters,
            // e.g. after a paste, keeps focus where it is.
            when (text.length) {
                1 -> if (nextView != null) {
                    nextView.requestFocus()
                }

                0 -> if (previousView != null) {
                    previousView.requestFocus()
                }
            }

            // Runs after every edit, whatever the length, so the Next button always reflects the
            // current contents of all six boxes.
            if (context is LoginBindSmsFragment) {
                context.enableNextButton()
            }
        }

    }

    override fun initListener() {
        super.initListener()

        // All four controls share this fragment as their click listener and are told apart by id
        // in onClick.
        requireView().findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvResend).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)

        // While ticking, the resend button shows "resend_in" plus a time and is disabled with the
        // theme colour; on finish it shows Resend_via_sms, is styled blue and is enabled again.
        mPresenter.initSendCodeUtil(object : SendCodeUtil.SendCodeListener {
            override fun onTick(millisUntilFinished: Int) {
                // DateUtils.formatElapsedTime reads its argument as seconds, e.g. 59 becomes
                // "00:59"; millisUntilFinished is passed to it unchanged.
                requireView().findViewById<TextView>(R.id.tvResend)?.text =
                    "" + this@LoginBindSmsFragment.getString(R.string.resend_in) + " " + DateUtils.formatElapsedTime(
                        millisUntilFinished.toLong()
                    )
                requireView().findViewById<TextView>(R.id.tvResend)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        colorText.resourceId
                    )
                )
                requireView().findViewById<TextView>(R.id.tvResend)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_whitefdfeff_r20)
                requireView().findViewById<TextView>(R.id.tvResend)?.setEnabled(false)
            }

            override fun onFinish() {
                requireView().findViewById<TextView>(R.id.tvResend)
                    ?.setText(getAc().getString(R.string.Resend_via_sms))
                requireView().findViewById<TextView>(R.id.tvResend)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blue_bfdcff
                    )
                )
                requireView().findViewById<TextView>(R.id.tvResend)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_mainblue_r20)
                requireView().findViewById<TextView>(R.id.tvResend)?.setEnabled(true)
            }
        })

        // Starts the countdown as soon as listeners are set up, so a resend is blocked when the
        // screen first appears.
        mPresenter.startSendCodeUtil()
    }

    override fun onClick(view: View) {
        super.onClick(view)

        when (view.id) {
            R.id.topBackButton -> { // Back
                NavHostFragment.findNavController(this).popBackStack()
            }

            // Asks the presenter for a new code with its own listener; it styles the button the
            // same way, but on finish the label becomes R.string.resend instead of Resend_via_sms.
            R.id.tvResend -> { // Resend via sms
                mPresenter.getCode(
                    mPresenter.mobile,
                    object : SendCodeUtil.SendCodeListener {
                        override fun onTick(millisUntilFinished: Int) {
                            requireView().findViewById<TextView>(R.id.tvResend).text =
                                "" + this@LoginBindSmsFragment.getString(
                                    R.string.resend_in
                                ) + " " + DateUtils.formatElapsedTime(millisUntilFinished.toLong())
                            requireView().findViewById<TextView>(R.id.tvResend).setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    colorText.resourceId
                                )
                            )
                            requireView().findViewById<TextView>(R.id.tvResend).background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.shape_whitefdfeff_r20
                                )
                            requireView().findViewById<TextView>(R.id.tvResend).setEnabled(false)
                        }

                        override fun onFinish() {
                            requireView().findViewById<TextView>(R.id.tvResend)
                                .setText(this@LoginBindSmsFragment.getString(R.string.resend))
                            requireView().findViewById<TextView>(R.id.tvResend)?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.blue_bfdcff
                                )
                            )
                            requireView().findViewById<TextView>(R.id.tvResend)?.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.shape_mainblue_r20
                                )
                            requireView().findViewById<TextView>(R.id.tvResend).setEnabled(true)
                        }
                    },
                    false
                )
            }

            R.id.tvNext -> {//next

                // Joins the six boxes in order, e.g. boxes 1 to 6 holding 1,2,3,4,5,6 give
                // "123456".
                val phone = requireView().findViewById<EditText>(R.id.otpInput1).text
                    .toString() + requireView().findViewById<EditText>(
                    R.id.otpInput2
                ).text.toString() + requireView().findViewById<EditText>(
                    R.id.otpInput3
                ).text.toString() + requireView().findViewById<EditText>(
                    R.id.otpInput4
                ).text.toString() + requireView().findViewById<EditText>(R.id.otpInput5).text.toString() + requireView().findViewById<EditText>(
                    R.id.otpInput6
                ).text.toString()
                // bindEmail is called only when the joined code is exactly six characters;
                // anything else is ignored without feedback.
                if (phone.length == 6) {
                    mPresenter.bindEmail(mPresenter.mobile, phone.trim())
                }
            }

            // Same as the tvNext branch, except that the mobile number goes through toString and
            // trim before it is passed.
            R.id.btnDoLogin -> {
                val phone = requireView().findViewById<EditText>(R.id.otpInput1).text
                    .toString() + requireView().findViewById<EditText>(
                    R.id.otpInput2
                ).text.toString() + requireView().findViewById<EditText>(
                    R.id.otpInput3
                ).text.toString() + requireView().findViewById<EditText>(
                    R.id.otpInput4
                ).text.toString() + requireView().findViewById<EditText>(R.id.otpInput5).text.toString() + requireView().findViewById<EditText>(
                    R.id.otpInput6
                ).text.toString()
                if (phone.length == 6) {
                    mPresenter.bindEmail(mPresenter.mobile.toString().trim(), phone.trim())
                }
            }

            // Logs "cs_button" with process_name to Firebase, AppsFlyer, the activity logger and
            // Adjust, then opens customer service chat; the casts throw if the host activity is
            // not a BaseActivity.
            R.id.topRightbuttonNeedHelp -> {
                val bundle = Bundle()
                bundle.putString("process_name", "Demo_SignUp")
                (getAc() as BaseActivity).mFirebaseAnalytics.logEvent(
                    "cs_button",
                    bundle
                )
                AppsflyerEventUtil.getInstance()
                    .logEvent("cs_button", bundle)
                (getAc() as BaseActivity).logger.logEvent("cs_button", bundle)
                val adjustEvent =
                    AdjustEvent("efbv5p")
                adjustEvent.addCallbackParameter("process_name", "Demo_SignUp")
                Adjust.trackEvent(adjustEvent)
                CustomServiceKt.toChatting(getAc())
            }
        }
    }

    /**
     * Left empty; the area data is used only by the writes at the end of initView.
     */
    override fun showLocalAreaInfo() {
    }

    override fun showFacebookInfo() {
        // Only handleType 1 switches the header to the Facebook style; any other value leaves the
        // email greeting from initView in place.
        if (mPresenter.handleType == 1) {
            requireView().findViewById<ConstraintLayout>(R.id.layoutTop).setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.main_blue)
            )
            requireView().findViewById<TextView>(R.id.tvLoginType).visibility = View.GONE

            requireView().findViewById<View>(R.id.showFacebookLayout)
                .findViewById<ConstraintLayout>(R.id.layoutFacebook).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.showFacebookLayout)
                .findViewById<TextView>(R.id.facebookTitle).text =
                resources.getString(R.string.log_in_via_facebook)
            requireView().findViewById<View>(R.id.showFacebookLayout)
                .findViewById<TextView>(R.id.facebookId).visibility = View.VISIBLE
            // The nickname follows the "hi" text directly, with no separator.
            requireView().findViewById<View>(R.id.showFacebookLayout)
                .findViewById<TextView>(R.id.facebookId).text =
                "${resources.getString(R.string.hi)}${mPresenter.facebookNick}"

            val imgUrl = mPresenter.facebookHeadImage
            // The default head image is shown while loading, on a failed load and when imgUrl is
            // null; the loaded image is cropped to a circle.
            Glide.with(this)
                .load(imgUrl)
                .apply(
                    RequestOptions()
                        .error(R.mipmap.default_head_image)
                        .placeholder(R.mipmap.default_head_image)
                        .fallback(R.mipmap.default_head_image)
                        .circleCrop()
                )
                .into(
                    requireView().findViewById<View>(R.id.showFacebookLayout)
                        .findViewById<ImageView>(R.id.facebookProfileImage)!!
                )
        }
    }

    /**
     * Pops back to loginBindFragment and removes it too, unlike the top back button, which pops
     * only this fragment.
     */
    override fun back() {
        NavHostFragment.findNavController(this)
            .popBackStack(R.id.loginBindFragment, true)
    }

    /**
     * Enables tvNext with the blue style only when all six boxes hold text; if any box is empty,
     * it is disabled and uses the theme colour from colorText.
     */
    fun enableNextButton() {
        if (requireView().findViewById<EditText>(R.id.otpInput1)!!.text.isNotEmpty() && requireView().findViewById<EditText>(
                R.id.otpInput2
            )!!.text.isNotEmpty() && requireView().findViewById<EditText>(R.id.otpInput3)!!.text.isNotEmpty() && requireView().findViewById<EditText>(
                R.id.otpInput4
            )!!.text.isNotEmpty() && requireView().findViewById<EditText>(R.id.otpInput5)!!.text.isNotEmpty() && requireView().findViewById<EditText>(
                R.id.otpInput6
            )!!.text.isNotEmpty()
        ) {
            requireView().findViewById<TextView>(R.id.tvNext).setTextColor(
                ContextCompat.getColor(
                    getAc(),
                    R.color.blue_bfdcff
                )
            )
            requireView().findViewById<TextView>(R.id.tvNext).background =
                ContextCompat.getDrawable(getAc(), R.drawable.shape_mainblue_r20)
            requireView().findViewById<TextView>(R.id.tvNext).setEnabled(true)
        } else {
            requireView().findViewById<TextView>(R.id.tvNext).setTextColor(
                ContextCompat.getColor(
                    getAc(),
                    colorText.resourceId
                )
            )
            requireView().findViewById<TextView>(R.id.tvNext).background =
                ContextCompat.getDrawable(getAc(), R.drawable.shape_whitefdfeff_r20)
            requireView().findViewById<TextView>(R.id.tvNext).setEnabled(false)
        }
    }

    /**
     * Left empty, so a presenter call to navigate to the SMS page has no effect on this screen.
     */
    override fun navToBindSmsPage(
        mobile: String,
        countryCode: String,
        email: String,
        pwd: String,
        countryNum: String,
        handleType: Int
    ) {

    }


}
