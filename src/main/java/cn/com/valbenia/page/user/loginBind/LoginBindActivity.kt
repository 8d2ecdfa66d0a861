/*
 * Shows a page that asks for a mobile number and code to bind after an email login, and passes
 * each user action to LoginBindPresenter. initParam copies the email and password from the
 * launching bundle and the handle_type extra into the presenter, then asks it to load Facebook
 * profile data and local area data, which come back through showFacebookInfo and
 * showLocalAreaInfo. Clicks send a code, submit the binding, pick an area, open customer service
 * or close the page. The area picker returns through onActivityResult, which updates the label and
 * the presenter's area data.
 */
package cn.com.valbenia.page.user.loginBind

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

class LoginBindActivity : BaseFrameActivity<LoginBindPresenter, LoginBindModel>(),
    LoginBindContract.View {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_bind)
    }

    override fun initParam() {
        super.initParam()

        // Missing extras become empty strings, so the title reads only "Hi, " when no email was
        // passed.
        val email = intent.extras?.getString("user_email") ?: ""
        val pwd = intent.extras?.getString("user_pwd") ?: ""
        mPresenter.email = email
        mPresenter.pwd = pwd
        findViewById<TextView>(R.id.tvTitleSecond).text = "Hi, " + email
        // handle_type defaults to 0, and only 1 shows the avatar and nickname; the bundle built by
        // LoginFacebookPresenter does not set it, so that route gets 0.
        mPresenter.handleType = intent.getIntExtra("handle_type", 0)
        // showFacebookInfo branches on handleType, so handleType is set before initFacebookInfo
        // runs.
        mPresenter.initFacebookInfo()
        mPresenter.getLocalAreaInfo()
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitleFirst).text =
            resources.getString(R.string.binding_your_mobile)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFinish).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSendCode).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAreaCode).setOnClickListener(this)
        findViewById<TextView>(R.id.tvContactOur).setOnClickListener(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on resultCode, not requestCode, so any result returned with
        // Constants.SELECT_AREA is treated as a picked area. The label falls back to the default
        // country number when the picked number is null.
        if (resultCode == Constants.SELECT_AREA) {
            val selectCode =
                data?.extras?.get("select_area_code") as SelectCountryNumberObjDetail
            findViewById<TextView>(R.id.tvAreaCode).text =
                "+" + (selectCode?.countryNum
                    ?: SupervisionUtil.getSVGdefaultCountryNum())
            mPresenter.setSelectAreaData(selectCode)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // The trimmed etMobile text is sent as userTel and the trimmed etPwd text as randStr.
            R.id.tvFinish -> {
                mPresenter.bindEmail(
                    findViewById<EditText>(R.id.etMobile).text.toString().trim(),
                    findViewById<EditText>(R.id.etPwd).text.toString().trim()
                )
            }

            R.id.ivLeft -> {
                finish()
            }

            // Sends a code for the trimmed mobile text; the listener turns the button into a
            // disabled countdown and enables it again on finish. The last argument, false, is
            // passed as isNavToNextPage.
            R.id.tvSendCode -> {
                mPresenter.getCode(findViewById<EditText>(R.id.etMobile).text.toString().trim(),
                    object : SendCodeUtil.SendCodeListener {
                        override fun onTick(millisUntilFinished: Int) {
                            // formatElapsedTime reads its argument as seconds, so a tick value of
                            // 65 shows as 01:05 after the resend text.
                            findViewById<TextView>(R.id.tvSendCode).text = getString(R.string.resend_in) + " " +
                                DateUtils.formatElapsedTime(millisUntilFinished.toLong())
                            findViewById<TextView>(R.id.tvSendCode).isEnabled = false
                        }

                        override fun onFinish() {
                            findViewById<TextView>(R.id.tvSendCode).text = getString(R.string.send_code)
                            findViewById<TextView>(R.id.tvSendCode).isEnabled = true
                        }
                    }, false)
            }

            R.id.tvContactOur -> {
                openActivity(CustomServiceKt::class.java)
            }

            // Passes the current country number, or the default when no area is set, and opens the
            // picker with Constants.SELECT_AREA so its result reaches onActivityResult.
            R.id.tvAreaCode -> {
                val bundle = Bundle()
                bundle.putString(
                    "selectAreaCode",
                    mPresenter.areaCodeData?.countryNum
                        ?: SupervisionUtil.getSVGdefaultCountryNum()
                )
                openActivity(
                    SelectAreaCodeActivity::class.java,
                    bundle,
                    Constants.SELECT_AREA
                )
            }
        }
    }

    override fun back() {

    }

    override fun navToBindSmsPage(
        mobile: String,
        countryCode: String,
        email: String,
        pwd: String,
        countryNum: String,
        handleType: Int
    ) {

    }

    /**
     * Outside handleType 1 the avatar and nickname are INVISIBLE, not GONE, so they keep their
     * layout space. The image shows default_head_image on error, while loading, or when the URL is
     * null.
     */
    override fun showFacebookInfo() {
        findViewById<CircleImageView>(R.id.civHeader).visibility =
            if (mPresenter.handleType == 1) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        findViewById<TextView>(R.id.tvNickName).visibility =
            if (mPresenter.handleType == 1) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        if (mPresenter.handleType == 1) {
            findViewById<TextView>(R.id.tvNickName).text = mPresenter.facebookNick
            Glide.with(this).load(mPresenter.facebookHeadImage).apply(
                RequestOptions.errorOf(R.mipmap.default_head_image)
                    .placeholder(R.mipmap.default_head_image)
                    .fallback(R.mipmap.default_head_image)
            ).into(findViewById<CircleImageView>(R.id.civHeader))
        }
    }

    override fun showLocalAreaInfo() {
        findViewById<TextView>(R.id.tvAreaCode).text = "+" + mPresenter.areaCodeData?.countryNum
    }
}
