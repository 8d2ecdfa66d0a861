/*
 * Builds a three-line card in code: equity, margin level and one action button whose text and
 * effect bindData chooses from the login state, deposit flag, audit state and guide data. Callers
 * register callbacks with chained setters; bindData copies the matching callback into actionClick,
 * and the action button runs whatever it holds at click time. Equity and margin level appear only
 * for signed-in states and are filled from ShareAccountInfoData through refreshAccountDisplay.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.torrovo.R
import cn.com.torrovo.data.enums.EnumLoginStatus
import cn.com.torrovo.data.init.ShareAccountInfoData
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideObj

/**
 * The account card of the trade tab's home page: signed out it offers sign-up or log-in; a demo or
 * virtual account is offered "go live" (new KYC flow: "setup now" while the first live account is
 * under audit), a live account that has not deposited "deposit"; a signed-in account shows its
 * equity and margin level (a tap on the margin level explains it).
 */
class AccountGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tvEquity = TextView(context)
    private val tvMarginLevel = TextView(context)
    private val tvAction = TextView(context)

    private var onSignUpClick: (() -> Unit)? = null
    private var onLoginClick: (() -> Unit)? = null
    private var onGoLiveClick: (() -> Unit)? = null
    private var onDepositClick: (() -> Unit)? = null
    private var onMarginTipClick: (() -> Unit)? = null
    private var onSetupNowClick: (() -> Unit)? = null
    /**
     * The callback picked by the last bindData; because action copies the setter's value, a setter
     * called after bindData takes effect only at the next bind.
     */
    private var actionClick: (() -> Unit)? = null
    private var bannerShown = false

    init {
        orientation = VERTICAL
        addView(tvEquity)
        addView(tvMarginLevel)
        addView(tvAction)
        // The listener reads onMarginTipClick at click time, so it may be set after init.
        tvMarginLevel.setOnClickListener { onMarginTipClick?.invoke() }
        tvAction.setOnClickListener { actionClick?.invoke() }
    }

    /**
     * apply returns the view, so the setters can be chained.
     */
    fun setOnSignUpClick(listener: () -> Unit) = apply { onSignUpClick = listener }
    fun setOnLoginClick(listener: () -> Unit) = apply { onLoginClick = listener }
    fun setOnGoLiveClick(listener: () -> Unit) = apply { onGoLiveClick = listener }
    fun setOnDepositClick(listener: () -> Unit) = apply { onDepositClick = listener }
    fun setOnMarginTipClick(listener: () -> Unit) = apply { onMarginTipClick = listener }
    fun setOnSetupNowClick(listener: () -> Unit) = apply { onSetupNowClick = listener }

    fun bindData(loginStatus: EnumLoginStatus?, guideData: AccountOpeningGuideObj?, isDeposited: Boolean, accountInfo: ShareAccountInfoData, auditStatus: Any?) {
        // NEVER and LOGGED_IN count as signed out here: their cards show sign-up or log-in without
        // equity.
        val signedIn = loginStatus == EnumLoginStatus.LOGIN_DEMO || loginStatus == EnumLoginStatus.LOGIN_LIVE || loginStatus == EnumLoginStatus.LOGIN_VIRTUAL_ACCOUNT
        tvEquity.visibility = if (signedIn) View.VISIBLE else View.GONE
        tvMarginLevel.visibility = if (signedIn) View.VISIBLE else View.GONE
        if (signedIn) refreshAccountDisplay(accountInfo)
        // The first match wins. Example: LOGIN_DEMO with audit "1" gives setup now; LOGIN_DEMO
        // with no audit and guide type 2 gives no action; a null guideData counts as not 2 and
        // gives go live. A live account is settled before the audit check and never sees setup
        // now.
        when {
            loginStatus == EnumLoginStatus.NEVER -> action(R.string.sign_up, onSignUpClick)
            loginStatus == EnumLoginStatus.LOGGED_IN -> action(R.string.log_in, onLoginClick)
            loginStatus == EnumLoginStatus.LOGIN_LIVE && !isDeposited -> action(R.string.deposit, onDepositClick)
            loginStatus == EnumLoginStatus.LOGIN_LIVE -> action(0, null)
            // Compared through toString, so both the number 1 and the text "1" match.
            auditStatus != null && auditStatus.toString() == "1" -> action(R.string.setup_now, onSetupNowClick)
            signedIn && guideData?.type != 2 -> action(R.string.go_live, onGoLiveClick)
            else -> action(0, null)
        }
    }

    private fun action(textRes: Int, click: (() -> Unit)?) {
        // A text resource of 0 hides the button and clears its callback, so a hidden button does
        // nothing.
        tvAction.visibility = if (textRes == 0) View.GONE else View.VISIBLE
        if (textRes != 0) tvAction.setText(textRes)
        actionClick = click
    }

    /**
     * Sets only the equity text colour.
     */
    fun updateAccountColor(color: Int, accountInfo: ShareAccountInfoData) {
        tvEquity.setTextColor(color)
    }

    fun refreshAccountHeader(accountInfo: ShareAccountInfoData) {
        tvEquity.text = "${context.getString(R.string.equity)}: ${accountInfo.equity.numCurrencyFormat()}"
    }

    /**
     * Sets the margin level's text colour; its background is left as it is.
     */
    fun updateAccountBackground(color: Int, accountInfo: ShareAccountInfoData) {
        tvMarginLevel.setTextColor(color)
    }

    fun refreshAccountDisplay(accountInfo: ShareAccountInfoData) {
        refreshAccountHeader(accountInfo)
        // The percent sign is appended after formatting.
        tvMarginLevel.text = "${context.getString(R.string.margin_level)}: ${accountInfo.marginLevel.numCurrencyFormat()}%"
    }

    fun setBannerShown(shown: Boolean) {
        bannerShown = shown
    }

    /** Back from more than a minute in the background: the card is drawn afresh on the next bind. */
    fun resetState() {
        // Only the texts are cleared; visibility and the action stay until the next bindData.
        tvEquity.text = ""
        tvMarginLevel.text = ""
    }
}
