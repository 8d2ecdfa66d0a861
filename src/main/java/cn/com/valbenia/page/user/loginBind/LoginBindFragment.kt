/*
 * Collects the mobile number to bind during login and hands it to the presenter. initParam copies
 * the email, password and flow type from the arguments into the presenter, and initView reads them
 * to build the greeting. Next sends the trimmed number to the presenter's phone check, and
 * navToBindSmsPage then passes the same values on to the SMS step. The area code comes back from
 * SelectAreaCodeActivity through onActivityResult. showFacebookInfo changes the header only when
 * the flow type is 1.
 */
package cn.com.valbenia.page.user.loginBind

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.fragment_login_bind.*

class LoginBindFragment : BaseFrameFragment<LoginBindPresenter, LoginBindModel>(), LoginBindContract.View {
    //登录绑定
    override fun initParam() {
        super.initParam()
        // If there are no arguments at all, the presenter fields are not set here. A missing key
        // gives an empty string, or 0 for the normal flow.
        arguments?.let { bundle ->
            mPresenter.email = bundle.getString("user_email","")
            mPresenter.pwd = bundle.getString("user_pwd","")
            // The flow type decides whether showFacebookInfo does anything, and it is passed on
            // unchanged to the SMS page.
            mPresenter.handleType = bundle.getInt("handle_type",0) //0普通流程 1facebook流程
        }

    }

    // Resets the field to the white background once it has text, which removes the red border that
    // Next sets on an empty number. Clearing the field leaves the background as it is.
    var customTextWatcher: TextWatcher = object : TextWatcher{
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val typedValue = TypedValue()
            ac.theme.resolveAttribute(R.attr.colorManageSymbolDots, typedValue, true)
            if (!TextUtils.isEmpty(etMobile.text.toString())) {
                llNewMobileNo.setBackgroundResource(R.drawable.shape_white_r28)
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_login_bind
    }

    override fun initView() {
        super.initView()
        // The greeting joins the string and the email with a comma and space, so an empty email
        // gives something like "Hi, ".
        tvLoginType.text = "${this.resources.getString(R.string.hi)}, ${mPresenter.email}"
        mPresenter.initFacebookInfo()
        mPresenter.getLocalAreaInfo()
    }

    override fun initListener() {
        // All four clicks go to onClick and are told apart by view id.
        topBackButton.setOnClickListener(this)
        tvNext.setOnClickListener(this)
        tvAreaCode.setOnClickListener(this)
        topRightbuttonNeedHelp.setOnClickListener(this)
        etMobile.addTextChangedListener(customTextWatcher)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.getId()) {
            R.id.topBackButton -> {
                back()
            }
            R.id.tvAreaCode -> {
                // The picker is opened with Constants.SELECT_AREA, and its answer arrives in
                // onActivityResult.
                val bundle = Bundle()
                // Falls back to SupervisionUtil.getSVGdefaultCountryNum() before an area is chosen, so
                // the picker always gets a value.
                bundle.putString("selectAreaCode", mPresenter.areaCodeData?.countryNum
                        ?: SupervisionUtil.getSVGdefaultCountryNum())
                openActivity(SelectAreaCodeActivity::class.java, bundle, Constants.SELECT_AREA)
            }
            // The same "cs_button" event, with process_name "Demo_SignUp", is logged to Firebase,
            // AppsFlyer and the activity logger before the chat opens.
            R.id.topRightbuttonNeedHelp -> {
                val bundle = Bundle()
                bundle.putString("process_name", "Demo_SignUp")
                (ac as BaseActivity).mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button",bundle)
                (ac as BaseActivity).logger.logEvent("cs_button", bundle)
                CustomServiceKt.toChatting(ac)
            }
            R.id.tvNext -> {
                // A blank or spaces-only number gets the red border and a toast, and no request is
                // made.
                if (TextUtils.isEmpty(etMobile.text.toString().trim())) {
                    llNewMobileNo.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
                    ToastUtils.showToast(resources.getString(R.string.please_enter_the_number))
                    return
                }
                // The tick and finish callbacks are empty here, so this screen shows no countdown.
                mPresenter.phoneIsUsed(etMobile.text.toString().trim(), this,
                        object : SendCodeUtil.SendCodeListener {
                            override fun onTick(millisUntilFinished: Int) {
                            }

                            override fun onFinish() {
                            }
                        })
            }
        }
    }

