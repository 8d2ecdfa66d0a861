/*
 * Runs the first forgot-password screen, where one text field takes either a phone number or an
 * email address. Intent extras choose the starting mode, the area code and the prefilled username.
 * After that, the field's input type acts as the mode flag that both switchLoginMethod and the
 * Next click read. The area picked in the area-code screen is stored in the presenter, which also
 * holds handleType and the Facebook fields.
 */
package cn.com.valbenia.page.user.forgotPwdFirst

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

class ForgotPwdFirstActivity : BaseFrameActivity<ForgotPwdFirstPresenter, ForgetPwdFirstModel>(), ForgetPwdFirstContract.View {

    var handleType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_pwd_first)
    }

    override fun initParam() {
        super.initParam()
        // Missing extras read as false, so with no flags the field keeps the mode the layout gives
        // it.
        val isHidePhone = intent?.extras?.getBoolean("isHidePhone") ?: false
        val isShowEmail = intent?.extras?.getBoolean("isShowEmail") ?: false
        // An area code passed in by the caller replaces the default, and initCode runs only when
        // that key is absent. This has to come before showTel, which reads the presenter's area
        // data.
        if (intent?.extras?.containsKey("areaCodeData") == true) {
            mPresenter.setAreaCodeData(intent?.extras?.getSerializable("areaCodeData") as SelectCountryNumberObjDetail?)
        } else {
            mPresenter.initCode()
        }
        showTel()

        // switchLoginMethod toggles, so each branch flips the mode once. isHidePhone wins when
        // both flags are true, and it also swaps tvLoginMethod for spaceLogin so the user cannot
        // toggle back.
        if (isHidePhone) {
            findViewById<Space>(R.id.spaceLogin).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLoginMethod).visibility = View.GONE
            switchLoginMethod()
        } else if (isShowEmail) {
            switchLoginMethod()
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvLogin).text = resources.getString(R.string.next)
        findViewById<TextView>(R.id.tvTitleFirst).text = resources.getString(R.string.forgot_password)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLogin).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAreaCode).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLoginMethod).setOnClickListener(this)
        // handleType defaults to 0 and is set before initFacebookInfo runs; only the value 1 makes
        // showFacebookInfo show the Facebook details.
        mPresenter.handleType = intent.getIntExtra("handle_type", 0)
        mPresenter.initFacebookInfo()
    }

    override fun onClick(view: android.view.View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> finish()
            R.id.tvLogin -> {
                val username = findViewById<EditText>(R.id.etUsername).text.toString().trim()

                // 0x00000002 is the input type that switchLoginMethod sets for phone mode, so it
                // picks the phone request. Any other input type sends the trimmed text as an
                // email.
                if (findViewById<EditText>(R.id.etUsername).inputType == 0x00000002) {
                    mPresenter.getVerificationCode(username)
                } else {
                    mPresenter.getEmailCode(username)
                }
            }
            R.id.llAreaCode -> {
                val bundle = Bundle()
                // The picker opens on the current country number, or on SupervisionUtil's default
                // when no area data is set.
                bundle.putString("selectAreaCode", mPresenter.getAreaCodeData()?.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum())
                openActivity(SelectAreaCodeActivity::class.java, bundle, Constants.SELECT_AREA)
            }

            R.id.tvLoginMethod -> {
                switchLoginMethod()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reply is matched on resultCode, not requestCode, so the picker must finish with
        // Constants.SELECT_AREA as its result code and include the extra, which is cast to a
        // non-null type.
        if (resultCode == Constants.SELECT_AREA) {
            val selectAreaCodeBean: SelectCountryNumberObjDetail = data?.extras?.get("select_area_code") as SelectCountryNumberObjDetail

            // For example, countryNum "86" shows as "+86"; an entry with no number shows the
            // default instead.
            findViewById<TextView>(R.id.tvAreaCode).text = "+" + (selectAreaCodeBean.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum())

            mPresenter.setSelectAreaData(selectAreaCodeBean)
        }
    }

    override fun goForgetSecond() {
        val bundle = Bundle()
        // The field goes under "mobile" in either mode, and countryNum goes under "code".
        bundle.putString("mobile", findViewById<EditText>(R.id.etUsername).text.toString().trim())
        bundle.putString("countryCode", mPresenter.getAreaCodeData()?.countryCode)
        bundle.putString("code", mPresenter.getAreaCodeData()?.countryNum)
        openActivity(cn.com.valbenia.page.user.forgotPwdSecond.ForgotPwdSecondActivity::class.java, bundle)
    }

    /**
     * 切换手机邮箱
     */
    override fun switchLoginMethod() {
        // The input type doubles as the mode. Phone mode shows the area-code row and makes the
        // tips INVISIBLE, which keeps their space. Email mode hides the row with GONE and shows
        // the tips. tvLoginMethod always names the other mode.
        if (findViewById<EditText>(R.id.etUsername).inputType == 0x00000002) {
            findViewById<EditText>(R.id.etUsername).inputType = 0x00000021
            findViewById<EditText>(R.id.etUsername).hint = resources.getString(R.string.email)
            findViewById<LinearLayout>(R.id.llAreaCode).visibility = View.GONE
            findViewById<TextView>(R.id.tvTitleSecond).text = resources.getString(R.string.email)
            findViewById<TextView>(R.id.tvLoginMethod).text = resources.getString(R.string.phone)
            findViewById<TextView>(R.id.tvTipDetail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTipStar).visibility = View.VISIBLE
        } else {
            findViewById<EditText>(R.id.etUsername).inputType = 0x00000002
            findViewById<EditText>(R.id.etUsername).hint = resources.getString(R.string.phone)
            findViewById<LinearLayout>(R.id.llAreaCode).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTitleSecond).text = resources.getString(R.string.phone)
            findViewById<TextView>(R.id.tvLoginMethod).text = resources.getString(R.string.email)
            findViewById<TextView>(R.id.tvTipDetail).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tvTipStar).visibility = View.INVISIBLE
        }
    }

    /**
     * 展示facebook信息
     */
    override fun showFacebookInfo() {
        // Any handleType other than 1 makes the avatar and nickname INVISIBLE, so the layout keeps
        // its spacing.
        findViewById<CircleImageView>(R.id.civHeader).visibility = if (mPresenter.handleType != 1) View.INVISIBLE else View.VISIBLE
        findViewById<TextView>(R.id.tvNickName).visibility = if (mPresenter.handleType != 1) View.INVISIBLE else View.VISIBLE
        if (mPresenter.handleType == 1) {
            findViewById<TextView>(R.id.tvNickName).text = mPresenter.facebookNick

            // The default head image covers loading, a failed load and a null image URL.
            Glide.with(this)
                .load(mPresenter.facebookHeadImage)
                .apply(
                    RequestOptions()
                        .error(R.mipmap.default_head_image)
                        .placeholder(R.mipmap.default_head_image)
                        .fallback(R.mipmap.default_head_image)
                )
                .into(findViewById<CircleImageView>(R.id.civHeader))
        }
    }

    /**
     * 展示邮件弹框
     */
    override fun showEmailDialog(msgInfo: String) {
        // The single button closes the whole screen, not just the dialog.
        BaseDialog(ac)
            .setMsg(msgInfo)
            .singleButton(true).setButtonListener {
                finish()
            }.show()
    }

    override fun showTel() {
        findViewById<TextView>(R.id.tvAreaCode).text = "+${mPresenter.getAreaCodeData()?.countryNum}"
        // Clears the field when the "username" extra is absent.
        findViewById<EditText>(R.id.etUsername).setText(intent?.extras?.getString("username") ?: "")

    }
}
