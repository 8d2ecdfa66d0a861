/*
 * Builds and shows share popups. Each public share method passes a type code and a block that
 * fills a ShareContent to launchShare. launchShare runs one coroutine on the activity's
 * lifecycleScope. In it, the account list is loaded first, then the referee/invite data from the
 * SpManager cache or ShareViewModel, then the caller's block runs. Last, the loading dialog is
 * hidden and the SharePopup is built into popup. The account list must load first: it may store
 * the selected invitation account, and fetchInviteInfoIb returns early when none is stored.
 */
package cn.com.torrovo.common.view.share

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity as BaseDataBindingActivity
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.AccountTradeBean
import cn.com.torrovo.data.ib.ProductChartData
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.utils.BitmapUtil
import cn.com.valbenia.common.utils.GsonUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.DateUtil
import unnamed.ImageLoader2
import unnamed.LogUtil
import unnamed.ShareContent
import unnamed.UserSession
import unnamed.compareStrings
import unnamed.formatAuto
import unnamed.formatNumber
import unnamed.formatString
import unnamed.formatStringOrDefault
import unnamed.multiplyStrings
import unnamed.orDefault
import unnamed.parseDoubleOrDefault
import unnamed.parseLongOrDefault
import unnamed.toDoubleOrDefault
import unnamed.toIntOrDefault

object ShareManager {

    /**
     * Holds the popup from the most recent launchShare; each call replaces it, and it stays null
     * until one completes.
     */
    var popup: SharePopup? = null

    /**
     * Pads the list in place to three entries with ("--", "--") pairs, one per recursive call; a
     * list of one pair gets two placeholders, and a list already holding three or more is left
     * alone.
     */
    private fun fillPlaceholderPairs(list: MutableList<Pair<String, String>>) {
        if (list.size.orDefault() < 3) {
            list.add(Pair("--", "--"))
            fillPlaceholderPairs(list)
        }
    }

    /**
     * True only when the type is not 4101 and no account was given (null or blank). The invite
     * fetchers use it both to read the SpManager referee cache and to write fresh results back, so
     * an explicit account or type 4101 always goes to the view model and is never cached.
     */
    private fun shouldFetch(type: Int, account: String?): Boolean {
        return type != 4101 && account.isNullOrBlank()
    }

    /**
     * Picks the dialog call by activity base type; an activity matching none of the three gets no
     * dialog. The first matching branch wins.
     */
    private fun showLoading(activity: AppCompatActivity) {
        when (activity) {
            is BaseMvvmBindingActivity<*> -> activity.showLoadDialog()
            is BaseDataBindingActivity<*, *> -> activity.showLoadDialog()
            is BaseActivity -> activity.showNetDialog()
        }
    }

    /**
     * Mirrors showLoading with the same type order, so any activity that got a dialog gets it
     * hidden.
     */
    private fun hideLoading(activity: AppCompatActivity) {
        when (activity) {
            is BaseMvvmBindingActivity<*> -> activity.hideLoadDialog()
            is BaseDataBindingActivity<*, *> -> activity.hideLoadDialog()
            is BaseActivity -> activity.hideNetDialog()
        }
    }

    /**
     * Maps one chart entry to (product name, win percentage with two decimals plus "%"), using
     * orDefault when the product is null.
     */
    private fun toProductPair(data: ProductChartData): Pair<String, String> {
        return Pair(
            data.product.orDefault(),
            data.profitableTradesPercent.formatString(2, true) + "%"
        )
    }

