/*
 * Runs the fourth step of a live-account sign-up: it shows the declarations the user must accept,
 * records that acceptance, and submits the step. Setup comes first: initParam reads supervision
 * type, currency and account type from the launching intent into the presenter. Then initView asks
 * the presenter for cached data. The showRealInfo callback uses that data to build the numbered
 * declarations, with clickable links, for the SVG or non-SVG variant. Pressing next copies the
 * checkbox state to the presenter and saves; the registerRealAccountSuccess callback logs
 * analytics, shows a confirmation dialog, and on confirm broadcasts a refresh string and closes.
 */
package cn.com.valbenia.page.user.openAcountForth

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.OpenAccountSuccessDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheModel
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.openAcountThird.OpenAccountThirdActivity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import org.greenrobot.eventbus.EventBus

class OpenAccountForthActivity : BaseFrameActivity<OpenAcounForthPresenter, OpenAccountCacheModel>() ,
    OpenAccountCacheContract.View {

    /**
     * Set from cached data in showRealInfo and read by showAgreement to decide whether declaration
     * 8 is visible.
     */
    private var isStAccountType = false
    /**
     * Step number put into the page_name analytics value, giving "SVG Step 4" or "FSA Step 4".
     */
    private val livingStep = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_acount_forth_white)
    }

    override fun initParam() {
        super.initParam()
        // With extras present but no supervisionType key, Bundle.getInt yields 0. The
        // SupervisionUtil default is used only when the intent has no extras at all.
        mPresenter.supervisionType = (if (intent != null && intent.extras != null) intent!!.extras?.getInt("supervisionType") else SupervisionUtil.getSVGsupervision())!!
        // A missing intent, missing extras or missing key all leave currency as an empty string.
        mPresenter.currency = (if (intent != null && intent.extras != null) intent!!.extras?.getString("currency") else "") ?: ""
        // When extras exist, getInt returns 0 for an absent key rather than null, so the fallback
        // of 1 applies only when there are no extras.
        mPresenter.accountType = if (intent != null && intent.extras != null) intent!!.extras?.getInt("accountType") ?: 1 else 1
        // True only when accountType is 31 or 32. The flag raises every declaration number by
        // four (3. becomes 7.) and shows tvDeclaration1000.
        mPresenter.isLeverage1000 =
            (mPresenter.accountType == 31 || mPresenter.accountType == 32)
    }

    override fun initView() {
        super.initView()
        initStep()
        // Nothing in this class calls showAgreement except showRealInfo, the view callback, so the
        // declaration texts stay unset until that callback runs.
        mPresenter.getRealInfo()
    }

    private fun initStep() {
    }

    override fun initListener() {
        super.initListener()
        // Only the back button and next are registered here, though onClick also has a branch for
        // llCs.
        findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.llCs -> {
                // The same process_name value goes to three event loggers and to the Adjust event,
                // so the support tap is counted once in each.
                val params: Bundle = Bundle().apply {
                    putString("process_name", "Live_SignUp")
                }
                mFirebaseAnalytics.logEvent("cs_button", params)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", params)
                logger.logEvent("cs_button", params)

                AdjustEvent("efbv5p").apply {
                    addCallbackParameter("process_name", "Live_SignUp")
                    Adjust.trackEvent(this)
                }

                CustomServiceKt.toChatting(this)
            }

            R.id.topBackButton -> {
                goBack()
            }
            R.id.tvNext -> {
                // The checkbox state must be copied into the presenter before saveRealInfo, so the
                // save uses what the user sees now and not the value restored from cache.
                mPresenter.isChecked = findViewById<CheckBox>(R.id.cbWereRefer).isChecked
                mPresenter.saveRealInfo()
            }
        }
    }

    /**
     * Consuming the back key by returning true stops the default finish; goBack does the finishing
     * and may also reopen step three.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Finishing first and then, if the activity held as secondActivity is not step three, starting
     * step three again means going back always lands on step three. This holds even when this
     * screen was reached some other way.
     */
    private fun goBack() {
        finish()
        if (ActivityManagerUtil.getInstance().secondActivity !is OpenAccountThirdActivity) {
            openActivity(OpenAccountThirdActivity::class.java, Bundle())
        }
    }

    private fun showAgreement() {
        // INVISIBLE hides declaration 8 but keeps its space in the layout, unlike the GONE used
        // for tvDeclaration1000.
        if (isStAccountType == true) {
            findViewById<TextView>(R.id.tvDeclaration8).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvDeclaration8).visibility = View.INVISIBLE
        }
        // Both branches write items 3 to 7 the same way and differ only in their string resources.
        // The linked items 1, 2 and 8 are built afterwards by showAgreementSvg or
        // showAgreementFsa.
        if (SupervisionUtil.isSVGbySupervisionType(mPresenter.supervisionType)) {
            findViewById<TextView>(R.id.tvDeclaration3).text =
                "${if (mPresenter.isLeverage1000) "7. " else "3. "}${getString(R.string.open_account_agreement_aus_3)}"
            findViewById<TextView>(R.id.tvDeclaration4).text =
                "${if (mPresenter.isLeverage1000) "8. " else "4. "}${getString(R.string.open_account_agreement_aus_4)}"
            findViewById<TextView>(R.id.tvDeclaration5).text =
                "${if (mPresenter.isLeverage1000) "9. " else "5. "}${getString(R.string.open_account_agreement_aus_5)}"
            findViewById<TextView>(R.id.tvDeclaration6).text =
                "${if (mPresenter.isLeverage1000) "10. " else "6. "}${getString(R.string.open_account_agreement_aus_6)}"
            findViewById<TextView>(R.id.tvDeclaration7).text =
                "${if (mPresenter.isLeverage1000) "11. " else "7. "}${getString(R.string.open_account_agreement_aus_7)}"
            // Posting runs the linked-text build on a later turn of the main thread, after the
            // plain items above have been set.
            findViewById<TextView>(R.id.tvDeclaration7).post {
                showAgreementSvg()
            }
        } else {
            findViewById<TextView>(R.id.tvDeclaration3).text =
                "${if (mPresenter.isLeverage1000) "7. " else "3. "}${getString(R.string.open_account_agreement3)}"
            findViewById<TextView>(R.id.tvDeclaration4).text =
                "${if (mPresenter.isLeverage1000) "8. " else "4. "}${getString(R.string.open_account_agreement4)}"
            findViewById<TextView>(R.id.tvDeclaration5).text =
                "${if (mPresenter.isLeverage1000) "9. " else "5. "}${getString(R.string.open_account_agreement5)}"
            findViewById<TextView>(R.id.tvDeclaration6).text =
                "${if (mPresenter.isLeverage1000) "10. " else "6. "}${getString(R.string.open_account_agreement6)}"
            findViewById<TextView>(R.id.tvDeclaration7).text =
                "${if (mPresenter.isLeverage1000) "11. " else "7. "}${getString(R.string.open_account_agreement7)}"
            findViewById<TextView>(R.id.tvDeclaration7).post {
                showAgreementFsa()
            }
        }
        // GONE takes the extra declaration out of the layout entirely when the account type is not
        // 31 or 32.
        findViewById<TextView>(R.id.tvDeclaration1000).visibility =
            if(mPresenter.isLeverage1000)View.VISIBLE else View.GONE
    }

    private fun goWebView(url: String) {
        // HtmlActivity gets a title, the target url, a tradeType of 4 and pdfClose set to true;
        // every declaration link goes through here.
        var bundle: Bundle = Bundle().apply {
            putString("title", getString(R.string.pacific_union))
            putString("url", url)
            putInt("tradeType", 4)
            putBoolean("pdfClose", true)
        }
        openActivity(HtmlActivity::class.java, bundle)
    }

    /**
     * Two spans cover the same half-open range [start, end). One opens the url, the other draws it
     * underlined in main_blue. The click only fires because callers set LinkMovementMethod on the
     * TextView. For example, in "1. Read the Agreement" with the link "Agreement", start is 12 and
     * end is 21. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
     */
    private fun setClickAndLink(spannableString: SpannableString, start: Int, end: Int, url: String) {
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                goWebView(url)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(ac, R.color.main_blue)
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun showAgreementSvg() {
        //1
        var first = "${if (mPresenter.isLeverage1000) "5. " else "1. "}${getString(R.string.open_account_agreement_aus_1)}"
        var spannableString1 = SpannableString(first)

        var clickueLink = getString(R.string.open_account_agreement_aus_1_link1)
        // indexOf finds only the first occurrence. If a translation lacks the phrase, the result
        // is -1 and the item is shown as plain text with no link.
        first.indexOf(clickueLink).let {
            if (it > -1) {
                setClickAndLink(spannableString1, it, (it + clickueLink.length), "https://www.sample-broker.example/company/legal/legal-document/clientserviceagreement/")
            }
        }
        findViewById<TextView>(R.id.tvDeclaration1).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvDeclaration1).text = spannableString1
        //2
        var second = "${if (mPresenter.isLeverage1000) "6. " else "2. "}${getString(R.string.open_account_agreement_aus_2)}"

        var spannableString2 = SpannableString(second)

        // The same variable is reused for four phrases in one string, so a single item can carry
        // four separate links, each to its own document.
        var clickueLink2 =
            getString(R.string.open_account_agreement_aus_2_link1)
        second.indexOf(clickueLink2).let {
            if (it > -1) {
                setClickAndLink(spannableString2, it, (it + clickueLink2.length), "https://www.sample-broker.example/company/legal/legal-document/websitetermsandconditions/")
            }
        }
        clickueLink2 =
            getString(R.string.open_account_agreement_aus_2_link2)
        second.indexOf(clickueLink2).let {
            if (it > -1) {
                setClickAndLink(spannableString2, it, (it + clickueLink2.length), "https://www.sample-broker.example/company/legal/legal-document/moneylaunderingpreventionpolicy/")
            }
        }
        clickueLink2 =
            getString(R.string.open_account_agreement_aus_2_link3)
        second.indexOf(clickueLink2).let {
            if (it > -1) {
                setClickAndLink(spannableString2, it, (it + clickueLink2.length), "https://www.sample-broker.example/company/legal/legal-document/riskdisclosure/")
            }
        }
        clickueLink2 =
            getString(R.string.open_account_agreement_aus_2_link4)
        second.indexOf(clickueLink2).let {
            if (it > -1) {
                setClickAndLink(spannableString2, it, (it + clickueLink2.length), "https://www.sample-broker.example/company/legal/legal-document/privacypolicy/")
            }
        }

        findViewById<TextView>(R.id.tvDeclaration2).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvDeclaration2).text = spannableString2
        // 8
        val textEight = "${if (mPresenter.isLeverage1000) "12. " else "8. "}${getString(R.string.open_account_agreement_aus_8_link8)}"
        val spannableString8 = SpannableString(textEight)

        val clickueLink8 = getString(R.string.open_account_agreement_aus_8_link8)
        textEight.indexOf(clickueLink8).let {
            if (it > -1) {
                // The target is built from HttpUrl.BaseHtmlUrl plus a relative page path, unlike
                // the fixed addresses used for items 1 and 2.
                setClickAndLink(spannableString8, it, (it + clickueLink8.length), "${HttpUrl.BaseHtmlUrl}noTitle/active/copyTrading/tc_svg.html")
            }
        }

        findViewById<TextView>(R.id.tvDeclaration8).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvDeclaration8).text = spannableString8
    }

    /**
     * Follows the same steps as showAgreementSvg, reads the same string resources and uses the
     * same positions; only the link targets differ.
     */
    private fun showAgreementFsa() {
        //1
        var first = "${if (mPresenter.isLeverage1000) "5. " else "1. "}${getString(R.string.open_account_agreement_aus_1)}"
        var spannableString1 = SpannableString(first)

        var clickueLink = getString(R.string.open_account_agreement_aus_1_link1)
        first.indexOf(clickueLink).let {
            if (it > -1) {
                setClickAndLink(spannableString1, it, (it + clickueLink.length), "https://www.sample-broker-intl.example/company/legal/legal-document/clientserviceagreement/")
            }
        }
        findViewById<TextView>(R.id.tvDeclaration1).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvDeclaration1).text = spannableString1
        //2
        var second = "${if (mPresenter.isLeverage1000) "6. " else "2. "}${getString(R.string.open_account_agreement_aus_2)}"

        var spannableString2 = SpannableString(second)

        var clickueLink2 =
            getString(R.string.open_account_agreement_aus_2_link1)
        second.indexOf(clickueLink2).let {
            if (it > -1) {
                setClickAndLink(spannableString2, it, (it + clickueLink2.length), "https://www.sample-broker-intl.example/company/legal/legal-document/websitetermsandconditions/")
            }
        }
        clickueLink2 =
            getString(R.string.open_account_agreement_aus_2_link2)
        second.indexOf(clickueLink2).let {
            if (it > -1) {
                setClickAndLink(spannableString2, it, (it + clickueLink2.length), "https://www.sample-broker-intl.example/company/legal/legal-document/moneylaunderingpreventionpolicy/")
            }
        }
        clickueLink2 =
            getString(R.string.open_account_agreement_aus_2_link3)
        second.indexOf(clickueLink2).let {
            if (it > -1) {
                setClickAndLink(spannableString2, it, (it + clickueLink2.length), "https://www.sample-broker-intl.example/company/legal/legal-document/riskdisclosure/")
            }
        }
        clickueLink2 =
            getString(R.string.open_account_agreement_aus_2_link4)
        second.indexOf(clickueLink2).let {
            if (it > -1) {
                setClickAndLink(spannableString2, it, (it + clickueLink2.length), "https://www.sample-broker-intl.example/company/legal/legal-document/privacypolicy/")
            }
        }

        findViewById<TextView>(R.id.tvDeclaration2).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvDeclaration2).text = spannableString2
        // 8
        val textEight = "${if (mPresenter.isLeverage1000) "12. " else "8. "}${getString(R.string.open_account_agreement_aus_8_link8)}"
        val spannableString8 = SpannableString(textEight)

        val clickueLink8 = getString(R.string.open_account_agreement_aus_8_link8)
        textEight.indexOf(clickueLink8).let {
            if (it > -1) {
                // Uses the fsa page under BaseHtmlUrl, where the SVG builder uses the svg page.
                setClickAndLink(spannableString8, it, (it + clickueLink8.length), "${HttpUrl.BaseHtmlUrl}noTitle/active/copyTrading/tc_fsa.html")
            }
        }

        findViewById<TextView>(R.id.tvDeclaration8).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvDeclaration8).text = spannableString8
    }


    /**
     * A null data object leaves isStAccountType false and the checkbox unticked. The flag has to
     * be assigned before showAgreement, which reads it.
     */
    override fun showRealInfo(data: RealAccountCacheObj?) {
        isStAccountType = data?.isStAccountType ?: false
        showAgreement()

        Bundle().apply {
            // The page name is chosen by the same supervision check as showAgreement, so analytics
            // and the shown declarations refer to the same variant.
            putString("page_name", if (SupervisionUtil.isSVGbySupervisionType(mPresenter.supervisionType)) {
                "SVG Step $livingStep"
            } else {
                "FSA Step $livingStep"
            })
            mFirebaseAnalytics.logEvent("live_page_view", this)
            AppsflyerEventUtil.getInstance().logEvent("live_page_view", this)
            logger.logEvent("live_page_view", this)
            AdjustEvent("opx6bx").apply {
                addCallbackParameter("page_name", if (SupervisionUtil.isSVGbySupervisionType(mPresenter.supervisionType)) {
                    "SVG Step $livingStep"
                } else {
                    "FSA Step $livingStep"
                })
                Adjust.trackEvent(this)
            }
        }

        // Only a readingProtocol of exactly 1 ticks the box; null or any other value clears it.
        findViewById<CheckBox>(R.id.cbWereRefer).isChecked = data?.readingProtocol == 1
    }


    override fun registerRealAccountSuccess(msgInfo: String?) {
        Bundle().apply {
            // A skipType of 1 maps to "success" and 2 to "read-only"; every other value, including
            // an unset one, reports "wait".
            val windowName = when {
                mPresenter.skipType == 1 -> "success"
                mPresenter.skipType == 2 -> "read-only"
                else -> "wait"
            }
            putString("window_name", windowName)
            mFirebaseAnalytics.logEvent("live_register_success", this)
            AppsflyerEventUtil.getInstance().logEvent("live_register_success", this)
            logger.logEvent("live_register_success", this)
            AdjustEvent("wxfy8n").apply {
                addCallbackParameter("window_name", windowName)
                Adjust.trackEvent(this)
            }
        }

        // When the server message is null, the dialog falls back to the thank_you_for_email
        // resource text.
        OpenAccountSuccessDialog(
            this,
            getString(R.string.application_submitted),
            msgInfo ?: getString(R.string.thank_you_for_email),
            object : OpenAccountSuccessDialog.OnConfirmListener {
                override fun onConfirm() {
                    // The plain string is posted on the default EventBus so subscribers that take
                    // this String can refresh. It is posted before finish so the event goes out
                    // even though this screen closes.
                    EventBus.getDefault().post("refresh_acount_manager")
                    finish()
                }
            }).show()
    }

}
