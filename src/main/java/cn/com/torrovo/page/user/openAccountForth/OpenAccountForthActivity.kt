/*
 * Runs a step of the account-opening flow in which the user must accept the listed agreements
 * before submitting. initParam passes the currency and account type from the intent to the
 * presenter. initData resolves the link colour and asks the presenter for cached real-account
 * data, which comes back through showRealInfo. That callback records the ST-account flag, builds
 * agreement links where needed, adjusts the step indicator and restores the checkbox. Tapping Next
 * with the box checked saves through the presenter. A successful save opens the success page and
 * closes this one, while back and close unwind the earlier steps of the flow.
 */
package cn.com.torrovo.page.user.openAccountForth

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import cn.com.torrovo.R
import cn.com.torrovo.common.base.activity.BaseFrameActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.system.LinkSpanTextView
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.torrovo.page.customerservice.HelpCenterActivity
import cn.com.torrovo.page.html.HtmlActivity
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountFirstActivity
import cn.com.valbenia.page.user.openAccountFirstSecondCIMA.OpenAccountFirstSecondActivity
import cn.com.torrovo.page.user.openAccount.OpenAccountSuccessAsicActivity
import cn.com.torrovo.page.user.openAccountFirst.OpenAccountCacheModel
import cn.com.valbenia.page.user.openAcountSecond.OpenAccountSecondActivity
import cn.com.valbenia.page.user.openAcountThird.OpenAccountThirdActivity
import org.json.JSONObject

import unnamed.ActivityOpenAccountForthBinding
import unnamed.AppActivityManager
import unnamed.EventBusManager
import unnamed.OpenAccountCacheView
import unnamed.SensorsAnalyticsManager
import unnamed.ThemeColorUtil

