/*
 * Runs the credit-card verification screen, where the user picks a card photo by camera or album,
 * removes it, or proceeds to upload it through UploadCreditPresenter. The Activity copies a
 * DepositBundleData from its launching intent into the presenter. The presenter then owns the
 * image path and the deposit details, and the Activity reads them back when it redraws the image
 * or reports a result. Clicks are routed to presenter calls. The View methods implemented here
 * redraw the image state, show the result dialog after sending analytics events, and close the
 * whole card flow.
 */
package cn.com.valbenia.page.deposit.uploadCreditImage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.torrovo.common.view.dialog.CommonListMenuDialog
import cn.com.torrovo.page.common.CommonListMenuAdapter
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.DepositeResultDialog
import cn.com.valbenia.page.deposit.addCredit.AddCreditActivity
import cn.com.valbenia.page.deposit.credictManager.CreditManagerActivity
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.selectCredit.SelectCreditActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.greenrobot.eventbus.EventBus

class UploadCreditImageActivity : BaseFrameActivity<UploadCreditPresenter, UploadCreditModel>(),
    UploadCreditContract.View {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_credit_image)
    }
    override fun initParam() {
        super.initParam()
        // The launching intent must carry a DepositBundleData under "depositBundleData", because
        // the non-null cast throws if the extra is absent or of another type; initView reads this
        // field.
        mPresenter.depositBundleData = intent?.extras?.getSerializable("depositBundleData") as DepositBundleData
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.credit_card_verification)
        findViewById<ImageView>(R.id.ivRight).visibility = View.GONE
        findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.pu_quotes_msg)
       // A non-empty creditPath from the bundle is handed to saveFilePath before the user picks
       // anything, while a null or empty path skips the call.
       if ( mPresenter.depositBundleData?.creditPath?.isNotEmpty() == true) {
           val path = mPresenter.depositBundleData?.creditPath?:""
           mPresenter.saveFilePath(path)
       }
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCredit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvProceed).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_delete_image).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRight).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }
            R.id.ivCredit -> {
                showPhotoBottomDialog()
            }
            R.id.iv_delete_image->{
                mPresenter.deleteItem()
            }
            // Proceed only starts uploadFile, and only when ClickUtil.isFastClick() returns true;
            // this Activity never calls goApplyOrder or goPay itself.
            R.id.tvProceed -> {
                if (ClickUtil.isFastClick()) {
                    mPresenter.uploadFile()
                }
            }
            R.id.ivRight->{
                openActivity(CustomServiceKt::class.java)
            }
        }
    }

    override fun showDepositResultDialog(result: Boolean, result_str: String, msgInfo: String) {
        // Rate applied to the deposit amount for event reporting
        val rate = mPresenter.depositBundleData?.currency.let {
            when {
                it == getString(R.string.jpy) -> {
                    "0.0092"
                }
                it == getString(R.string.aud) -> {
                    "0.68"
                }
                it == getString(R.string.gbp) -> {
                    "1.27"
                }
                it == getString(R.string.eur) -> {
                    "1.10"
                }
                it == getString(R.string.sgd) -> {
                    "0.72"
                }
                it == getString(R.string.nzd) -> {
                    "0.62"
                }
                it == getString(R.string.cad) -> {
                    "0.73"
                }
                it == getString(R.string.hkd) -> {
                    "0.13"
                }
                else -> "1"
            }
        }
        val bundle = Bundle()
        // realAmount is formatted to 0 decimals when currency equals the literal "JPY", and to 2
        // otherwise, including null; the result is then multiplied by rate. For example, a
        // currency matching R.string.gbp with realAmount 100 formats to "100.00" and is multiplied
        // by "1.27".
        bundle.putString("deposit_amount",
            MathUtils.mul(DataUtil.format(mPresenter.depositBundleData?.realAmount,
                if (mPresenter.depositBundleData?.currency!="JPY") 2 else 0,true),rate)
        )
        // The same "deposit_success" name is sent for both outcomes, and window_name carries
        // "wait" on success and msgInfo on failure, so an omitted msgInfo gives an empty window
        // name.
        bundle.putString("window_name", if (result) "wait" else msgInfo)
        bundle.putString("currency", mPresenter.depositBundleData?.currency)
        // The one bundle goes unchanged to Firebase, AppsFlyer and the inherited logger.
        mFirebaseAnalytics.logEvent("deposit_success", bundle)
        AppsflyerEventUtil.getInstance().logEvent("deposit_success", bundle)
        logger.logEvent("deposit_success", bundle)
        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
        event.addCallbackParameter(
            "deposit_amount",
            MathUtils.mul(DataUtil.format(mPresenter.depositBundleData?.realAmount,
                if (mPresenter.depositBundleData?.currency!="JPY") 2 else 0,true),rate)
        )
        // Adjust receives "success" rather than "wait" for a successful result, so its window_name
        // differs from the other three trackers.
        event.addCallbackParameter("window_name", if (result) "success" else msgInfo)
        event.addCallbackParameter("currency", mPresenter.depositBundleData?.currency)
        Adjust.trackEvent(event)

        // The result dialog is shown only after all four trackers have been sent the event.
        DepositeResultDialog(this@UploadCreditImageActivity, result, result_str).show()
    }

    override fun updateImage() {
        // Loads the presenter's creditImagePath into the card view. The three visibility lines
        // below test the same path, so the add prompt (ivPlus and tv_upload) and the delete icon
        // are never visible together.
        Glide.with(this).load(mPresenter.creditImagePath).apply(
            RequestOptions().error(0).placeholder(0).fallback(0)
        ).into(findViewById<ImageView>(R.id.ivCredit))
        findViewById<ImageView>(R.id.ivPlus).visibility = if (TextUtils.isEmpty(mPresenter.creditImagePath)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_upload).visibility = if (TextUtils.isEmpty(mPresenter.creditImagePath)) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_delete_image).visibility = if (TextUtils.isEmpty(mPresenter.creditImagePath)) View.GONE else View.VISIBLE

    }

    override fun showPhotoBottomDialog() {
        var list = mutableListOf(
            resources.getString(R.string.take_photo),
            resources.getString(R.string.choose_from_album),
            resources.getString(R.string.cancel)
        )
        CommonListMenuDialog(this@UploadCreditImageActivity,
            object : CommonListMenuAdapter.OnSelectListener {
                override fun onSelect(position: Int) {
                    // Position 2 is the cancel entry, which matches no branch, so choosing it
                    // calls nothing on the presenter.
                    when (position) {
                        0 -> {
                            mPresenter.onSelectMethod(0)
                        }
                        1 -> {
                            mPresenter.onSelectMethod(1)
                        }
                    }
                }

            })
            .setData(list)
            .setLastItemShowLight(true)
            .show()
    }

    override fun finishAc() {
        // Closes the card-manager, card-selection and add-card activities through
        // ActivityManagerUtil, then this screen. It then posts the String "fresh_pay_result" on
        // the default EventBus for its String subscribers.
        ActivityManagerUtil.getInstance().finishActivity(
            CreditManagerActivity::class.java)
        ActivityManagerUtil.getInstance().finishActivity(
            SelectCreditActivity::class.java)
        ActivityManagerUtil.getInstance().finishActivity(
            AddCreditActivity::class.java)
        finish()
        EventBus.getDefault().post("fresh_pay_result")
    }
}