    private suspend fun fetchAccountList(
        type: Int,
        isLogin: Boolean,
        activity: AppCompatActivity,
        content: ShareContent,
        model: ShareViewModel
    ): List<AccountTradeBean>? {
        // These share types never load the account list
        if (type == 4101 || type == 4104 || !isLogin) {
            // Returning null here also makes launchShare pick fetchInviteInfo and hide the account
            // selector.
            return null
        }

        // The dialog stays up after this method returns; launchShare or the coroutine exception
        // handler hides it.
        showLoading(activity)
        // Seeds the content with the stored selection before the network call, so a stored account
        // is used even if the list is later replaced.
        content.setAccountCd(SpManager.getInvitationLastSelectAccount())
        val accountList = model.getAccountList()

        if (accountList != null) {
            // Only when nothing was stored is the first account chosen and persisted. If the list
            // is empty, firstOrNull gives null, the stored value stays blank, and
            // fetchInviteInfoIb later returns without loading anything.
            if (SpManager.getInvitationLastSelectAccount().isBlank()) {
                val accountCd = accountList.firstOrNull()?.acountCd.orEmpty()
                content.setAccountCd(accountCd)
                SpManager.setInvitationLastSelectAccount(accountCd)
            }
            return accountList
        }
        return null
    }

    private suspend fun fetchInviteInfo(
        account: String?,
        activity: AppCompatActivity,
        model: ShareViewModel,
        type: Int,
        content: ShareContent
    ) {
        // A cached value is consulted only when shouldFetch allows it; otherwise the view model is
        // always asked, with the account and type.
        val cachedInvite =
            if (shouldFetch(type, account)) SpManager.loadRefereesInfo() else null
        // A cache hit loads the stored info again for use and shows no dialog; a miss shows the
        // dialog and takes obj from the response, which may be null.
        val data = if (cachedInvite != null) {
            SpManager.loadRefereesInfo()
        } else {
            showLoading(activity)
            model.getRefereeInfo(account, type)?.obj
        }

        // A null result leaves the content's QR code, invite code, referee link and picture unset.
        data?.let {
            if (shouldFetch(type, account)) {
                // Writes the fresh result back as JSON so the next share of this kind can use the
                // cache.
                SpManager.setRefereesInfo(GsonUtil.toJson(it))
            }
            content.setQrcodeUrl(it.qrcodeUrl)
            // Preloads the QR image so the popup can show it without waiting.
            ImageLoader2.preload(content.getQrcodeUrl())
            content.setInviteCode(it.inviteCode)
            content.setRefereeUrl(it.refereeUrl)
            // Only the first activity picture is used, and only when the list is non-empty.
            it.listActivityPic?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                content.setActivityPic(list.getOrNull(0))
            }
        }
    }

    private suspend fun fetchInviteInfoIb(
        account: String?,
        activity: AppCompatActivity,
        model: ShareViewModel,
        type: Int,
        content: ShareContent
    ) {
        // Requires a stored invitation account, set by fetchAccountList; without it the IB invite
        // data is never loaded.
        if (SpManager.getInvitationLastSelectAccount().isBlank()) return

        // Same cache rule as fetchInviteInfo, but against the separate IB cache and the IB
        // endpoint.
        val cachedInviteIb =
            if (shouldFetch(type, account)) SpManager.loadRefereesInfoIb() else null
        val data = if (cachedInviteIb != null) {
            SpManager.loadRefereesInfoIb()
        } else {
            showLoading(activity)
            model.getRefereeInfoIB(account, type)?.obj
        }

        // Copies the same fields as fetchInviteInfo, preloading the QR image before it is stored
        // in the content.
        data?.let {
            if (shouldFetch(type, account)) {
                SpManager.setRefereesInfoIb(GsonUtil.toJson(it))
            }
            ImageLoader2.preload(it.qrcodeUrl)
            content.setQrcodeUrl(it.qrcodeUrl)
            content.setInviteCode(it.inviteCode)
            content.setRefereeUrl(it.refereeUrl)
            it.listActivityPic?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                content.setActivityPic(list.getOrNull(0))
            }
        }
    }

    /**
     * Prefetches referee info into the SpManager cache so a later share can skip the request; it
     * does nothing when a cached value exists.
     */
    fun fetchRefereeInfo(activity: AppCompatActivity) {
        val model = ViewModelProvider(activity)[ShareViewModel::class.java]
        // On any failure in the coroutine, hides a loading dialog, logs the message and cancels
        // the coroutine's context, so no popup or cache write follows.
        val handler = CoroutineExceptionHandler { ctx, error ->
            hideLoading(activity)
            LogUtil.warn("分享接口请求异常：${error.message}")
            ctx.cancel()
        }

        activity.lifecycleScope.launch(handler) {
            val cached = SpManager.loadRefereesInfo()
            if (cached != null) return@launch

            // Called without account or type arguments, and its result is cached only when obj is
            // non-null.
            val info = model.getRefereeInfo()
            info?.obj?.let {
                SpManager.setRefereesInfo(GsonUtil.toJson(it))
            }
        }
    }

    /**
     * Every public share method goes through here. contentScope runs with the content as receiver
     * after the invite data is filled, so it may overwrite those fields and may suspend for more
     * requests; function is passed to the popup unchanged.
     */
    fun launchShare(
        activity: AppCompatActivity,
        type: Int,
        account: String = "",
        function: (() -> Unit)? = null,
        contentScope: (suspend ShareContent.(model: ShareViewModel) -> Unit)? = null,
    ) {
        val model = ViewModelProvider(activity)[ShareViewModel::class.java]
        // Any exception in the sequence below hides the dialog, logs and cancels, so no popup is
        // built for that attempt.
        val handler = CoroutineExceptionHandler { ctx, error ->
            hideLoading(activity)
            LogUtil.warn("分享接口请求异常：${error.message}")
            ctx.cancel()
        }

        activity.lifecycleScope.launch(handler) {
            val content = ShareContent(type)
            // Login and authentication are checked separately: authentication chooses whether any
            // data is fetched, and login gates the account list and the IB branch.
            val isLogin = UserSession.isLoggedIn()
            var accountList: List<AccountTradeBean>? = null

            // Unauthenticated users get a fixed QR image and no requests, so accountList stays
            // null and the account selector is hidden.
            if (!UserSession.isAuthenticated()) {
                content.setQrcodeUrl("https://images.example/activity/configure_image/20250820/share_qr_code.png")
            } else {
                accountList = fetchAccountList(type, isLogin, activity, content, model)

                // The IB invite path is taken only for logged-in users with a non-empty account
                // list on a type other than 4101 or 4104. For example, type 4100 with two accounts
                // goes to fetchInviteInfoIb, while type 4101 always uses fetchInviteInfo.
                when {
                    type == 4101 ||
                            type == 4104 ||
                            !isLogin || accountList.isNullOrEmpty() -> fetchInviteInfo(
                        account,
                        activity,
                        model,
                        type,
                        content
                    )

                    else -> fetchInviteInfoIb(
                        account,
                        activity,
                        model,
                        type,
                        content
                    )
                }
            }

            // Runs before hideLoading, so requests made inside the block, as in shareStrategy,
            // happen while the dialog is still shown.
            contentScope?.invoke(content, model)
            hideLoading(activity)

            // The popup offers account selection only when a non-empty list was loaded for a
            // logged-in user.
            val isIbAccountVisible = isLogin && !accountList.isNullOrEmpty()
            popup = SharePopup.build(
                activity = activity,
                type = type,
                account = account,
                model = model,
                content = content,
                isIbAccountVisible = isIbAccountVisible,
                accountList = accountList,
                function = function,
            )
        }
    }

    fun shareBitmap(
        activity: AppCompatActivity, bitmap: Bitmap, title: String,
        function: (() -> Unit)?
    ) {
        // Type 4097 is excluded from neither account loading nor the IB path, so a logged-in user
        // with accounts gets IB invite data here.
        launchShare(
            activity, 4097,
            function = function
        ) { _ ->
            setBitmap(bitmap)
            setTitle(title)
        }
    }

    fun shareClosedOrder(
        activity: AppCompatActivity,
        title: String?,
        subTitle: String?,
        price: String?,
        profitLoss: String?,
        content: String,
        closedTime: String,
    ) {
        launchShare(activity, 4100) { _ ->
            setTitle(title)
            setSubtitle(subTitle)
            setPriceText(price)

            // The rate is profit/loss divided by the subtitle value, times 100. For profitLoss "5"
            // and subTitle "200" that is 5 / 200 * 100 = 2.5. It is 0.0 when either compares equal
            // to "0", and a null subtitle divides by 0.0.
            val percent =
                if (profitLoss.compareStrings("0") == 0 ||
                    subTitle.compareStrings("0") == 0
                ) 0.0
                else profitLoss.parseDoubleOrDefault() /
                        (subTitle?.toDoubleOrNull() ?: 0.0) * 100

            // The sign and colour come from the formatted profit/loss compared with "0". A result
            // of 1 adds "+" to both the value and the rate, and 0 keeps the profit colour without
            // a sign. Any other result uses the loss colour, with the value's own sign left as
            // formatted.
            val value = profitLoss.formatAuto()
            if (value.compareStrings("0") == 1) {
                setProfitValue("+" + profitLoss.formatAuto())
                setProfitRate("+" + percent.formatNumber() + "%")
                setProfitColor(ContextCompat.getColor(activity, R.color.c00c79c))
            } else if (value.compareStrings("0") == 0) {
                setProfitValue(profitLoss.formatAuto())
                setProfitRate(percent.formatNumber() + "%")
                setProfitColor(ContextCompat.getColor(activity, R.color.c00c79c))
            } else {
                setProfitValue(profitLoss.formatAuto())
                setProfitRate(percent.formatNumber() + "%")
                setProfitColor(ContextCompat.getColor(activity, R.color.cf44040))
            }
            // The label appends the session currency in parentheses after the localized
            // profit/loss title.
            setProfitLossTitle(activity.getString(R.string.profit_loss) + " (" + UserSession.getCurrency() + ")")
            setContent(content)
            // closedTime is parsed to a Long and formatted as yyyy/MM/dd into the localized
            // "closed on" sentence.
            setClosedDate(
                activity.getString(
                    R.string.order_was_closed_on_x,
                    DateUtil.format(
                        closedTime.parseLongOrDefault(),
                        "yyyy/MM/dd"
                    )
                )
            )
        }
    }

    fun shareOpenOrder(
        activity: AppCompatActivity,
        title: String,
        subTitle: String?,
        price: String,
        profitLoss: String,
        content: String,
        scale: Int?
    ) {
        launchShare(activity, 4099) { _ ->
            setTitle(title)
            setSubtitle(subTitle)
            // The price is reformatted to the given scale, with orDefault used when scale is null.
            // closed-order shares set the price text as passed.
            setPriceText(price.formatStringOrDefault(scale.orDefault(), false))

            // Same rate rule as shareClosedOrder, profit/loss over the subtitle value times 100.
            val percent =
                if (profitLoss.compareStrings("0") == 0 ||
                    subTitle.compareStrings("0") == 0
                ) 0.0
                else profitLoss.parseDoubleOrDefault() /
                        (subTitle?.toDoubleOrNull() ?: 0.0) * 100

            // Same three-way sign and colour choice as shareClosedOrder; this type sets no
            // profit/loss title or close date.
            val value = profitLoss.formatAuto()
            if (value.compareStrings("0") == 1) {
                setProfitValue("+" + profitLoss.formatAuto())
                setProfitRate("+" + percent.formatNumber() + "%")
                setProfitColor(ContextCompat.getColor(activity, R.color.c00c79c))
            } else if (value.compareStrings("0") == 0) {
                setProfitValue(profitLoss.formatAuto())
                setProfitRate(percent.formatNumber() + "%")
                setProfitColor(ContextCompat.getColor(activity, R.color.c00c79c))
            } else {
                setProfitValue(profitLoss.formatAuto())
                setProfitRate(percent.formatNumber() + "%")
                setProfitColor(ContextCompat.getColor(activity, R.color.cf44040))
            }
            setContent(content)
        }
    }

    fun shareInvitation(activity: AppCompatActivity) {
        // With no block, the popup shows only what launchShare fetched; type 4101 skips the
        // account list and always uses the non-IB invite data.
        launchShare(activity, 4101)
    }

    fun shareScreenshot() {
        // Shares the activity on top of ActivityStack. It must be an AppCompatActivity, or the
        // cast throws before anything is launched.
        val activity = ActivityStack.getInstance().activityList.last() as AppCompatActivity
        launchShare(activity, 4104) { _ ->
            setScreenshot(BitmapUtil.loadBitmapFromView(activity.window.decorView))
        }
    }

    fun shareCopyTrade(
        activity: AppCompatActivity,
        masterName: String,
        masterAccount: String,
        productDetail: String,
        accountCd: String,
        pnl: String,
        profitRate: String,
        startCopyDate: String,
        endCopyDate: String,
    ) {
        // accountCd is passed as the account, so a non-blank value bypasses the referee cache and
        // is sent with the invite request.
        launchShare(
            activity, 4103,
            account = accountCd,
        ) { _ ->
            setShareTitle(masterName)
            setShareSubtitle(masterAccount)
            setShareDetail(productDetail)
            // Both dates are parsed to Long and formatted dd/MM/yyyy, joined as "<copied> start -
            // end".
            setDateRange(
                "${activity.getString(R.string.copied)} " +
                        "${
                            DateUtil.format(
                                startCopyDate.parseLongOrDefault(), "dd/MM/yyyy"
                            )
                        } - ${
                            DateUtil.format(
                                endCopyDate.parseLongOrDefault(), "dd/MM/yyyy"
                            )
                        }"
            )
            // profitRate is multiplied by 100 as strings and formatted to two decimals, so
            // "0.1234" becomes "12.34". The sign and colour below follow pnl, not this rate.
            val rate = profitRate.multiplyStrings("100").formatString(2)
            val pnlString = pnl.formatAuto()
            when {
                pnlString.compareStrings("0") == 1 -> {
                    setProfitValue("+$pnlString")
                    setProfitRate("+" + rate.formatAuto() + "%")
                    setProfitColor(ContextCompat.getColor(activity, R.color.c00c79c))
                }

                pnlString.compareStrings("0") == 0 -> {
                    setProfitValue(pnlString)
                    setProfitRate(rate.formatAuto() + "%")
                    setProfitColor(ContextCompat.getColor(activity, R.color.c00c79c))
                }

                else -> {
                    setProfitValue(pnlString)
                    setProfitRate(rate.formatAuto() + "%")
                    setProfitColor(ContextCompat.getColor(activity, R.color.cf44040))
                }
            }
        }
    }


    fun shareProfitRate(
        activity: AppCompatActivity,
        title: String,
        subtitle: String,
        extra: String,
        product: String,
        totalPnl: String,
        totalProfitNumber: Double,
        initialBalance: String?
    ) {

        launchShare(
            activity, 4102,
            account = "",
        ) { _ ->
            setShareTitle(title)
            setShareSubtitle(subtitle)
            setShareExtra(extra)
            setShareDetail(product)
            // Return percent is total profit over the initial balance times 100; for 50.0 and
            // "1000" that is 5.0, shown as "+5…%" in the positive branch. It is 0.0 when profit is
            // 0.0 or the balance compares equal to "0".
            val percent =
                if (totalProfitNumber == 0.0 || initialBalance.compareStrings("0") == 0) 0.0
                else (totalProfitNumber / (initialBalance?.toDoubleOrNull() ?: 0.0)) * 100
            // The branch is chosen on the Double directly, unlike the string comparisons in the
            // order shares.
            when {
                totalProfitNumber > 0.0 -> {
                    setProfitValue("+" + totalProfitNumber.formatNumber())
                    setProfitRate("+" + percent.formatNumber() + "%")
                    setProfitColor(ContextCompat.getColor(activity, R.color.c00c79c))
                }

                totalProfitNumber == 0.0 -> {
                    setProfitValue(totalProfitNumber.formatNumber())
                    setProfitRate(percent.formatNumber() + "%")
                    setProfitColor(ContextCompat.getColor(activity, R.color.c00c79c))
                }

                else -> {
                    setProfitValue(totalProfitNumber.formatNumber())
                    setProfitRate(percent.formatNumber() + "%")
                    setProfitColor(ContextCompat.getColor(activity, R.color.cf44040))
                }
            }
        }
    }

    fun shareStrategy(
        activity: AppCompatActivity, // 当前 AppCompatActivity 的上下文
        accountCd: String?, // 策略账户码
        title: String?, // 分享标题
        subtitle: String?, // 分享副标题
        content: String?, // 分享正文内容
    ) {
        // A non-blank accountCd skips the referee cache. This block then makes four more requests,
        // one after another, each filling its fields only on a non-null result.
        launchShare(activity, 4098, accountCd.orEmpty()) { model ->
            showLoading(activity)
            setShareTitle(title)
            setShareSubtitle(subtitle)
            setShareDetail(content)

            val data = model.strategySharePostertByStrategyIdApi(accountCd)
            // The return rate gets "+" only when it compares above "0", is scaled by 100 to two
            // decimals ("0.0525" → "+5.25%"), and is red only when below "0".
            data?.let { postData ->
                setReturnRate(
                    "${if (postData.returnRate.compareStrings("0") == 1) "+" else ""}" +
                            postData.returnRate.multiplyStrings("100").formatString(2)
                                .plus("%")
                )
                setReturnRateColor(
                    ContextCompat.getColor(
                        activity,
                        when {
                            postData.returnRate.compareStrings("0") == -1 -> R.color.cf44040
                            else -> R.color.c00c79c
                        }
                    )
                )
                // Copier counts fall back to "0" through orDefault when absent.
                setTotalCopiers(postData.totalCopiersCount.orDefault("0"))
                setCurrentCopiers(postData.currentCopiersCount.orDefault("0"))
            }

            val rate = model.getMonthlyReturnRate(accountCd)
            // Year-to-date and best monthly return use the same sign, scaling and colour rule as
            // the return rate.
            rate?.let { rateData ->
                setReturnYtd(
                    "${if (rateData.returnYTD.compareStrings("0") == 1) "+" else ""}" +
                            rateData.returnYTD.multiplyStrings("100").formatString(2)
                                .plus("%")
                )
                setReturnYtdColor(
                    ContextCompat.getColor(
                        activity,
                        when {
                            rateData.returnYTD.compareStrings("0") == -1 -> R.color.cf44040
                            else -> R.color.c00c79c
                        }
                    )
                )
                setMaxMonthlyReturn(
                    "${if (rateData.maxMonthlyReturn.compareStrings("0") == 1) "+" else ""}" +
                            rateData.maxMonthlyReturn.multiplyStrings("100").formatString(2)
                                .plus("%")
                )
                setMaxMonthlyReturnColor(
                    ContextCompat.getColor(
                        activity,
                        when {
                            rateData.maxMonthlyReturn.compareStrings("0") == -1 -> R.color.cf44040
                            else -> R.color.c00c79c
                        }
                    )
                )
            }
            val categoryObj = model.getCategoryObj(activity, accountCd)
            categoryObj?.let {
                // The total is passed through toIntOrDefault before display. The win-rate colour
                // switches to the alternate colour only for a negative percentage; zero counts as
                // positive.
                setTotalTrades(it.totalTrades.toIntOrDefault().toString())
                setWinRate("${it.profitableTradesPercent.formatString(2, true)}%")
                setWinRateColor(
                    if (it.profitableTradesPercent.toDoubleOrDefault(0.0) >= 0.0)
                        ContextCompat.getColor(activity, R.color.c00c79c)
                    else ContextCompat.getColor(activity, R.color.ce35728)
                )
            }
            // Keeps at most the first three products. When a list is returned the pairs are padded
            // to exactly three so the poster always has three rows; a null result sets no pairs.
            val chartList = model.getProductList(accountCd)
            chartList?.let { list ->
                setProductPairs(
                    list.asSequence()
                        .take(3)
                        .map { toProductPair(it) }
                        .toList()
                )
                getProductPairs()?.let {
                    fillPlaceholderPairs(it)
                }
            }
            // The footer sentence is filled with the app's display name from resources.
            setFooterText(activity.getString(R.string.replicate_the_success_on_x_app, activity.getString(R.string.app_name)))
        }
    }
}