class OpenAccountForthActivity :
    BaseFrameActivity<OpenAccountForthPresenter, OpenAccountCacheModel>(), OpenAccountCacheView {
    /**
     * Resolved from the theme in initData and used for every link span; it stays 0 until initData
     * runs.
     */
    var linkColor:Int = 0

    /**
     * Inflated on first access; onCreate installs its root as the content view.
     */
    private val mBinding: ActivityOpenAccountForthBinding by lazy { ActivityOpenAccountForthBinding.inflate(layoutInflater) }

    fun getBinding(): ActivityOpenAccountForthBinding = mBinding

    override fun onViewShown() {
        super<OpenAccountCacheView>.onViewShown()
    }

    override fun onViewClosed() {
        super<OpenAccountCacheView>.onViewClosed()
        // Posted after the base handling so listeners can refresh the account-opening guide once
        // this view closes.
        EventBusManager.getDefault().post("refresh_open_account_guide")
    }

    override fun onRealInfoResult(
        resultCode: String?,
        msgInfo: String?,
        url: String?,
        isFrom: Int,
        cacheData: RealAccountCacheObj?
    ) {

    }

    /**
     * 自定义返回拦截机制，把返回键和左上角返回箭头的逻辑合并处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key so the default finish does not also run; back
        // behaves like the title-bar back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the title-bar back listener: a rejected application simply closes, otherwise
            // the user is sent back to the third step.
            if ((mPresenter as OpenAccountForthPresenter).getRejectOpenAccount()) {
                finish()
            } else {
                finishToThirdPage()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Closes this page first, then opens a fresh third-step page with an empty bundle only when
     * the activity manager's current activity is not already one.
     */
    private fun finishToThirdPage() {
        finish()
        if (AppActivityManager.getInstance().currentActivity() !is OpenAccountThirdActivity) {
            openActivityWithBundle(OpenAccountThirdActivity::class.java, Bundle())
        }
    }

    override fun initListener() {
        super.initListener()
        getBinding().tvNext.setOnClickListener(this)
        getBinding().titleBar.setBackClickListener {
            if ((mPresenter as OpenAccountForthPresenter).getRejectOpenAccount()) {
                finish()
            } else {
                finishToThirdPage()
            }
        }
        getBinding().titleBar.setCloseClickListener {
            // Close finishes every earlier step of the flow by class, then this page, so the whole
            // flow is dismissed at once.
            AppActivityManager.getInstance().finishActivity(OpenAccountFirstActivity::class.java)
            AppActivityManager.getInstance().finishActivity(OpenAccountFirstSecondActivity::class.java)
            AppActivityManager.getInstance().finishActivity(OpenAccountSecondActivity::class.java)
            AppActivityManager.getInstance().finishActivity(OpenAccountThirdActivity::class.java)
            finish()
        }
        getBinding().titleBar.setHelpClickListener {
            openActivity(HelpCenterActivity::class.java)
        }

        // Only swaps the Next button's background; the tap itself is also guarded in onClick.
        getBinding().cbAgreement.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                getBinding().tvNext.setBackgroundResource(R.drawable.bitmap_icon2_next_active)
            } else {
                getBinding().tvNext.setBackgroundResource(R.drawable.bitmap_icon2_next_inactive)
            }
        }
    }

    /**
     * Set in showRealInfo just before setupLinkIfNeeded, and read later when the posted link setup
     * runs.
     */
    var isStAccount = false
    override fun showRealInfo(data: RealAccountCacheObj?) {
        isStAccount = data?.isStAccountType() ?: false
        setupLinkIfNeeded()
        // The step indicator shows step 6 of 6 whenever the stored supervise number is anything
        // other than "1".
        if (SpManager.getSuperviseNum("") != "1") {
            getBinding().stepView.setStepNum(6)
            getBinding().stepView.setStepNumTotal(6)
        }
        // Restores the saved agreement state: null data or any value other than 1 leaves the box
        // unchecked. Setting it also fires the listener above, so the button background follows.
        getBinding().cbAgreement.isChecked = (data?.getReadingProtocol() ?: 0) == 1

    }


    override fun initParam() {
        super.initParam()
        (mPresenter as OpenAccountForthPresenter).setCurrency(
            intent?.extras?.getString("currency") ?: ""
        );
        (mPresenter as OpenAccountForthPresenter).setAccountType(
            intent?.extras?.getInt("accountType") ?: 1
        );
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvNext -> {
                // Next does nothing while the agreement is unchecked, so the presenter only ever
                // receives true here before saving.
                if (!getBinding().cbAgreement.isChecked ) {
                    return
                }
                (mPresenter as OpenAccountForthPresenter).setChecked(getBinding().cbAgreement.isChecked)
                (mPresenter as OpenAccountForthPresenter).saveRealInfo()
                // The click is tracked right after the save call returns, whether or not the save
                // later succeeds.
                trackNextClick()
            }
        }
    }

    override fun onSaveRealInfoSuccess(msgInfo: String?) {
        // A skip type of 0 is replaced with 3 before it is passed on. For example, 0 is stored
        // back as 3 and sent as "type" 3, while 2 is sent unchanged.
        if ((mPresenter as OpenAccountForthPresenter).getSkipType() == 0) {
            (mPresenter as OpenAccountForthPresenter).setSkipType(3)
        }
        val bundle = Bundle()
        bundle.putInt("type", (mPresenter as OpenAccountForthPresenter).getSkipType())
        // A null appraisal flag from the presenter is sent as true.
        bundle.putBoolean("isAppraisal", (mPresenter as OpenAccountForthPresenter).isAppraisal() ?: true)
        openActivityWithBundle(OpenAccountSuccessAsicActivity::class.java, bundle)
        // The account manager is told to refresh before this page closes.
        EventBusManager.getDefault().post("refresh_account_manager")
        finish()
    }


    override fun initData() {
        super.initData()
        // The colour is resolved before requesting real info, so it is set by the time
        // showRealInfo builds the links.
        linkColor = ThemeColorUtil.getThemeColor(mContext, R.attr.color_c1e1e1e_cebffffff)
        (mPresenter as OpenAccountForthPresenter).getRealInfo()
        trackPageView()
    }

    /**
     * ASIC开户-第4步页面 浏览
     */
    private fun trackPageView() {
        val jsonObject = JSONObject().apply {
            put("openidentity_level", "ASIC")
        }
        SensorsAnalyticsManager.trackEvent("OpenIdentityPage_View", jsonObject)
    }

    /**
     * ASIC开户-第4步页面 按钮点击
     */
    private fun trackNextClick() {
        val jsonObject = JSONObject().apply {
            put("openidentity_level", "ASIC")
            put("openidentity_step", "")
            put("button_name", "ASIC-Next")
        }
        SensorsAnalyticsManager.trackEvent("OpenIdentityPage_Click", jsonObject)
    }

    /**
     * Opens the in-app web page with the app name as title, the given URL and a tradeType that the
     * web page reads.
     */
    private fun openHtmlPage(url: String, tradeType: Int) {
        val bundle = Bundle().apply {
            putString("title", getString(R.string.app_name_upper))
            putString("url", url)
            putInt("tradeType", tradeType)
        }
        openActivityWithBundle(HtmlActivity::class.java, bundle)
    }

    fun setupLinkIfNeeded() {
        // Links are built only when the supervise number is "1", which is exactly the case where
        // the step indicator is left unchanged.
        if (SpManager.getSuperviseNum("") != "1") return
        // Deferred by posting to layoutContent, so the spans are applied on a later UI-thread pass
        // rather than inside showRealInfo.
        getBinding().layoutContent.post { setupLinkTexts() }

    }

    fun setupLinkTexts() {
        // Each setLinkSpan call makes the given phrase inside the text view clickable with the
        // link colour. Several calls on tvAgreements each target a different phrase of the same
        // text.
        LinkSpanTextView.setLinkSpan(getBinding().tvFundsPolicy,getString(R.string.link_vfsc_8_1),linkColor){openHtmlPage("https://www.broker.example/company/legal/legal-document/deposit_and_withdrawal_policy/",-2)}
        LinkSpanTextView.setLinkSpan(getBinding().tvAgreements, "Financial Services Guide", linkColor){openHtmlPage("",-3)}
        LinkSpanTextView.setLinkSpan(getBinding().tvAgreements, "Product Disclosure Statement", linkColor){openHtmlPage("",-3)}
        LinkSpanTextView.setLinkSpan(getBinding().tvAgreements, getString(R.string.terms_and_conditions), linkColor){openHtmlPage("https://www.broker.example/company/legal/legal-document/clientserviceagreement/",-3)}

        LinkSpanTextView.setLinkSpan(getBinding().tvAgreements, getString(R.string.privacy_policy), linkColor){openHtmlPage("https://www.broker.example/company/legal/legal-document/privacypolicy/",-3)}
        LinkSpanTextView.setLinkSpan(getBinding().tvAgreements, getString(R.string.privacy_policy), linkColor){openHtmlPage("https://www.broker.example/company/legal/legal-document/privacypolicy/",-3)}

        // The ST agreement line is shown only for ST account types and hidden with GONE otherwise,
        // so it takes no space.
        getBinding().tvStAgreement.visibility = if (isStAccount) View.VISIBLE else View.GONE
        if (isStAccount) {
            // The text is replaced with the "8." prefix and the agreement text before the span is
            // added, so the copy-trading phrase is found in the new text.
            getBinding().tvStAgreement.text = "8." + getString(R.string.st_agreements_text)
            // This link opens the web page with only a tradeType, with no title or URL in the
            // bundle.
            LinkSpanTextView.setLinkSpan(getBinding().tvStAgreement,getString(R.string.copy_trading_terms_and_conditions),linkColor){val bundle = Bundle().apply {
                putInt("tradeType", 16)
            }
                openActivityWithBundle(HtmlActivity::class.java, bundle)}
        }


    }

}
