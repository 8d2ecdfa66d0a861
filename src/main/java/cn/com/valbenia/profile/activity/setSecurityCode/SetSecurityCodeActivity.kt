/*
 * Shows the user's mobile number, requests an SMS code for it, and then hands over to
 * SmsVerificationActivity. initParam copies the launch extras into fields. initData resolves a
 * text colour and asks the presenter to load the number, and the presenter's success callback
 * showMobile fills the field and area code from the database. Tapping tvOk checks that the number
 * is not blank and asks the presenter to send the SMS. On success the presenter calls
 * proceedNextPage, which forwards the same extras plus the number and codes to the next screen and
 * closes this one.
 */
package cn.com.valbenia.profile.activity.setSecurityCode

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.profile.activity.smsVerification.SmsVerificationActivity
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBundleBean

import kotlinx.android.synthetic.main.activity_set_security_code.*

class SetSecurityCodeActivity : BaseFrameActivity<SetSecurityCodePresenter, SetSecurityCodeModel>(),
    SetSecurityCodeContract.View {

    // A value of 0 selects SMS type "5" in onClick and any other value selects "6"; the value is
    // also forwarded to the next screen.
    var sourceType = 0
    // Only the value "withdrawal" makes initParam and proceedNextPage read and pass on the
    // withdrawal extras.
    var sourceState = ""
    var withdrawalType = 0
    var withdrawalBundleBean: WithdrawalBundleBean? = null

    // Defaults from SupervisionUtil, used until showMobile replaces both codes with the stored
    // user's values.
    var telCode: String = SupervisionUtil.getSVGdefaultCountryNum()
    var countryCode: String = SupervisionUtil.getSVGdefaultCountryCode()
    // Read from the database when the activity is created, and read again in showMobile after the
    // presenter has updated the stored record.
    var userInfo: UserInfoDetail = DbManager.getInstance().userInfo
    // Filled in initData with the resource id of colorManageSymbolDots, which the text watcher
    // uses as the button's empty-state text colour.
    var colorText = TypedValue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_security_code)
    }

    override fun initParam() {
        super.initParam()
        // Without extras every source field keeps its default, so sourceType stays 0 and
        // sourceState stays empty.
        intent.extras?.let {
            sourceType = it.getInt("sourceType")
            // A missing string becomes "", so the withdrawal comparison below never sees null.
            sourceState = it.getString("sourceState") ?: ""
            if ("withdrawal" == sourceState) {
                withdrawalType = it.getInt("withdrawalType")
                withdrawalBundleBean = it.getSerializable("withdrawalBean") as WithdrawalBundleBean
            }
        }
    }

    override fun initData() {
        super.initData()
        // Resolved before the mobile lookup starts, so colorText already holds a resource id when
        // the returned number is written into etMobile.
        theme.resolveAttribute(R.attr.colorManageSymbolDots, colorText, true)
        mPresenter.getMobile()
    }

    override fun initListener() {
        super.initListener()
        etMobile.addTextChangedListener(customTextWatcher)
        ivLeft.setOnClickListener(this)
        tvOk.setOnClickListener(this)
    }

    override fun showMobile() {
        userInfo = DbManager.getInstance().userInfo
        // Once the watcher is attached, setText triggers it, so loading a non-blank number also
        // switches tvOk to its SMS label and style.
        etMobile.setText(userInfo.userTel)
        // The stored code is shown with a plus sign, so an areaCode of 86 appears as +86.
        tvAreaCode.text = "+${userInfo.areaCode}"
        telCode = userInfo.areaCode
        countryCode = userInfo.countryCode
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.ivLeft -> {
                finish()
            }

            R.id.tvOk -> {
                // Trimmed, so a number made only of spaces counts as empty and shows the error
                // instead of sending.
                val mobileNo = etMobile.text.toString().trim()
                if(TextUtils.isEmpty(mobileNo)){
                    tvMobileNoError.visibility = View.VISIBLE
                    llMobileNo.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
                } else {
                    tvMobileNoError.visibility = View.INVISIBLE
                    llMobileNo.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
                    // telCode is passed as the code argument and countryCode as phoneCountryCode;
                    // sourceType 0 gives type "5", and sourceType 1 gives "6".
                    mPresenter.getBindingTelSMS(mobileNo,countryCode, telCode, if(sourceType == 0) "5" else "6")
                }
            }
        }
    }

    // Built on first access in initListener and then reused.
    val customTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Any edit clears the error state that onClick shows for a blank number.
                tvMobileNoError.visibility = View.INVISIBLE
                llMobileNo.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
                // Blank input resets tvOk to the okay label with the resolved theme colour, and
                // any other input shows the SMS label on the blue background.
                if (TextUtils.isEmpty(etMobile.text.toString().trim())) {
                    tvOk.text = getString(R.string.okay)
                    tvOk.setTextColor(ContextCompat.getColor(this@SetSecurityCodeActivity, this@SetSecurityCodeActivity.colorText.resourceId))
                    tvOk.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
                } else {
                    tvOk.setBackgroundResource(R.drawable.shape_mainblue_r20)
                    tvOk.setTextColor(ContextCompat.getColor(this@SetSecurityCodeActivity, R.color.blue_bfdcff))
                    tvOk.text = getString(R.string.send_verification_code_via_sms)
                }
            }
        }
    }

    override fun proceedNextPage() {
        val mobileNo = etMobile.text.toString().trim()
        val bundle = Bundle()
        // The extras carry the origin marker and this screen's own launch values, so the next
        // screen receives the same context.
        bundle.putInt("from_page", Constants.FROM_CHANGE_SECURITY_CODE)
        bundle.putInt("sourceType", sourceType)
        bundle.putString("sourceState", sourceState)
        if("withdrawal" == sourceState){
            bundle.putInt("withdrawalType", withdrawalType)
            bundle.putSerializable("withdrawalBean", withdrawalBundleBean)
        }
        bundle.putString("mobile_number", mobileNo)
        bundle.putString("tel_code", telCode)
        bundle.putString("country_code", countryCode)
        // FORWARD_RESULT passes any result the next screen sets back to whichever activity started
        // this one, because this one finishes right after.
        startActivity(
            Intent(context, SmsVerificationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                .putExtras(bundle)
        )
        // Closing here removes this screen from the back stack once the code has been sent.
        finish()
    }

}