    // If the back stack has nothing to pop, for example when this is the first destination, the
    // hosting activity is finished instead.
    override fun back() {
        if (!NavHostFragment.findNavController(this@LoginBindFragment).popBackStack()) {
            activity?.finish()
        }
    }

    // Uses the same user_email, user_pwd and handle_type keys that initParam reads, so the SMS
    // screen can read them the same way. The country number goes under "code".
    override fun navToBindSmsPage(mobile : String,countryCode : String,email : String,pwd : String,countryNum : String,handleType : Int) {
        val bundle = Bundle()
        bundle.putString("mobile", mobile)
        bundle.putString("countryCode", countryCode)
        bundle.putString("user_email",email)
        bundle.putString("user_pwd",pwd)
        bundle.putString("code", countryNum)
        bundle.putInt("handle_type",handleType) //0普通流程 1facebook流程
        NavHostFragment.findNavController(this@LoginBindFragment).navigate(R.id.actionBindToSms, bundle)
    }

    // The returned "select_area_code" extra is stored in the presenter, and the label is rebuilt
    // from it; a countryNum of "63" is shown as "+63".
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode){
            Constants.SELECT_AREA ->{
                var selectAreaCodeData : SelectCountryNumberObjDetail?
                selectAreaCodeData = data?.extras?.get("select_area_code") as SelectCountryNumberObjDetail
                mPresenter.setSelectAreaData(selectAreaCodeData)
                if (!TextUtils.isEmpty(mPresenter.areaCodeData?.countryName)){
                    mPresenter.areaCodeData?.countryName
                }
                tvAreaCode.text = "+${mPresenter.areaCodeData?.countryNum}"
            }
        }
    }

    // Uses the same "+" and number format as a picker result, so both ways of setting the area
    // show the same label.
    override fun showLocalAreaInfo() {
        if (!TextUtils.isEmpty(mPresenter.areaCodeData?.countryName)){
            mPresenter.areaCodeData?.countryName
        }
        tvAreaCode.text = "+${mPresenter.areaCodeData?.countryNum}"
    }

    // In the Facebook flow the email greeting is hidden and replaced by the Facebook block, which
    // shows the nickname and the profile image.
    override fun showFacebookInfo(){
        if (mPresenter.handleType == 1){
            //facebook流程
            layoutTop.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.main_blue))
            tvLoginType.visibility = View.GONE
            showFacebookLayout.findViewById<ConstraintLayout>(R.id.layoutFacebook).visibility = View.VISIBLE
            showFacebookLayout.findViewById<TextView>(R.id.facebookTitle).text = resources.getString(R.string.log_in_via_facebook)
            showFacebookLayout.findViewById<TextView>(R.id.facebookId).visibility = View.VISIBLE
            showFacebookLayout.findViewById<TextView>(R.id.facebookId).text = "${resources.getString(R.string.hi)}${mPresenter.facebookNick}"

             // The default head image is shown while loading, when loading fails, and when the
             // image URL is null, and the result is cropped to a circle.
             Glide.with(this).load(mPresenter.facebookHeadImage).apply(
                   RequestOptions()
                       .error(R.mipmap.default_head_image)
                       .placeholder(R.mipmap.default_head_image)
                       .fallback(R.mipmap.default_head_image)
                       .circleCrop()
            ).into(showFacebookLayout.findViewById<ImageView>(R.id.facebookProfileImage))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoginBindFragment {
            return LoginBindFragment()
        }
    }
}
