/*
 * A forgotten-password first step that lets the user request a reset code by phone or by email,
 * handing each request to ForgotPwdFirstPresenter and taking callbacks back through
 * ForgetPwdFirstContract.View. Fragment arguments fill presenter state (hide-phone flag, mode
 * flag, handle type, area code) in initParam, and initView then reads those flags to pick the
 * starting mode. The presenter's loginType is the shared switch: 1 means phone, 0 means email, and
 * switchLoginMethod flips it together with the visible layout and labels. goForgetSecond moves on
 * to the next destination, and area-code picking goes through SelectAreaCodeActivity and comes
 * back through onActivityResult.
 */
package cn.com.valbenia.page.user.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.BaseWhiteDialog
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.forgotPwdFirst.ForgetPwdFirstContract
import cn.com.valbenia.page.user.forgotPwdFirst.ForgetPwdFirstModel
import cn.com.valbenia.page.user.forgotPwdFirst.ForgotPwdFirstPresenter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.JvmStatic

class ForgetPwdFirstFragment : BaseFrameFragment<ForgotPwdFirstPresenter, ForgetPwdFirstModel>(),
    ForgetPwdFirstContract.View {

    /**
     * Prefilled into the phone number field by showTel, where null becomes an empty string.
     */
    var username: String? = null
    companion object {
        @JvmStatic
        fun newInstance(): ForgetPwdFirstFragment {
            return ForgetPwdFirstFragment()
        }
    }

    override fun initParam() {
        super.initParam()
        // Without arguments only initCode is called; missing booleans read as
        // false, handle_type as 0.
        arguments?.let {
            mPresenter.isHidePhone = it.getBoolean("isHidePhone")
            // The presenter's isShowMobile flag is read from the isShowEmail key, and initView
            // uses it to flip the starting mode.
            mPresenter.isShowMobile = it.getBoolean("isShowEmail")
            mPresenter.handleType = it.getInt("handle_type", 0)
            username = it.getString("username")
            // A caller-supplied area code replaces the presenter's initCode default, so only one
            // of the two runs.
            if (it.containsKey("areaCodeData")) {
                val areaCodeData = it.getSerializable("areaCodeData") as SelectCountryNumberObjDetail?
                mPresenter.setAreaCodeData(areaCodeData)
            }else{
                mPresenter.initCode()
            }
        } ?: mPresenter.initCode()
    }

    /**
     * showTel runs first so the area code label and phone prefill are set before the mode is
     * chosen.
     */
    override fun initView() {
        super.initView()
        requireView().findViewById<TextView>(R.id.forgotPwdbuttonNeedHelp).visibility = View.VISIBLE
        showTel()
        // Trace with isHidePhone: loginType becomes 1, then switchLoginMethod flips it to 0, so
        // the screen ends in email mode with forgotPwdResend hidden and no way to switch to phone.
        if (mPresenter.isHidePhone){
            requireView().findViewById<LinearLayout>(R.id.forgotPwdPhoneLayout).visibility = View.VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.forgotPwdIdEmail).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.forgotPwdResend).visibility = View.GONE
            mPresenter.loginType = 1
            switchLoginMethod()
        }else if (mPresenter.isShowMobile){
            // This flips from whatever loginType the presenter starts with.
            switchLoginMethod()
        }
        //如果facebook 登录、则显示facebook 信息
        mPresenter.initFacebookInfo()
    }

    /**
     * All five clickable views are routed to this fragment's onClick.
     */
    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.forgotPwdBackButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.forgotPwdNext).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.forgotPwdTextAreaCode).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.forgotPwdResend).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.forgotPwdbuttonNeedHelp).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.forgotPwdBackButton -> {
                goBack()
            }

            R.id.forgotPwdNext -> {
                // The Next button reads whichever input matches the current mode and passes its
                // trimmed text to the presenter.
                if (mPresenter.loginType == 1) {
                    mPresenter.getVerificationCode(requireView().findViewById<EditText>(R.id.forgotPwdTextPhoneNumber).text.toString().trim())
                }else{
                    mPresenter.getEmailCode(requireView().findViewById<TextInputEditText>(R.id.forgotPwdIdEditText).text.toString().trim())
                }
            }

            // forgotPwdResend works as the mode toggle, and its label always names the other
            // method.
            R.id.forgotPwdResend -> {
                switchLoginMethod()
            }

            R.id.forgotPwdTextAreaCode -> {
                val intent = Bundle()
                // The picker is given the current country number, or the supervision default when
                // none is set; its answer comes back in onActivityResult.
                val selectAreaCode = mPresenter.getAreaCodeData()?.countryNum?:SupervisionUtil.getSVGdefaultCountryNum()
                intent.putString("selectAreaCode", selectAreaCode)
                openActivity(SelectAreaCodeActivity::class.java, intent, Constants.SELECT_AREA)
            }

            R.id.forgotPwdbuttonNeedHelp -> {
                // The same cs_button event with process_name Demo_SignUp goes to Firebase,
                // AppsFlyer, the activity's logger and Adjust, and then customer service chat
                // opens.
                val bundle = Bundle()
                bundle.putString("process_name", "Demo_SignUp")
                (ac as BaseActivity).mFirebaseAnalytics.logEvent(
                    "cs_button",
                    bundle
                )
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle)
                //FireBase自有统计分析
                (ac as BaseActivity).logger.logEvent("cs_button", bundle)
                val eventInit = AdjustEvent("ADJUST_EVENT_TOKEN")
                eventInit.addCallbackParameter("process_name","Demo_SignUp")
                Adjust.trackEvent(eventInit)

                CustomServiceKt.toChatting(ac)
            }
        }
    }

    /**
     * With isHidePhone set, the whole host activity is finished; otherwise only this destination
     * is popped from the navigation back stack.
     */
    fun goBack(){
        if (mPresenter.isHidePhone){
            ac.finish()
        }else{
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_forget_pwd_first
    }

    /**
     * Sends the trimmed phone number, the area code's countryCode, its countryNum under "code",
     * and handleType to the next destination; in email mode the mobile value is whatever the
     * hidden phone field holds.
     */
    override fun goForgetSecond() {
        val bundle = Bundle()
        bundle.putString("mobile", requireView().findViewById<EditText>(R.id.forgotPwdTextPhoneNumber).text.toString().trim())
        bundle.putString("countryCode", mPresenter.getAreaCodeData()?.countryCode)
        bundle.putString("code", mPresenter.getAreaCodeData()?.countryNum)
        bundle.putInt("handle_type", mPresenter.handleType)
        NavHostFragment.findNavController(this).navigate(R.id.actionForgetFirstPwd, bundle)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择完区号返回
        if (resultCode == Constants.SELECT_AREA) {
            val detail = data?.extras?.get("select_area_code") as SelectCountryNumberObjDetail
            mPresenter.setAreaCodeData(detail)
            // The label falls back to +86 when the chosen entry has no countryNum.
            requireView().findViewById<TextView>(R.id.forgotPwdTextAreaCode).text = "+".plus(detail.countryNum ?: "86")
            // The presenter receives the same detail through both setAreaCodeData and
            // setSelectAreaData.
            mPresenter.setSelectAreaData(detail)
        }
    }

    /**
     * Each branch swaps which input layout is visible, rewrites the description, toggle, title and
     * Next labels, and sets loginType to the opposite value; for example, 1 becomes email mode
     * with a "send via email" button and loginType 0.
     */
    override fun switchLoginMethod() {
        if (mPresenter.loginType == 1){ //选中手机号登录 点击切换 到邮箱方式
            requireView().findViewById<LinearLayout>(R.id.forgotPwdPhoneLayout).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.forgotPwdIdEmail).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.forgotPwdDescription).text = resources.getString(R.string.forgot_password_description_email)
            requireView().findViewById<TextView>(R.id.forgotPwdResend).text = resources.getString(R.string.reset_password_via_phone)
            requireView().findViewById<TextView>(R.id.forgotPwdMethodTitle).text = resources.getString(R.string.email)
            requireView().findViewById<TextView>(R.id.forgotPwdNext).text = resources.getString(R.string.send_via_email)
            mPresenter.loginType = 0
        }else{  //邮箱方式登陆 点击切换为 手机号方式
            requireView().findViewById<LinearLayout>(R.id.forgotPwdPhoneLayout).visibility = View.VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.forgotPwdIdEmail).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.forgotPwdDescription).text = resources.getString(R.string.forgot_password_description_phone)
            requireView().findViewById<TextView>(R.id.forgotPwdResend).text = resources.getString(R.string.reset_password_via_email)
            requireView().findViewById<TextView>(R.id.forgotPwdMethodTitle).text = resources.getString(R.string.mobile_number)
            requireView().findViewById<TextView>(R.id.forgotPwdNext).text = resources.getString(R.string.send_via_sms)
            mPresenter.loginType = 1
        }
    }

    /**
     * Does nothing unless handleType is 1, the value taken from the handle_type argument.
     */
    override fun showFacebookInfo() {
        if (mPresenter.handleType == 1) {
            requireView().findViewById<ConstraintLayout>(R.id.forgotPwdLayoutTop).setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.main_blue))
            requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<ConstraintLayout>(R.id.layoutFacebook).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<TextView>(R.id.facebookTitle).text = resources.getString(R.string.log_in_via_facebook_newline)
            // The presenter's facebookHeadImage is drawn as a circle, and the default head image
            // is used as placeholder, on error and when the source is null.
            Glide.with(this).load(mPresenter.facebookHeadImage)
                .apply(
                    RequestOptions()
                        .error(R.mipmap.default_head_image)
                        .placeholder(R.mipmap.default_head_image)
                        .fallback(R.mipmap.default_head_image)
                        .circleCrop()
                ).into(
                requireView().findViewById<View>(R.id.showFacebookLayout).findViewById(R.id.facebookProfileImage))
        }
    }

    override fun showEmailDialog(msgInfo: String) {
        // Closing the dialog leaves the screen through goBack, and the support button opens
        // CustomServiceKt.
        BaseWhiteDialog(ac).setTitle(ac.resources.getString(R.string.bind_email_dialog_title))
            .setMsg(ac.resources.getString(R.string.bind_email_dialog_decs))
            .customerSupport(true)
            .singleButton(false)
            .showDeleteButton(true)
            .setButtonListener { goBack() }
            .setCustomerSupportButtonListener { openActivity(CustomServiceKt::class.java) }
            .show()
    }

    override fun showTel() {
        if (!TextUtils.isEmpty(mPresenter.getAreaCodeData()?.countryName)) mPresenter.getAreaCodeData()?.countryName
        // The area code label is "+" followed by the presenter's countryNum, and the phone field
        // is prefilled with username or left empty.
        requireView().findViewById<TextView>(R.id.forgotPwdTextAreaCode).text = "+".plus(mPresenter.getAreaCodeData()?.countryNum)
        requireView().findViewById<EditText>(R.id.forgotPwdTextPhoneNumber).setText(username?:"")
    }
}
