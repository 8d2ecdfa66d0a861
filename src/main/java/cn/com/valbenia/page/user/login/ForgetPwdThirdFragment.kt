/*
 * Final step of password recovery: collects a new password and its confirmation and passes both,
 * together with the OTP text from the fragment arguments, to the presenter's goEditPwd. The
 * fragment is the click listener for the next, back and help buttons. One shared text watcher
 * clears a password field's error state once that field holds text. The presenter calls back into
 * the view: showFacebookInfo restyles the header for a Facebook login, and back pops the stack
 * down through forgetPwdFirstFragment.
 */
package cn.com.valbenia.page.user.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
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
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.forgotPwdSecond.ForgetPwdSecondContract
import cn.com.valbenia.page.user.forgotPwdSecond.ForgetPwdSecondModel
import cn.com.valbenia.page.user.forgotPwdSecond.ForgotPwdSecondPresenter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText

/**
 *  登录 和 找回密码
 */
class ForgetPwdThirdFragment : BaseFrameFragment<ForgotPwdSecondPresenter, ForgetPwdSecondModel>(), ForgetPwdSecondContract.View {

    override fun getContentView(): Int = R.layout.fragment_forget_pwd_third

    /**
     * OTP text handed over by the previous step; it is sent unchanged with the new password, and
     * stays empty if no argument was given.
     */
    var otpText = ""

    override fun initParam() {
        super.initParam()

        // With no arguments bundle, or no "otpText" key, otpText keeps the empty default.
        arguments?.let {
            otpText = it.getString("otpText","")
        }
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.buttonNext).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)

        // Both fields share one watcher, so a keystroke in either one re-checks both fields.
        requireView().findViewById<TextInputEditText>(R.id.confirmPasswordEditText).addTextChangedListener(customTextWatcher)
        requireView().findViewById<TextInputEditText>(R.id.newPasswordEditText).addTextChangedListener(customTextWatcher)
    }

    override fun onClick(view: View) {
        when(view.id) {

            //返回
            R.id.topBackButton -> {
                // Removes only this fragment, unlike back(), which also removes
                // forgetPwdFirstFragment.
                NavHostFragment.findNavController(this)
                    .popBackStack()
            }
            R.id.topRightbuttonNeedHelp -> {
                // The same "cs_button" event with the same process_name is sent to Firebase,
                // AppsFlyer, the activity logger and Adjust before the customer service chat
                // opens.
                val bundle = Bundle().apply {
                    putString("process_name","Demo_SignUp")
                }
                (ac as BaseActivity).mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle)
                (ac as BaseActivity).logger.logEvent("cs_button", bundle)
                val event = AdjustEvent("efbv5p")
                event.addCallbackParameter("process_name", "Demo_SignUp")
                Adjust.trackEvent(event)
                CustomServiceKt.toChatting(ac)
            }
            R.id.buttonNext -> {
                // Values are only trimmed here; any empty or mismatch check is left to the
                // presenter.
                mPresenter.goEditPwd(
                    requireView().findViewById<TextInputEditText>(R.id.newPasswordEditText).text.toString().trim(),
                    requireView().findViewById<TextInputEditText>(R.id.confirmPasswordEditText).text.toString().trim(),
                    otpText
                )
            }
        }
    }

    override fun showFacebookInfo() {
        // For any handleType other than 1 the layout is left untouched.
        if (mPresenter.handleType == 1) { //是Facebook登录（只显示头像和Facebook）
            requireView().findViewById<ConstraintLayout>(R.id.layoutTop).setBackgroundColor(
                ContextCompat.getColor(requireContext(),R.color.main_blue)) //top  背景颜色改成蓝色
            requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<ConstraintLayout>(R.id.layoutFacebook)
                .visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<TextView>(R.id.facebookTitle).text =
                resources.getString(R.string.log_in_via_facebook_newline)

            // Error, placeholder and fallback all use the default head image, so a failed load or
            // a null URL still shows a round default avatar.
            Glide.with(this).load(mPresenter.facebookHeadImage)
                .apply(RequestOptions().error(R.mipmap.default_head_image)
                    .placeholder(R.mipmap.default_head_image).fallback(R.mipmap.default_head_image).circleCrop())
                .into(requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<ImageView>(R.id.facebookProfileImage))
        }
    }

    /**
     * 返回时连同 forgetPwdFirstFragment 一起出栈
     */
    override fun back() {
        // The inclusive flag pops every destination above forgetPwdFirstFragment and that
        // destination as well, leaving the user where the recovery flow started.
        NavHostFragment.findNavController(this).popBackStack(R.id.forgetPwdFirstFragment,true)
    }

    override fun showOrHiddenPwd(editText: EditText, imageView: ImageView) {
    }

    /**
     * Only onTextChanged does work; the other two callbacks are required by the interface.
     */
    var customTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }
        override fun afterTextChanged(editable: Editable) {

        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Both fields are read on every change, whichever field fired the watcher.
            val confirmPassword = requireView().findViewById<TextInputEditText>(R.id.confirmPasswordEditText).text.toString().trim()
            // Only the non-empty case changes the view, so clearing the field again does not bring
            // the error back.
            if (!TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.newPasswordEditText).text.toString().trim())) {
                requireView().findViewById<TextInputEditText>(R.id.newPasswordEditText).setBackgroundResource(R.drawable.shape_white_r28) // 修改背景
                requireView().findViewById<TextView>(R.id.newPasswordError).visibility = View.INVISIBLE // 隐藏错误提示
            }

            if (!TextUtils.isEmpty(confirmPassword)) {
                requireView().findViewById<TextInputEditText>(R.id.confirmPasswordEditText).setBackgroundResource(R.drawable.shape_white_r28) // 修改背景
                requireView().findViewById<TextView>(R.id.confirmPasswordError).visibility = View.INVISIBLE // 隐藏错误提示
            }
        }

    }
}
