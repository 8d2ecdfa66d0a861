/*
 * Collects a phone number with a country prefix and sends it as a call-back request through the
 * presenter's reply call. initData restores the saved country code and number from SPUtil, falling
 * back to SupervisionUtil defaults, then shows the prefix and sets the input length limit. Tapping
 * the prefix opens SelectAreaCodeActivity, and onActivityResult stores the chosen country and
 * resets the limit. On send, the trimmed number is checked against per-country length rules before
 * the request is built. areaCodeData is the state all three paths read or replace.
 */
package cn.com.valbenia.page.msg.activity.customerService.support

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextUtils
import android.view.View
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.msg.activity.customerService.SupportModel
import cn.com.valbenia.page.msg.activity.customerService.SupportPresenter
import kotlinx.android.synthetic.main.activity_cs_support.*
import java.util.HashMap

class CustomServiceSupport : BaseFrameActivity<SupportPresenter, SupportModel>(), SupportContact.View {


    var titleName = ""
    var userInfo: UserInfoDetail? = null
    /**
     * The current country selection. It stays null when the saved country code is empty and is
     * replaced whole by the picker result.
     */
    var areaCodeData: SelectCountryNumberObjDetail? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cs_support)
    }

    override fun initParam() {
        super.initParam()
        val bundle = intent.extras
        titleName = bundle?.getString("name", "") ?: ""

    }

    override fun initData() {
        super.initData()
        userInfo = DbManager.getInstance().getUserInfo()
        tvTitle.text = resources.getString(R.string.customer_support)
        tvTitleName.text = titleName

        renderRequestCallBack()

        // Both reads are cast to String, so the stored values and the defaults must be strings.
        val countryCode = SPUtil.getData(
            this,
            "country_code",
            SupervisionUtil.getSVGdefaultCountryCode()
        ) as String
        val countryNum = SPUtil.getData(
            this,
            "country_num",
            SupervisionUtil.getSVGdefaultCountryNum()
        ) as String

        // Only a non-empty code creates the selection; the number is copied as stored, even if it
        // is empty.
        if (!TextUtils.isEmpty(countryCode)) {
            areaCodeData = SelectCountryNumberObjDetail()
            areaCodeData?.countryCode = countryCode
            areaCodeData?.countryNum = countryNum
            tvAreaCode.text = "+" + countryNum

            // The length filter caps typing to match the send-time rule: exactly 11 characters for
            // "86", 6 to 15 for any other number.
            if (areaCodeData?.countryNum == "86") {
                // 设置最大位数为 11
                etInput.filters = arrayOf<InputFilter>(LengthFilter(11))
            } else {
                etInput.filters = arrayOf<InputFilter>(LengthFilter(15))
            }
        }
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        tvSend.setOnClickListener(this)
        llAreaCode.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.llAreaCode ->{
                val bundle = Bundle()
                // Passes the current country number so the picker can mark it, using the default
                // when nothing is chosen yet.
                bundle.putString(
                    "selectAreaCode",
                    areaCodeData?.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum()
                )
                // Constants.SELECT_AREA is used both as the request code here and as the result
                // code checked in onActivityResult.
                openActivity(SelectAreaCodeActivity::class.java, bundle, Constants.SELECT_AREA)
            }

            R.id.tvSend -> {
                if (TextUtils.isEmpty(etInput.text.trim())) {
                    ToastUtils.showToast(resources.getString(R.string.contact_number))
                } else {
                    if (ClickUtil.isFastClick()) {
                        // For example, with countryNum "44", "12345" (5 characters) fails and
                        // "123456" passes; with "86", only a trimmed length of exactly 11 passes.
                        if (areaCodeData!!.countryNum != "86" &&
                            (etInput.text.toString().trim().length > 15 || etInput.text.toString()
                                .trim().length < 6)) {
                            ToastUtils.showToast(resources.getString(R.string.please_enter_the_number))
                            return
                        } else if (areaCodeData!!.countryNum == "86" &&
                            (etInput.text.toString().trim().length > 11 || etInput.text.toString()
                                .trim().length < 11)) {
                            ToastUtils.showToast(resources.getString(R.string.please_enter_the_number))
                            return
                        }
                        val mParams = HashMap<String, String>()
                        mParams["userToken"] ="${userInfo?.getLoginToken()}"
                        mParams["itemCode"] = "cs05"
                        // The content joins the country number and the trimmed input with a
                        // hyphen, e.g. "86" and "12345678901" give "86-12345678901".
                        mParams["content"] = "${areaCodeData!!.countryNum}-${etInput.text.trim()}"
                        mPresenter.reply(mParams)

                        ScreenUtil.closeKeyboard(this)
                    }
                }
            }
        }
    }

    /**
     * Sets the description and hint texts and makes the input row visible; this is the only place
     * that row's visibility is set.
     */
    private fun renderRequestCallBack() {
        tvDescript.text = resources.getString(R.string.please_enter_your_shortly)
        input_linear.visibility= View.VISIBLE
        etInput.hint = resources.getString(R.string.contact_number)
    }

    override fun back() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Taken only when the returned result code equals Constants.SELECT_AREA; any other result
        // leaves the current selection and filter unchanged.
        if (resultCode == Constants.SELECT_AREA) {
            var selectCountryNumberObj = data?.getExtras()?.get("select_area_code") as SelectCountryNumberObjDetail
            // The label falls back to the default number when the picked entry has none, but
            // areaCodeData still stores the picked entry as returned.
            tvAreaCode.setText("+" + (selectCountryNumberObj.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum()))

            areaCodeData = selectCountryNumberObj

            if (areaCodeData?.countryNum == "86") {
                // 设置最大位数为 11
                etInput.filters = arrayOf<InputFilter>(LengthFilter(11))
            } else {
                etInput.filters = arrayOf<InputFilter>(LengthFilter(15))
            }
        }
    }

}
