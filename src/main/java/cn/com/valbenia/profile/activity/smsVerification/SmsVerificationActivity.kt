/*
 * Runs a six-box SMS code screen that serves three flows, chosen by the from_page extra: changing
 * the mobile number, the login password or the security code. Intent extras are copied into the
 * presenter, which then holds the flow state that the click handlers read back when resending a
 * code or forwarding to the next screen. In the password flow the phone number comes from
 * getMobile and refreshMobile before a code is requested. The other two flows start the resend
 * countdown at once. Each box's watcher moves focus and re-checks whether all six boxes are
 * filled, which is the only thing that enables the next button.
 */
package cn.com.valbenia.profile.activity.smsVerification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants.FROM_CHANGE_MOBILE_NO
import cn.com.valbenia.common.Constants.FROM_CHANGE_PASSWORD
import cn.com.valbenia.common.Constants.FROM_CHANGE_SECURITY_CODE
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.profile.activity.addOrForgotSecurityPWD.AddOrForgotSecurityPWDActivity
import cn.com.valbenia.profile.activity.changeLoginPWD.ChangeLoginPWDActivity
import cn.com.valbenia.profile.activity.changePhoneNumberPwd.ChangePhoneNumberPwdActivity
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBundleBean

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class SmsVerificationActivity : BaseFrameActivity<SmsVerificationPresenter, SmsVerificationModel>(),
    SmsVerificationContract.View {
    /**
     * Theme colour resolved in initView from colorManageSymbolDots. Its resourceId gives tvNext's
     * disabled text colour both in initView and in enableNextButton, so it must be resolved before
     * any watcher fires.
     */
    val colorText = TypedValue()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_verification)
    }

    override fun initParam() {
        super.initParam()
        // Missing extras fall back to 0 or an empty string, so fromPage is never null. initView,
        // initData and onClick all branch on this value, so they rely on it being filled here.
        mPresenter.fromPage = intent.extras?.getInt("from_page", 0)?:0
        mPresenter.mobileNumber = intent.extras?.getString("mobile_number")?:""
        mPresenter.telCode = intent.extras?.getString("tel_code")?:""
        mPresenter.countryCode = intent.extras?.getString("country_code")?:""
        mPresenter.countryName= intent.extras?.getString("country_name")?:""
        // Source and withdrawal extras are read only in the security-code flow, and onClick passes
        // them on unchanged to AddOrForgotSecurityPWDActivity.
        if (mPresenter.fromPage== FROM_CHANGE_SECURITY_CODE){
            mPresenter.sourceType= intent.extras?.getInt("sourceType",0)?:0
            mPresenter.sourceState = intent.extras?.getString("sourceState")?:""
            if ("withdrawal" == mPresenter.sourceState){
                mPresenter.withdrawalType= intent.extras?.getInt("withdrawalType",0)?:0
                // A "withdrawal" source state expects a withdrawalBean extra of type
                // WithdrawalBundleBean, because the value is cast without a null check.
                mPresenter.withdrawalBundleBean= intent.extras?.getSerializable("withdrawalBean") as WithdrawalBundleBean
            }
        }
    }

    override fun initView() {
        super.initView()
        theme.resolveAttribute(R.attr.colorManageSymbolDots, colorText, true)
        // Both buttons start disabled. tvResend is later handed to the presenter through
        // startCountDown or getVerificationCode, and tvNext is switched back on only by
        // enableNextButton.
        findViewById<TextView>(R.id.tvResend).isEnabled = false
        findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(this@SmsVerificationActivity, colorText.resourceId))
        findViewById<TextView>(R.id.tvNext).background = ContextCompat.getDrawable(this@SmsVerificationActivity, R.drawable.shape_whitefdfeff_r20)
        findViewById<TextView>(R.id.tvNext).isEnabled = false
        // These two flows show the number from the extras. In the password flow the title is
        // filled later by refreshMobile, from the local user record.
        if (mPresenter.fromPage== FROM_CHANGE_MOBILE_NO||mPresenter.fromPage== FROM_CHANGE_SECURITY_CODE){
            findViewById<TextView>(R.id.tvTitleSecond).text = resources.getString(R.string.sms_verification_desc)+" +${mPresenter.telCode} ${mPresenter.mobileNumber}"
        }
    }

    override fun initData() {
        super.initData()
        // The password flow loads the phone number first, while the other flows already have it
        // from the extras and only start the countdown. Any other fromPage value does nothing
        // here.
        when (mPresenter.fromPage) {
            FROM_CHANGE_PASSWORD -> mPresenter.getMobile()
            FROM_CHANGE_MOBILE_NO,FROM_CHANGE_SECURITY_CODE -> refreshSMSCode()
        }
    }

    override fun initListener() {
        super.initListener()
        // Each box's watcher is given its neighbours. The first box has no previous box and the
        // sixth has no next box, so focus stops at both ends.
        findViewById<EditText>(R.id.otpInput1).addTextChangedListener(GenericTextWatcher(this,
            findViewById(R.id.otpInput2),null))
        findViewById<EditText>(R.id.otpInput2).addTextChangedListener(GenericTextWatcher(this,
            findViewById(R.id.otpInput3),findViewById(R.id.otpInput1)))
        findViewById<EditText>(R.id.otpInput3).addTextChangedListener(GenericTextWatcher(this,
            findViewById(R.id.otpInput4),findViewById(R.id.otpInput2)))
        findViewById<EditText>(R.id.otpInput4).addTextChangedListener(GenericTextWatcher(this,
            findViewById(R.id.otpInput5),findViewById(R.id.otpInput3)))
        findViewById<EditText>(R.id.otpInput5).addTextChangedListener(GenericTextWatcher(this,
            findViewById(R.id.otpInput6),findViewById(R.id.otpInput4)))
        findViewById<EditText>(R.id.otpInput6).addTextChangedListener(GenericTextWatcher(this,
           null ,findViewById(R.id.otpInput5)))
        // The activity itself handles back, help, resend and next in onClick.
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)
        findViewById<TextView>(R.id.tvResend).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
    }

    /**
     * Moves focus between the code boxes and re-checks the next button after every edit. For
     * example, typing a digit into otpInput3 leaves length 1 and focuses otpInput4, and deleting
     * it leaves the box empty and focuses otpInput2. Text longer than one character moves focus
     * nowhere but still triggers the button check.
     */
    class GenericTextWatcher(
        private val context: Context,
        private val nextView: View?,
        private val previousView: View?
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            if (text.length == 1 && nextView != null) {
                nextView.requestFocus()
            } else if (text.isEmpty()) {
                previousView?.requestFocus()
            }

            // 每次输入变化后刷新下一步按钮状态
            if (context is SmsVerificationActivity) {
                // The smart cast needs the context to be this activity, which is what initListener
                // passes. With any other context the button is left as it is.
                context.enableNextButton()
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> finish()
            // Help records the same cs_button event with a process_name parameter in Firebase,
            // AppsFlyer, the base logger and Adjust, then opens the customer service chat. getAc()
            // must be a BaseActivity for the casts to succeed.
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
            R.id.tvResend -> {
                // Resend repeats the flow's own request: the mobile-number flow asks for a binding
                // SMS with type "4", and the password flow repeats the getMobile path from
                // initData.
                when (mPresenter.fromPage) {
                    FROM_CHANGE_MOBILE_NO -> mPresenter.getBindingTelSMS(
                        mPresenter.mobileNumber,
                        mPresenter.countryCode, mPresenter.telCode, "4"
                    )

                    FROM_CHANGE_PASSWORD -> mPresenter.getMobile()
                    // sourceType 0 selects type "5", and any other value selects "6".
                    FROM_CHANGE_SECURITY_CODE -> {
                        mPresenter.getBindingTelSMS(
                            mPresenter.mobileNumber,
                            mPresenter.countryCode,
                            mPresenter.telCode,
                            if (mPresenter.sourceType == 0) "5" else "6"
                        )
                    }
                }
            }
            R.id.tvNext -> {
                // The six boxes are joined in order, so entries 1, 2, 3, 4, 5, 6 give otpText
                // "123456". tvNext is enabled only when every box is non-empty.
                val otpText = findViewById<EditText>(R.id.otpInput1).text.toString()+
                        findViewById<EditText>(R.id.otpInput2).text.toString()+
                        findViewById<EditText>(R.id.otpInput3).text.toString()+
                        findViewById<EditText>(R.id.otpInput4).text.toString()+
                        findViewById<EditText>(R.id.otpInput5).text.toString()+
                        findViewById<EditText>(R.id.otpInput6).text.toString()
                val bundle = Bundle()
                bundle.putString("otpText",otpText)
                // Every flow sends otpText on. The password flow sends nothing else, while the
                // other two also forward the phone details.
                when (mPresenter.fromPage) {
                    FROM_CHANGE_MOBILE_NO -> {
                        bundle.putString("mobile_number", mPresenter.mobileNumber)
                        bundle.putString("tel_code", mPresenter.telCode)
                        bundle.putString("country_code", mPresenter.countryCode)
                        bundle.putString("country_name", mPresenter.countryName)
                        openActivity(
                            ChangePhoneNumberPwdActivity::class.java,
                            bundle
                        )
                    }
                    FROM_CHANGE_PASSWORD -> {
                        openActivity(
                            ChangeLoginPWDActivity::class.java,
                            bundle
                        )
                    }
                    FROM_CHANGE_SECURITY_CODE -> {
                        bundle.putInt("sourceType", mPresenter.sourceType)
                        bundle.putString("sourceState", mPresenter.sourceState)
                        if ("withdrawal" == mPresenter.sourceState){
                            bundle.putInt("withdrawalType", mPresenter.withdrawalType)
                            bundle.putSerializable("withdrawalBean", mPresenter.withdrawalBundleBean)
                        }
                        bundle.putString("mobile_number", mPresenter.mobileNumber)
                        bundle.putString("tel_code", mPresenter.telCode)
                        bundle.putString("country_code", mPresenter.countryCode)
                        // FLAG_ACTIVITY_FORWARD_RESULT hands any result set by
                        // AddOrForgotSecurityPWDActivity to the screen that started this one. This
                        // matters because this activity finishes right after.
                        val intent = Intent(context, AddOrForgotSecurityPWDActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        startActivity(intent.putExtras(bundle))
                    }
                }
                // Finishing in every branch takes this screen off the back stack. A fromPage
                // matching none of the three flows still finishes without opening anything.
                finish()
            }
        }
    }

    /**
     * Overwrites the presenter's phone number, area code and country code from the user record
     * held by DbManager. It then shows them in the title and requests a code through the presenter
     * with tvResend. countryName is not updated here.
     */
    override fun refreshMobile() {
        val userInfoDetail = DbManager.getInstance().userInfo
        mPresenter.mobileNumber = userInfoDetail.userTel
        mPresenter.telCode = userInfoDetail.areaCode
        mPresenter.countryCode = userInfoDetail.countryCode
        findViewById<TextView>(R.id.tvTitleSecond).text = resources.getString(R.string.sms_verification_desc)+" +${mPresenter.telCode} ${mPresenter.mobileNumber}"
        mPresenter.getVerificationCode(findViewById<TextView>(R.id.tvResend))
    }

    /**
     * When all six boxes are non-empty, tvNext gets the blue text and shape and is enabled.
     * Otherwise it goes back to the disabled look from initView, again using colorText.
     */
    fun enableNextButton() {
        if (findViewById<EditText>(R.id.otpInput1).text.isNotEmpty()&&findViewById<EditText>(R.id.otpInput2).text.isNotEmpty()&&findViewById<EditText>(R.id.otpInput3).text.isNotEmpty()&&
            findViewById<EditText>(R.id.otpInput4).text.isNotEmpty()&&findViewById<EditText>(R.id.otpInput5).text.isNotEmpty()&&findViewById<EditText>(R.id.otpInput6).text.isNotEmpty()){
            findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(this@SmsVerificationActivity, R.color.blue_bfdcff))
            findViewById<TextView>(R.id.tvNext).background = ContextCompat.getDrawable(this@SmsVerificationActivity, R.drawable.shape_mainblue_r20)
            findViewById<TextView>(R.id.tvNext).isEnabled = true
        }else{
            findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(this@SmsVerificationActivity, colorText.resourceId))
            findViewById<TextView>(R.id.tvNext).background = ContextCompat.getDrawable(this@SmsVerificationActivity, R.drawable.shape_whitefdfeff_r20)
            findViewById<TextView>(R.id.tvNext).isEnabled = false
        }
    }

    /**
     * Starts the resend countdown on tvResend. initData calls this directly for the mobile-number
     * and security-code flows.
     */
    override fun refreshSMSCode() {
        mPresenter.startCountDown(findViewById<TextView>(R.id.tvResend))
    }
}
