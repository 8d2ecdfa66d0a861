/*
 * Confirms a phone number change by asking for the account password and sending it with the new
 * number. The number, dial code, country and OTP text arrive as intent extras. initParam copies
 * those extras and the stored user record into the presenter. Tapping next checks the password,
 * then the presenter sends the update and calls refreshTel only on success; refreshTel saves the
 * new number locally and moves to the success screen. The help button logs an analytics event and
 * opens customer service chat.
 */
package cn.com.valbenia.profile.activity.changePhoneNumberPwd

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.profile.activity.ResetSuccessActivity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.textfield.TextInputEditText

class ChangePhoneNumberPwdActivity : BaseFrameActivity<ChangePhoneNumberPwdPresenter, ChangePhoneNumberPwdModel>(),ChangePhoneNumberPwdContract.View {

    /**
     * Only clears the error state that onClick sets, and only once the field has text. It never
     * shows the error, so an empty field is flagged only when next is tapped. It checks the
     * untrimmed text, so input of only spaces hides the error here but still fails the trimmed
     * check in onClick.
     */
    var customTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (!TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.etPwd).text.toString())){
                findViewById<TextView>(R.id.tvPwdError).visibility=View.INVISIBLE
                findViewById<TextInputEditText>(R.id.etPwd).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone_number_pwd)
    }

    /**
     * A missing extra becomes an empty string, so these presenter fields never hold null. userInfo
     * comes from the database and is later dereferenced with !!, so it must be present before next
     * is tapped or refreshTel runs.
     */
    override fun initParam() {
        super.initParam()
        mPresenter.userInfo = DbManager.getInstance().userInfo
        mPresenter.otpText = intent.extras?.getString("otpText")?:""
        mPresenter.mobileNumber = intent.extras?.getString("mobile_number")?:""
        mPresenter.telCode = intent.extras?.getString("tel_code")?:""
        mPresenter.countryCode = intent.extras?.getString("country_code")?:""
        mPresenter.countryName = intent.extras?.getString("country_name")?:""
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)

        findViewById<TextInputEditText>(R.id.etPwd).addTextChangedListener(customTextWatcher)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.ivLeft->{
                finish()
            }
            R.id.tvNext->{
                // The tap goes ahead only when ClickUtil.isFastClick() returns true; otherwise it
                // is dropped without feedback.
                if (!ClickUtil.isFastClick()) return
                var pwd = findViewById<TextInputEditText>(R.id.etPwd).text.toString().trim()
                // A password that is empty after trimming shows the error text and the
                // red-bordered background, and nothing is sent.
                if (TextUtils.isEmpty(pwd)){
                    findViewById<TextView>(R.id.tvPwdError).visibility=View.VISIBLE
                    findViewById<TextInputEditText>(R.id.etPwd).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
                    return
                }

                // Clears any error look left by an earlier failed tap before sending. The
                // presenter receives the trimmed password and the dial code as its code argument.
                findViewById<TextView>(R.id.tvPwdError).visibility=View.INVISIBLE
                findViewById<TextInputEditText>(R.id.etPwd).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
                (mPresenter as ChangePhoneNumberPwdPresenter).updateTel(mPresenter.userInfo!!.loginToken,
                    mPresenter.mobileNumber,
                    pwd,
                    mPresenter.otpText,
                    mPresenter.telCode,
                    mPresenter.countryCode)
            }
            R.id.topRightbuttonNeedHelp->{
                // Logs the same "cs_button" event with the same process_name to Firebase,
                // AppsFlyer, the base logger and Adjust, then opens the customer service chat.
                val parm: Bundle = Bundle()
                parm.putString("process_name", "Demo_SignUp")
                (ac as BaseActivity).mFirebaseAnalytics.logEvent("cs_button", parm)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", parm)
                (ac as BaseActivity).logger.logEvent("cs_button", parm)
                val event = AdjustEvent("efbv5p")
                event.addCallbackParameter("process_name", "Demo_SignUp")
                Adjust.trackEvent(event)
                CustomServiceKt.toChatting(ac)
            }
        }
    }

    /**
     * Runs only after the server accepts the change. It copies the new values onto the cached user
     * record, writes that record to the database and mirrors the values into shared preferences.
     * It then opens the success screen marked as coming from the mobile change, and finishes so
     * back does not return here.
     */
    override fun refreshTel() {
        mPresenter.userInfo!!.countryCode = mPresenter.countryCode
        mPresenter.userInfo!!.areaCode = mPresenter.telCode
        mPresenter.userInfo!!.userTel = mPresenter.mobileNumber
        DbManager.getInstance().dao.userInfoDetailDao.update(mPresenter.userInfo)
        SPUtil.saveData(this, "user_tel", mPresenter.userInfo!!.userTel)
        SPUtil.saveData(this, "country_code", mPresenter.userInfo!!.countryCode)
        SPUtil.saveData(this, "country_num", mPresenter.userInfo!!.areaCode)
        SPUtil.saveData(this, "country_name", mPresenter.countryName)
        val bundle = Bundle()
        bundle.putInt("from_page", Constants.FROM_CHANGE_MOBILE_NO)
        openActivity(ResetSuccessActivity::class.java,bundle)
        finish()
    }

}
