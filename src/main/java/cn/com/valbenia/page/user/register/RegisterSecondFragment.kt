/*
 * Runs the second step of sign-up: it takes the RegisterRequestBean passed in the arguments, fills
 * and validates the name, residence and password fields, and hands the values to the presenter's
 * checkInfo. The presenter reports back through the contract callbacks: onRegisterSuccess goes on
 * to the result screen, showBindDialog offers to link an existing email, and showFacebookInfo
 * brands the page. The residence picker answers through an EventBus ResidenceEvent, so
 * registration in onCreate must be paired with unregistration in onDestroy. Page views, help taps
 * and success are each logged to several analytics trackers with the same bundle.
 */
package cn.com.valbenia.page.user.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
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
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.BaseWhiteDialog
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText
import cn.com.valbenia.page.common.selectResidence.activity.SelectResidenceActivity
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.bindEmail.BindEmailActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity
import cn.com.valbenia.page.user.register.bean.RegisterRequestBean

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument key read in onCreate and reused in onRegisterSuccess, so the bean is passed on to the
 * result page under the same name.
 */
private const val registerRequestBean = "registerRequestBean"

class RegisterSecondFragment : BaseFrameFragment<RegisterPresenter, RegisterModel>(),
    RegistestContract.View {
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = RegisterSecondFragment()

    }

    /**
     * Holds the required fields that submit checks for non-empty text; initView adds first name,
     * last name and residence, in that order.
     */
    private var viewList = ArrayList<OpenAccountEditText>()
    /**
     * Reset to true at the start of each submit, cleared by checkData or by an empty password,
     * then read once to decide whether to stop.
     */
    private var isAllDataFinish = true;//验证数据是否满足下一步
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Whenever arguments exist they must carry the bean, because a missing entry makes the
        // non-null cast throw.
        arguments?.let {
            mPresenter.registerRequestBean =
                it.getSerializable(registerRequestBean) as RegisterRequestBean
        }
        // Lets ResidenceEvent posts from SelectResidenceActivity reach onDataEvent while this
        // fragment exists.
        EventBus.getDefault().register(this)
        recordEvent()
        Constants.IS_HAVE_SECOND_REGISTER = true
    }

    /**
     * Uses requireView, so it must run after the fragment's view has been created.
     */
    override fun initParam() {
        super.initParam()
        arguments?.let {
            // Missing keys default to 0; an accountType of 0 then selects the demo title below.
            mPresenter.handleType = it.getInt("handle_type", 0)
            mPresenter.accountType = it.getInt("accountType", 0)
            // Null strings become empty text instead of being passed to setText.
            requireView().findViewById<OpenAccountEditText>(R.id.et_country_code).setText(it.getString("countryCode") ?: "")
            requireView().findViewById<OpenAccountEditText>(R.id.et_mobile_number).setText(it.getString("phoneNumber") ?: "")

        }
        requireView().findViewById<TextView>(R.id.textTitle1).text =
            getString(R.string.sign_up)
        // 0 means the demo title and any other value the live title; this reads the presenter's
        // accountType from the arguments, not the bean's.
        if (mPresenter.accountType == 0) {
            requireView().findViewById<TextView>(R.id.textTitle2).text =
                getString(R.string.demo_account)
        } else {
            requireView().findViewById<TextView>(R.id.textTitle2).text =
                getString(R.string.live_account)
        }
    }

    override fun initView() {
        super.initView()
        var cid = SPUtil.getData(context,"cid","") as String
        var cxd = SPUtil.getData(context,"cxd","") as String
        var agentAccountNum = SPUtil.getData(context,"agentAccountNum","") as String

        // If any one of the three stored values is non-empty, the referral field is hidden, but
        // submit still reads and sends its text.
        if (cid.isNotEmpty() || cxd.isNotEmpty() || agentAccountNum.isNotEmpty()){
            requireView().findViewById<OpenAccountEditText>(R.id.et_referral_id_title).visibility = View.GONE
        }

        // Only these three fields get the required check; the mobile, country code and referral
        // fields are not validated here.
        viewList.add(requireView().findViewById<OpenAccountEditText>(R.id.et_first_name))
        viewList.add(requireView().findViewById<OpenAccountEditText>(R.id.et_last_name))
        viewList.add(requireView().findViewById<OpenAccountEditText>(R.id.et_country_of_residence))

        // This branch tests the bean's accountType, which can differ from the presenter's
        // accountType set in initParam.
        if (mPresenter.registerRequestBean?.accountType == 1) {
            showFacebookInfo()

            mPresenter.initFacebookInfo()
        }
    }

    override fun initListener() {
        super.initListener()
        // Each of these clicks is routed to onClick with this fragment as the listener.
        requireView().findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.registerSecondNext).setOnClickListener(this)
        requireView().findViewById<TextInputEditText>(R.id.passwordEditText).addTextChangedListener(customTextWatcher)
        requireView().findViewById<LinearLayout>(R.id.ll_login).setOnClickListener(this)
        // Opens the picker with isSelectNation set; the choice comes back as a ResidenceEvent, not
        // as an activity result.
        requireView().findViewById<OpenAccountEditText>(R.id.et_country_of_residence).onClick { 
            val args = Bundle().apply {
                putBoolean("isSelectNation",true)
            }
            openActivity(SelectResidenceActivity::class.java,args)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.topBackButton -> {
                // popBackStack returns false when nothing is left to pop, for example when this is
                // the start destination, and then the host activity is closed.
                if (!NavHostFragment.findNavController(this).popBackStack()) {
                    activity?.finish()
                }
            }

            R.id.topRightbuttonNeedHelp -> {
                // The same bundle goes to three trackers, then an Adjust event with the same
                // process_name parameter is sent before the customer-service chat opens.
                val bundle = Bundle()
                bundle.putString("process_name", "Demo_SignUp")
                (ac as BaseActivity).mFirebaseAnalytics.logEvent(
                    "cs_button",
                    bundle
                )
                AppsflyerEventUtil.getInstance().logEvent(
                    "cs_button",
                    bundle
                )
                (ac as BaseActivity).logger.logEvent(
                    "cs_button",
                    bundle
                )
                AdjustEvent("efbv5p").let {
                    it.addCallbackParameter("process_name", "Demo_SignUp")
                    Adjust.trackEvent(it)
                }
                CustomServiceKt.toChatting(getAc())
            }

            R.id.registerSecondNext -> {
                submit()
            }

            R.id.ll_login -> {
                openActivity(LoginPwdActivity::class.java)
            }
        }
    }

    /**
     * Every required field is checked before returning, so all errors show at once. Example: first
     * name empty and password filled marks first name, resets the password border, then returns
     * before the checkbox check.
     */
    private fun submit() {
        isAllDataFinish = true;
        viewList.forEach {
            checkData(it)
        }
        if (requireView().findViewById<TextInputEditText>(R.id.passwordEditText).text.toString()
                .trim().isEmpty()
        ) {
            requireView().findViewById<TextView>(R.id.passwordError).visibility = View.VISIBLE
            requireView().findViewById<TextInputEditText>(R.id.passwordEditText)
                .setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            isAllDataFinish = false;
        } else {
            requireView().findViewById<TextInputEditText>(R.id.passwordEditText)
                .setBackgroundResource(R.drawable.shape_002459_fdfeff_20_corner)
            requireView().findViewById<TextView>(R.id.passwordError).visibility = View.GONE
        }
        if (!isAllDataFinish) {
            return
        }
        // The box must be ticked to continue; when unticked a toast is shown and nothing is sent,
        // so the value passed to checkInfo is true.
        if (!requireView().findViewById<CheckBox>(R.id.cb_usa).isChecked) {
            ToastUtils.showToast(getString(R.string.residents_the_us_are_not_allowed_to_open_an_account))
            return
        }

        // First name, last name and password are trimmed; the referral text is passed as text()
        // returns it.
        mPresenter.checkInfo(
            requireView().findViewById<OpenAccountEditText>(R.id.et_first_name).text().toString().trim(),
            requireView().findViewById<OpenAccountEditText>(R.id.et_last_name).text().toString().trim(),
            requireView().findViewById<TextInputEditText>(R.id.passwordEditText).text.toString().trim(),
            requireView().findViewById<CheckBox>(R.id.cb_usa).isChecked,
            requireView().findViewById<OpenAccountEditText>(R.id.et_referral_id_title).text()
        )
    }


    override fun getContentView(): Int {
        return R.layout.fragment_register_second
    }

    /**
     * Clears the password error only once the text is non-empty; emptying the field again does not
     * bring the error back until the next submit. It uses a different background from the one
     * submit sets.
     */
    var customTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            if (!requireView().findViewById<TextInputEditText>(R.id.passwordEditText).text.toString().trim().isEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.passwordEditText).setBackgroundResource(R.drawable.shape_white_r28)
                requireView().findViewById<TextView>(R.id.passwordError).visibility = View.GONE
            }
        }
    }

    override fun smsCodeSuccess() {

    }

    /**
     * Sends demo_register_success with an empty bundle to each tracker; called from
     * onRegisterSuccess before navigation.
     */
    override fun recordSuccessEvent() {
        val bundle = Bundle()
        (ac as BaseActivity).mFirebaseAnalytics.logEvent(
            "demo_register_success",
            bundle
        )
        AppsflyerEventUtil.getInstance().logEvent(
            "demo_register_success",
            bundle
        )
        (ac as BaseActivity).logger.logEvent(
            "demo_register_success",
            bundle
        )
        AdjustEvent("d25til").let {
            Adjust.trackEvent(it)
        }
    }

    override fun onRegisterSuccess() {
        recordSuccessEvent()
        val arg = Bundle()
        // Forwards the presenter's bean, which may have been updated since onCreate, to the result
        // fragment.
        arg.putSerializable(registerRequestBean, mPresenter.registerRequestBean as Serializable?)
        //跳转到注册成功页面
        NavHostFragment.findNavController(this).navigate(R.id.registerResultFragment,arg)
    }

    /**
     * Called from onCreate; like the other loggers it casts ac to BaseActivity, so the host must
     * be one.
     */
    override fun recordEvent() {
        val bundle = Bundle()
        bundle.putString("page_name", "step2")
        (ac as BaseActivity).mFirebaseAnalytics.logEvent(
            "demo_page_view",
            bundle
        )
        AppsflyerEventUtil.getInstance().logEvent(
            "demo_page_view",
            bundle
        )
        (ac as BaseActivity).logger.logEvent(
            "demo_page_view",
            bundle
        )
        AdjustEvent("jrqtxp").let {
            it.addCallbackParameter("page_name", "step2")
            Adjust.trackEvent(it)
        }
    }

    override fun showFacebookInfo() {
        // Shows the Facebook header only when the bean's handleType is 1; otherwise the page stays
        // unchanged.
        if (mPresenter.registerRequestBean?.handleType == 1) {
            requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<ConstraintLayout>(R.id.layoutFacebook).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layoutTop).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_blue))

            // The placeholder, error and fallback images all use the default head image, so a null
            // or failing URL still shows an avatar.
            Glide.with(this)
                .load(mPresenter.registerRequestBean?.facebookHeadImage)
                .apply(
                    RequestOptions().error(R.mipmap.default_head_image)
                        .placeholder(R.mipmap.default_head_image)
                        .fallback(R.mipmap.default_head_image)
                )
                .circleCrop().into(requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<ImageView>(R.id.facebookProfileImage))
            requireView().findViewById<View>(R.id.showFacebookLayout).findViewById<TextView>(R.id.facebookTitle).text = resources.getString(R.string.sign_up_via_facebook_newline)
        }
    }


    override fun showBindDialog(email: String?) {
        super.showBindDialog(email)
        // The dialog's button opens BindEmailActivity with handle_type 2, isFrom 1 and the bean's
        // phone fields; a null bean gives null strings in the bundle.
        BaseWhiteDialog(getAc()).apply {
            showDeleteButton(false)
            setMsg(resources.getString(R.string.this_email_has_already_account))
            setConfirmStr(resources.getString(R.string.cancel))
            setConfirmStr(resources.getString(R.string.link))
            setButtonListener {
                val args = Bundle()
                args.putString("email", email)
                args.putInt("handle_type", 2)
                args.putInt("isFrom", 1)
                args.putString("phoneNum", mPresenter.registerRequestBean?.mobile)
                args.putString("phoneCode", mPresenter.registerRequestBean?.countryNum)
                args.putString("countryCode", mPresenter.registerRequestBean?.countryCode)
                openActivity(BindEmailActivity::class.java, args)
            }
        }.show()
    }

    /**
     * An empty field gets the required message and fails the submit; a filled field clears any
     * earlier message by passing an empty string.
     */
    private fun checkData(editText: OpenAccountEditText) {
        if (editText.text().isEmpty()) {
            val msg = getString(R.string.this_field_is_required)
            editText.setSubmitEmpty(msg)
            isAllDataFinish = false;
        } else {
            editText.setSubmitEmpty("")
        }
    }

    /**
     * Stores the event on the presenter even when no country is set; the field text changes only
     * for a non-empty country.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: ResidenceEvent) {
        mPresenter.selectResidenceEvent = event
        val country = event.countryEn
        if (!country.isNullOrEmpty()) {
            val province = event.provinceEn
            val city = event.cityEn
            // Repeated names are dropped. Example: country, province and city all "A" shows "A";
            // country and province "A" with city "B" shows "B A"; otherwise it shows city,
            // province and country.
            if (country == province) {
                if (province == city) {
                    requireView().findViewById<OpenAccountEditText>(R.id.et_country_of_residence).setText(city)
                } else {
                    requireView().findViewById<OpenAccountEditText>(R.id.et_country_of_residence).setText("$city $province")
                }
            } else {
                requireView().findViewById<OpenAccountEditText>(R.id.et_country_of_residence).setText("$city $province $country")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery to this fragment once it is destroyed, matching the registration in
        // onCreate.
        EventBus.getDefault().unregister(this)
    }
}
