/*
 * Drives a password login screen that switches between a phone-number form and an email form, with
 * a dropdown of previously used accounts under the active field. The fragment is the view side of
 * a presenter/model pair: it forwards input to `mPresenter` and the presenter calls back
 * `showPhonePop`, `showEmailPop`, `setPhoneEmailError`, `goBind`, `close` and similar methods.
 * Mode state lives in the presenter: `loginType` 1 means phone and any other value means email,
 * while `handleType` comes from the launching intent. The history popup is built only after the
 * phone field is laid out, so every popup call tolerates it still being null.
 */
package cn.com.valbenia.page.user.login

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.NavHostFragment

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory
import cn.com.valbenia.common.greendao.dbUtils.UserPhoneHistory
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.popup.LoginHistoryPopup
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.loginPwd.LoginHistoryAdapter
import cn.com.valbenia.page.user.loginPwd.LoginPwdContract
import cn.com.valbenia.page.user.loginPwd.LoginPwdModel
import cn.com.valbenia.page.user.loginPwd.LoginPwdPresenter
import cn.com.valbenia.page.user.register.RegisterFirstActivity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Hosts the login form and relays clicks, text changes and activity results to the presenter,
 * rendering whatever the presenter reports back.
 */
class LoginPwdFragment : BaseFrameFragment<LoginPwdPresenter, LoginPwdModel>(), LoginPwdContract.View {

    /**
     * Dropdown of saved phone numbers or emails; it stays null until the post callback in
     * `initView` has measured the phone field.
     */
    private var pop: LoginHistoryPopup? = null

    /**
     * Touch counter shared by both account fields: a touch on either one advances it, and it
     * resets to 0 each time it reaches 2.
     */
    private var touchFlag: Int = 0

    companion object {
        @JvmStatic
        fun newInstance() = LoginPwdFragment()
    }


    override fun getContentView(): Int {
        return R.layout.fragment_login_pwd
    }

    override fun initParam() {
        super.initParam()
        // Missing extra gives 0; `switchLoginMethod`, `showFacebookInfo` and `getTypeBundle` read
        // this value, so it must be set before `initView` runs.
        mPresenter.handleType = ac.intent.getIntExtra("handle_type", 0)
    }

    override fun initView() {
        super.initView()
        view?.findViewById<TextView>(R.id.loginPwdbuttonNeedHelp)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.tvRegister)?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG

        // Asks the presenter for a stored phone number, which comes back through
        // `showLocalUserInfo`.
        mPresenter.getLocalTel()

        mPresenter.initFacebookInfo()

        // Applies the initial `loginType` styling; `pop` is still null here, so the dismiss step
        // inside is skipped.
        switchLoginMethod()

