/*
 * Lets the user type free-text feedback and sends it through the presenter's reply call as a map
 * of token, item code and trimmed text. The title is a fixed string, while the subtitle comes from
 * the "name" intent extra read in initParam. Send does nothing for blank input and only acts when
 * ClickUtil.isFastClick returns true.
 */
package cn.com.valbenia.page.msg.activity.customerService.support

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.msg.activity.customerService.SupportModel
import cn.com.valbenia.page.msg.activity.customerService.SupportPresenter
import kotlinx.android.synthetic.main.ac_cs_feedback.*
import java.util.HashMap

class CustomFeedback : BaseFrameActivity<SupportPresenter, SupportModel>(), SupportContact.View {
    var titleName = ""
    var userInfo: UserInfoDetail? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_cs_feedback)
    }

    override fun initParam() {
        super.initParam()
        val bundle = intent.extras
        titleName = bundle?.getString("name", "") ?: ""
    }

    override fun initData() {
        super.initData()
        // The user record is loaded once here and read again at send time for the token.
        userInfo = DbManager.getInstance().getUserInfo()
        tvTitle.text = resources.getString(R.string.customer_support)
        tvTitleName.text = titleName

        renderFeedBack()
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        tvSend.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.tvSend -> {
                // Trimming means input made only of spaces counts as empty and shows the prompt
                // toast.
                if (TextUtils.isEmpty(etInput.text.trim())) {
                    ToastUtils.showToast(resources.getString(R.string.please_enter_your_feedback))
                } else {
                    if (ClickUtil.isFastClick()) {
                        val mParams = HashMap<String, String>()
                        mParams["userToken"] ="${userInfo?.getLoginToken()}"
                        // The item code is what tells this request apart from the call-back
                        // request, which uses "cs05" with the same reply call.
                        mParams["itemCode"] = "cs02"
                        mParams["content"] = etInput.text.trim().toString()
                        mPresenter.reply(mParams)

                        // The keyboard is closed after the request is handed to the presenter, and
                        // the typed text is left in the field.
                        ScreenUtil.closeKeyboard(this)
                    }
                }
            }
        }
    }

    private fun renderFeedBack() {
        etInput.hint = resources.getString(R.string.feedback_suggestions)
    }

    /**
     * Satisfies SupportContact.View; whoever calls back simply ends this screen.
     */
    override fun back() {
        finish()
    }
}