        // Posting defers creation until after layout, so `measuredWidth` is the real field width
        // and the popup matches it.
        view?.findViewById<EditText>(R.id.textPhoneNumber)?.post {
            pop = LoginHistoryPopup(ac,
                view?.findViewById<EditText>(R.id.textPhoneNumber)!!.measuredWidth,
                object : LoginHistoryAdapter.OnSelectListener {
                    override fun onSelect(selectStr: String) {
                        // The picked entry goes into whichever field matches the current mode,
                        // with the cursor placed after the last character.
                        if (mPresenter.loginType == 1) {
                            view?.findViewById<EditText>(R.id.textPhoneNumber)?.setText(selectStr)
                            view?.findViewById<EditText>(R.id.textPhoneNumber)?.setSelection(selectStr.length)
                        } else {
                            view?.findViewById<TextInputEditText>(R.id.loginPwdIdEditText)?.setText(selectStr)
                            view?.findViewById<TextInputEditText>(R.id.loginPwdIdEditText)?.setSelection(selectStr.length)
                        }

                        pop?.dismiss()
                    }

                })
        }
    }

    override fun initListener() {
        super.initListener()
        view?.findViewById<ImageView>(R.id.loginBackButton)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.loginPwdButtonLogin)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.textAreaCode)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.loginPwdButtonSwapPhone)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.loginPwdButtonSwapEmail)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.loginPwdTvForgotPassword)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tvRegister)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.loginPwdbuttonNeedHelp)?.setOnClickListener(this)

        // Reload the history list on every second touch event
        view?.findViewById<EditText>(R.id.textPhoneNumber)
            ?.setOnTouchListener { _, event ->
                if (++touchFlag == 2) {
                    touchFlag = 0
                    mPresenter.initHistoryData(
                        view?.findViewById<EditText>(R.id.textPhoneNumber)!!.text.toString()
                            .trim(), true
                    )
                }
                // Returning false leaves the event unconsumed, so the field still takes focus and
                // places the cursor normally.
                false
            }

        view?.findViewById<TextInputEditText>(R.id.loginPwdIdEditText)
            ?.setOnTouchListener { _, event ->
                if (++touchFlag == 2) {
                    touchFlag = 0
                    mPresenter.initHistoryData(
                        view?.findViewById<TextInputEditText>(R.id.loginPwdIdEditText)!!.text.toString()
                            .trim(), false
                    )

                }
                false
            }

        view?.findViewById<EditText>(R.id.textPhoneNumber)
            ?.addTextChangedListener(phoneChangedListener)
        view?.findViewById<TextInputEditText>(R.id.loginPwdIdEditText)
            ?.addTextChangedListener(emailChangedListener)
        view?.findViewById<TextInputEditText>(R.id.loginPwdPwEditText)
            ?.addTextChangedListener(pwdChangedListener)
    }


    /**
     * Lazy so that `initListener` and `onDestroyView` use the same watcher instance when adding
     * and removing it.
     */
    private val phoneChangedListener by lazy {
        object : CustomTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit clears the previous error, then the presenter refilters phone history
                // by the trimmed text, with `true` selecting phone history.
                setPhoneEmailError("")

                mPresenter.initHistoryData(
                    view?.findViewById<EditText>(R.id.textPhoneNumber)!!.text.toString()
                        .trim(), true
                )
            }
        }
    }

    private val emailChangedListener by lazy {
        object : CustomTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Same as the phone watcher, but `false` makes the presenter refilter email
                // history.
                setPhoneEmailError("")

                mPresenter.initHistoryData(
                    view?.findViewById<TextInputEditText>(R.id.loginPwdIdEditText)!!.text.toString()
                        .trim(), false
                )
            }
        }
    }

    private val pwdChangedListener by lazy {
        object : CustomTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Editing the password only clears its error and does not touch the history popup.
                setPasswordError("")
            }
        }
    }

    override fun initPop() {

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.loginBackButton -> {
                ScreenUtil.closeKeyboard(ac)
                ac.finish()
            }

            R.id.loginPwdButtonLogin -> {
                // Only the visible field supplies the username, and it is trimmed. The password is
                // passed exactly as typed, including leading or trailing spaces.
                var username = if (mPresenter.loginType == 1) {
                    view?.findViewById<EditText>(R.id.textPhoneNumber)!!.text.toString()
                        .trim()
                } else {
                    view?.findViewById<TextInputEditText>(R.id.loginPwdIdEditText)!!.text.toString()
                        .trim()
                }
                var password = view?.findViewById<TextInputEditText>(R.id.loginPwdPwEditText)!!.text.toString()

                mPresenter.pwdLogin(
                    username,
                    password
                )
            }

            R.id.loginPwdButtonSwapPhone -> {
                // Switching modes changes only presenter state and styling; text already typed in
                // either field is kept.
                mPresenter.loginType = 1
                switchLoginMethod()
            }

            R.id.loginPwdButtonSwapEmail -> {
                mPresenter.loginType = 0
                switchLoginMethod()
            }

            R.id.textAreaCode -> {
                var bundle = Bundle()

                // Preselects the current country in the picker, using the supervision default when
                // nothing has been chosen yet.
                var countryNum = mPresenter.areaCodeData?.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum()


                bundle.putString(
                    "selectAreaCode",
                    countryNum
                )
                // The result returns through `onActivityResult`, which matches it by
                // `SELECT_AREA`.
                openActivity(
                    SelectAreaCodeActivity::class.java,
                    bundle,
                    Constants.SELECT_AREA
                )
            }

            R.id.loginPwdTvForgotPassword -> {
                NavHostFragment.findNavController(this@LoginPwdFragment)
                    .navigate(R.id.actionForgetFirstPwd, getTypeBundle())
            }

            R.id.loginPwdbuttonNeedHelp -> {
                //埋点
                var firebaseBundle = Bundle()
                // One bundle with `process_name` is sent under the event name `cs_button` to
                // Firebase, AppsFlyer and the activity logger, and Adjust gets a matching callback
                // parameter. The casts require the host activity to be a `BaseActivity`.
                firebaseBundle.putString("process_name", "Demo_SignUp")
                (ac as BaseActivity).mFirebaseAnalytics.logEvent("cs_button", firebaseBundle)

                AppsflyerEventUtil.getInstance()
                    .logEvent("cs_button", firebaseBundle)

                (ac as BaseActivity).logger.logEvent("cs_button", firebaseBundle)

                val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                event.addCallbackParameter("process_name", "Demo_SignUp")

                Adjust.trackEvent(event)


                // Opens customer service chat only after every analytics call has been made.
                CustomServiceKt.toChatting(ac)

            }

            R.id.tvRegister -> {
                // Called before launching registration so that `ActivityManagerUtil` handles the
                // register screen's existing instances first; the new screen then receives the
                // same mode bundle.
                ActivityManagerUtil.getInstance()
                    .finishOtherActivity(RegisterFirstActivity::class.java)
                openActivity(RegisterFirstActivity::class.java, getTypeBundle())
            }
        }
    }

    /**
     * Called by the presenter when login needs a binding step; the presenter supplies the bundle
     * that is passed to the bind destination.
     */
    override fun goBind(bundle: Bundle) {
        NavHostFragment.findNavController(this@LoginPwdFragment)
            .navigate(R.id.actionLoginBind, bundle)
    }

    override fun showLocalUserInfo(tel: String?) {
        // A null number clears the field, and the cursor is then moved to the end of whatever text
        // is set.
        view?.findViewById<EditText>(R.id.textPhoneNumber)?.setText(tel ?: "")
        view?.findViewById<EditText>(R.id.textPhoneNumber)?.setSelection(view?.findViewById<EditText>(R.id.textPhoneNumber)?.text?.length ?: 0)
        view?.findViewById<TextView>(R.id.textAreaCode)?.text =
            "+" + mPresenter.areaCodeData?.countryNum
    }

    /**
     * Presenter callback that hides the keyboard and finishes the host activity, the same way the
     * back button does.
     */
    override fun close() {
        ScreenUtil.closeKeyboard(ac)
        ac.finish()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on the result code. A missing `select_area_code` extra makes the cast throw, so
        // the picker must always include it with this result.
        if (resultCode == Constants.SELECT_AREA) {
            var countryObj = data?.extras?.get("select_area_code") as SelectCountryNumberObjDetail
            mPresenter.areaCodeData = countryObj
            view?.findViewById<TextView>(R.id.textAreaCode)?.text =
                "+" + (countryObj.countryNum ?: "86")

            // The selected country is both stored on `areaCodeData` and handed to the presenter,
            // so later requests and bundles use the new code.
            mPresenter.setSelectAreaData(countryObj)
        }
    }

    override fun switchLoginMethod() {
        // Clears any error shown in the previous mode and closes a popup that would otherwise hang
        // under a hidden field.
        setPhoneEmailError("")

        if (pop != null && pop!!.isShowing) {
            pop!!.dismiss()
        }

        // Both `handleType` branches apply the same rule. Phone mode highlights the phone tab and
        // shows `phoneLayout`, while email mode highlights the email tab and shows
        // `loginPwdIdEmail`, and the title changes to match.
        if (mPresenter.handleType == 1) {
            if (mPresenter.loginType == 1) {//phone
                view?.findViewById<TextView>(R.id.loginPwdButtonSwapPhone)?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_mainblue_r20, null)
                view?.findViewById<TextView>(R.id.loginPwdButtonSwapEmail)?.background = null
                view?.findViewById<LinearLayout>(R.id.phoneLayout)?.visibility = View.VISIBLE
                view?.findViewById<TextInputLayout>(R.id.loginPwdIdEmail)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.textIdTitle)?.text =
                    resources.getString(R.string.mobile_number)
            } else {//email
                view?.findViewById<TextView>(R.id.loginPwdButtonSwapEmail)?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_mainblue_r20, null)
                view?.findViewById<TextView>(R.id.loginPwdButtonSwapPhone)?.background = null
                view?.findViewById<LinearLayout>(R.id.phoneLayout)?.visibility = View.GONE
                view?.findViewById<TextInputLayout>(R.id.loginPwdIdEmail)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.textIdTitle)?.text = resources.getString(R.string.email)
            }
        } else {
            if (mPresenter.loginType == 1) {//phone
                view?.findViewById<TextView>(R.id.loginPwdButtonSwapPhone)?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_mainblue_r20, null)
                view?.findViewById<TextView>(R.id.loginPwdButtonSwapEmail)?.background = null
                view?.findViewById<LinearLayout>(R.id.phoneLayout)?.visibility = View.VISIBLE
                view?.findViewById<TextInputLayout>(R.id.loginPwdIdEmail)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.textIdTitle)?.text =
                    resources.getString(R.string.mobile_number)
            } else {//email
                view?.findViewById<TextView>(R.id.loginPwdButtonSwapEmail)?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_mainblue_r20, null)
                view?.findViewById<TextView>(R.id.loginPwdButtonSwapPhone)?.background = null
                view?.findViewById<LinearLayout>(R.id.phoneLayout)?.visibility = View.GONE
                view?.findViewById<TextInputLayout>(R.id.loginPwdIdEmail)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.textIdTitle)?.text = resources.getString(R.string.email)
            }
        }
    }

    override fun showOrHiddenPwd() {

    }

    override fun showFacebookInfo() {
        // Facebook details appear only when `handleType` is 1. The card then replaces the phone
        // layout, and the `!!` calls require `showFacebookLayout` to exist in the layout.
        if (mPresenter.handleType == 1) {
            view?.findViewById<ConstraintLayout>(R.id.layoutPhone)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.showFacebookLayout)
                ?.findViewById<ConstraintLayout>(R.id.layoutFacebook)?.visibility =
                View.VISIBLE

            // The default head image serves as placeholder, error image and fallback for a null
            // URL, and the loaded image is cropped to a circle.
            Glide.with(this).load(mPresenter.facebookHeadImage)
                .apply(
                    RequestOptions()
                        .error(R.mipmap.default_head_image)
                        .placeholder(R.mipmap.default_head_image)
                        .fallback(R.mipmap.default_head_image)
                )
                .circleCrop()//圆形
                .into(view?.findViewById<ConstraintLayout>(R.id.showFacebookLayout)?.findViewById<ImageView>(R.id.facebookProfileImage)!!)

            view?.findViewById<ConstraintLayout>(R.id.showFacebookLayout)!!
                .findViewById<TextView>(R.id.facebookTitle)!!.text =
                resources.getString(R.string.log_in_via_facebook_newline)
        }
    }

    /**
     * Shared by the forgot-password and register paths so that they open in the same mode, with
     * the same area code and prefilled account.
     */
    private fun getTypeBundle(): Bundle {
        val bundle = Bundle()
        // `isShowEmail` is true only for `loginType` 0, while the `username` extra is always read
        // from the phone field, whichever mode is active.
        bundle.putBoolean("isShowEmail", mPresenter.loginType == 0)
        bundle.putInt("handle_type", mPresenter.handleType)
        bundle.putSerializable("areaCodeData", mPresenter.areaCodeData)
        bundle.putString("username", view?.findViewById<EditText>(R.id.textPhoneNumber)?.text.toString().trim())

        return bundle
    }

    /**
     * `setData` is called with the phone list first and 0 second, while the email path reverses
     * the order; both steps are skipped until the popup exists.
     */
    override fun showPhonePop(data: List<UserPhoneHistory>) {
        if (pop != null) {
            pop!!.setData(data, 0)
        }

        // Shows the popup only when it is hidden, so repeated filter results just refresh its
        // contents in place.
        if (pop != null && !pop!!.isShowing) {
            pop!!.showAsDropDown(view?.findViewById<EditText>(R.id.textPhoneNumber))
        }
    }

    /**
     * Email counterpart of `showPhonePop`, anchoring the dropdown under the email field instead.
     */
    override fun showEmailPop(data: List<UserEmailHistory>) {
        if (null != pop) {
            pop!!.setData(1, data)
        }

        if (pop != null && !pop!!.isShowing) {
            pop!!.showAsDropDown(view?.findViewById<TextInputEditText>(R.id.loginPwdIdEditText))
        }
    }

    override fun onResume() {
        super.onResume()
        // Dismisses any history popup still open when the fragment resumes, for example on
        // returning from the area picker.
        hiddenPop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watchers that `initListener` attached, using the same lazy instances.
        view?.findViewById<EditText>(R.id.textPhoneNumber)?.removeTextChangedListener(phoneChangedListener)
        view?.findViewById<TextInputEditText>(R.id.loginPwdIdEditText)?.removeTextChangedListener(emailChangedListener)
        view?.findViewById<TextInputEditText>(R.id.loginPwdPwEditText)?.removeTextChangedListener(pwdChangedListener)
    }

    override fun hiddenPop() {
        // Presenter callback that dismisses the popup if it is showing and does nothing when the
        // popup is null or already hidden.
        if (null != pop && pop!!.isShowing) {
            pop!!.dismiss()
        }
    }

    override fun setPhoneEmailError(errorMsg: String) {
        // A non-empty message marks the active mode's container with the error background and
        // shows the text. An empty string restores the normal background.
        if (!TextUtils.isEmpty(errorMsg)) {
            if (mPresenter.loginType == 1) {
                view?.findViewById<LinearLayout>(R.id.phoneLayout)
                    ?.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            } else {
                view?.findViewById<TextInputLayout>(R.id.loginPwdIdEmail)
                    ?.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            }
            view?.findViewById<TextView>(R.id.tvPhoneEmailError)?.text = errorMsg
            view?.findViewById<TextView>(R.id.tvPhoneEmailError)?.visibility = View.VISIBLE
        } else {
            if (mPresenter.loginType == 1) {
                view?.findViewById<LinearLayout>(R.id.phoneLayout)
                    ?.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            } else {
                view?.findViewById<TextInputLayout>(R.id.loginPwdIdEmail)
                    ?.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            }
            // INVISIBLE rather than GONE keeps the error row's space, so the fields below do not
            // shift when errors appear or clear.
            view?.findViewById<TextView>(R.id.tvPhoneEmailError)?.visibility = View.INVISIBLE
        }
    }

    override fun setPasswordError(errorMsg: String) {
        // Works like `setPhoneEmailError`, but only for the password field and its error text,
        // whatever the login mode.
        if (!TextUtils.isEmpty(errorMsg)) {
            view?.findViewById<TextInputEditText>(R.id.loginPwdPwEditText)
                ?.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            view?.findViewById<TextView>(R.id.tvPwdError)?.text = errorMsg
            view?.findViewById<TextView>(R.id.tvPwdError)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextInputEditText>(R.id.loginPwdPwEditText)
                ?.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            view?.findViewById<TextView>(R.id.tvPwdError)?.visibility = View.INVISIBLE
        }
    }
}
