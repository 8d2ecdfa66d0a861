/*
 * Drives the profile tab, which shows either a logged-in layout or a logged-out welcome layout
 * through two view stubs. In the logged-in case it builds a header and a grouped grid of entries:
 * Assets, Other and an optional Rewards group. Their children are added or removed as account data
 * arrives. Data reaches the screen from the view model's LiveData observers and its event flow;
 * these call update methods that rewrite header views and call checkAndAddOrRemove on the node
 * adapter. EventBus messages either refresh parts directly or set isNeedResumeRefresh, which is
 * consumed the next time the fragment is shown. Item clicks are routed by displayed title to
 * activities or web pages and reported to analytics. Stub inflate listeners must be set before a
 * stub becomes visible, because each stub binding stays null until its stub inflates.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.torrovo.data.account.AuditStatusData
import cn.com.torrovo.data.account.KycVerifyLevelObj
import cn.com.torrovo.data.account.SecurityStatusData
import cn.com.torrovo.data.strategy.StStrategySignalProviderCenterBean
import cn.com.valbenia.page.coupon.couponManager.CouponManagerActivity
import cn.com.torrovo.page.customerservice.HelpCenterActivity
import cn.com.torrovo.page.html.HtmlActivity
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.page.html.NewHtmlViewModel
import cn.com.torrovo.page.login.activity.SignUpActivity
import cn.com.torrovo.page.security.SecurityActivity
import cn.com.valbenia.page.setting.SettingActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import cn.com.torrovo.page.user.openAccountFifth.OpenFifthAddressSelectActivity
import cn.com.torrovo.page.user.sumsub.SumSubJumpHelper
import cn.com.torrovo.profile.activity.authentication.AuthenticationActivity
import cn.com.torrovo.profile.activity.kycAuth.KycAuthActivity
import cn.com.torrovo.profile.activity.manageFunds.FundsActivity
import cn.com.torrovo.profile.activity.pricealert.activity.PriceAlertsManageActivity
import cn.com.torrovo.profile.adapter.ProfileItemBean
import cn.com.torrovo.profile.stfund.StFundsActivity
import cn.com.torrovo.profile.viewmodel.ProfileViewModel
import cn.com.torrovo.signals.stsignal.activity.PersonalDetailsActivity
import cn.com.torrovo.signals.stsignal.activity.StFollowListActivity
import cn.com.torrovo.signals.stsignal.activity.StProviderToPublicTradeActivity
import cn.com.torrovo.signals.stsignal.center.activity.StSignalCenterActivity
import cn.com.torrovo.util.opt.PerfTraceUtil
import unnamed.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Generic over the binding and view model types so a subclass can supply its own.
 * updateWelcomeView is declared open as an overridable hook.
 */
open class ProfileFragment<VB : FragmentProfileBinding, VM : ProfileViewModel> : BaseMvvmFragment<VB, VM>() {

    /**
     * Bound in onProfileStubInflated and null until the logged-in stub inflates, so every use goes
     * through a safe call.
     */
    var mainBinding: MainBinding? = null
    /**
     * Bound in onLoginStubInflated when the logged-out stub inflates; null while the user is
     * logged in.
     */
    var loginBinding: LoginBinding? = null
    /**
     * Bound when headerBinding.bannerStub inflates. updateOtherInfo makes the stub visible before
     * touching this field, and that first inflation runs the listener synchronously.
     */
    private var bannerBinding: BannerBinding? = null
    /**
     * Bound when headerBinding.strategyStub inflates. The strategy count methods use safe calls,
     * so updates made before that point are dropped.
     */
    private var strategyBinding: StrategyBinding? = null

    /**
     * Inflated once on first access and attached to the adapter as its header view, so the same
     * views survive list rebuilds by setupProfileItems.
     */
    val headerBinding by lazy { HeaderBinding.inflate(layoutInflater) }
    /**
     * The first access adds the header and builds the initial groups, so it needs the view model
     * and a context to be ready. Every later rebuild reuses this single adapter instance.
     */
    val profileAdapter by lazy {
        ProfileItemAdapter().apply {
            addHeaderView(headerBinding.root)
            setupProfileItems(this)
        }
    }
    /**
     * Built once. setupRecyclerView adds it only when the list has no decorations yet, so spacing
     * does not stack if setup runs again.
     */
    private val itemDecoration by lazy { SpaceItemDecoration(0.dp2px(), 30.dp2px().toInt()) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. A result code of 4 re-queries the two-factor status, which
     * comes back through twoFactorStatusLiveData into updateSecurityStatus.
     */
    private val securityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 4) {
            viewModel.twoFactorStatusApi()
        }
    }

    /**
     * Each optional entry is one lazily built instance reused on every add and remove. Because of
     * that, the contains test in checkAndAddOrRemove finds the entry once it is added and never
     * inserts a second copy. itemType 2 is the one-span child cell in the grid.
     */
    val cryptoWalletItem by lazy {
        ProfileItemBean(
            getString(R.string.crypto_wallet),
            ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileCryptoWallet),
            itemType = 2
        )
    }
    /**
     * Shown under Other only when the home data has a non-blank transferUrl and isV1V2Supervise()
     * is true.
     */
    val transferIbItem by lazy {
        ProfileItemBean(
            getString(R.string.transfer_ib_cpa_sales),
            ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileTransferIB),
            itemType = 2
        )
    }
    /**
     * Appended to the Rewards group when isShowReferFriend is true.
     */
    val referralsItem by lazy {
        ProfileItemBean(
            getString(R.string.referrals),
            ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileReferrals),
            itemType = 2
        )
    }
    /**
     * Placed at index 0 of the Rewards group when isShowMp is true.
     */
    val vantageRewardsItem by lazy {
        ProfileItemBean(
            getString(R.string.vantage_rewards),
            ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileVantageRewards),
            itemType = 2
        )
    }
    /**
     * Placed at index 1 of the Rewards group, right after the rewards entry, under the same
     * isShowMp flag.
     */
    val missionCenterItem by lazy {
        ProfileItemBean(
            getString(R.string.mission_center),
            ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileMissionCenter),
            itemType = 2
        )
    }
    /**
     * Goes into Other or Rewards depending on isHideRewards(); see the COUPONS branch in
     * createObserver.
     */
    val couponsItem by lazy {
        ProfileItemBean(
            getString(R.string.coupons),
            ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileCoupons),
            itemType = 2
        )
    }
    /**
     * The title is the literal "IB" rather than a string resource, and onProfileItemClick matches
     * it by the same literal.
     */
    val ibItem by lazy {
        ProfileItemBean(
            "IB",
            ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileIb),
            itemType = 2
        )
    }
    /**
     * Added at index 0 of Other when a FAVOURITES event carries true, and removed otherwise.
     */
    val favouritesItem by lazy {
        ProfileItemBean(
            getString(R.string.favourites),
            ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileFavourites),
            itemType = 2
        )
    }

    /**
     * Sends one App_ProfilePage_Click event that carries the location and name as JSON properties;
     * most click handlers below report through it.
     */
    private fun trackButtonClick(buttonLocation: String, buttonName: String) {
        val properties = JSONObject()
        properties.put("button_location", buttonLocation)
        properties.put("button_name", buttonName)
        SensorsAnalyticsManager.track("App_ProfilePage_Click", properties)
    }

    /**
     * Finds the Security child inside the Other group by its displayed title and sets or clears
     * its top-right badge. This relies on createOtherGroup always including Security.
     */
    private fun updateSecurityStatus(data: SecurityStatusData.Obj) {
        val securityItem = findItemByTitle(R.string.other)?.childNode?.firstOrNull {
            (it as ProfileItemBean).title == getString(R.string.security)
        }

        // mark the security entry while passkey, two-factor or local lock is not set up
        if (data.passKeyStatus != true || data.twoFactorUser != true || !viewModel.isSetLocalLock()) {
            (securityItem as ProfileItemBean).rightTopIcon = R.drawable.icon2_cb_info_circle_ce35728
        } else {
            (securityItem as ProfileItemBean).rightTopIcon = ResourcesCompat.ID_NULL
        }

        // The bean was changed in place instead of through an adapter add or remove, so a full
        // notify is needed for the new badge to be drawn.
        profileAdapter.notifyDataSetChanged()
    }

    /**
     * Binds the strategy card and sends its click to onStCenterClick. It runs from the inflate
     * listener installed by setupRewardsStub.
     */
    private fun onStrategyStubInflated(view: View) {
        strategyBinding = StrategyBinding.bind(view)
        strategyBinding?.root?.singleClick {
            onStCenterClick(it)
        }
    }

    /**
     * Formats the count as public/max, with ifNull supplying "0" and "100" as fallbacks. For
     * example, 3 public strategies and a missing maximum show "3/100".
     */
    fun updateStrategyCount(dataBean: StStrategySignalProviderCenterBean.Data?) {
        strategyBinding?.publicStrategyCountText?.text =
            "${(dataBean?.publicStrategyCount).ifNull("0")}/${(dataBean?.maxStrategyCount).ifNull("100")}"
        // The copiers figure is written only when that setting is on; otherwise the text keeps
        // whatever it had.
        if (AppSettings.isShowCopiers()) {
            strategyBinding?.copiersText?.text = (dataBean?.copiers).ifNull("0")
        }
    }

    /**
     * One-time setup for the logged-in layout, called from onProfileStubInflated. It fills the
     * labels and header, installs the banner and strategy stub listeners, and then shows or hides
     * the strategy stub. Both listeners must be in place before any stub is made visible.
     */
    fun setupContent() {
        updateAccountLabels()
        updateUserHeader()
        updateVerifyVisibility()
        setupBannerStub()
        setupRewardsStub()
        // Making a ViewStub visible inflates it the first time. That is why setupRewardsStub runs
        // on the line above: its listener has to bind strategyBinding when this happens.
        headerBinding.strategyStub.visibility = if (viewModel.isCopyTrading()) View.VISIBLE else View.GONE
        setupRecyclerView()
        // Pull-to-refresh re-reads the labels and re-queries everything. The spinner stops in
        // onUserDataLoaded, or with a failure result when the event flow emits false.
        mainBinding?.refreshLayout?.setOnRefreshListener {
            updateAccountLabels()
            viewModel.queryAllData()
        }
    }

    /**
     * Called on switch_account. setupProfileItems replaces the whole list, so every optional entry
     * of the previous account is dropped until the next query adds it back.
     */
    fun refreshAfterSwitch() {
        setupProfileItems(profileAdapter)
        updateAccountLabels()
        updateUserHeader()
        headerBinding.strategyStub.visibility = if (viewModel.isCopyTrading()) View.VISIBLE else View.GONE
        // Hidden until updateOtherInfo finds a badge picture for the new account.
        headerBinding.rewardsBadgeImage.visibility = View.GONE
        updateVerifyVisibility()
    }

    /**
     * The branches are checked in order, so a live virtual account wins over copy trading. In that
     * case it shows "Live" and hides the account id. Any other account shows its id and a demo or
     * live label.
     */
    fun updateAccountLabels() {
        when {
            viewModel.isLiveVirtualAccount() -> {
                binding.accountTypeText.text = getString(R.string.live)
                binding.accountInfoLayout.visibility = View.GONE
            }
            viewModel.isCopyTrading() -> {
                binding.accountInfoLayout.visibility = View.VISIBLE
                binding.accountIdText.text = viewModel.getUserAccount()
                binding.accountTypeText.text = "Copy Trading"
            }
            else -> {
                binding.accountInfoLayout.visibility = View.VISIBLE
                binding.accountIdText.text = viewModel.getUserAccount()
                if (viewModel.isDemo()) {
                    binding.accountTypeText.text = getString(R.string.demo)
                } else {
                    binding.accountTypeText.text = getString(R.string.live)
                }
            }
        }
    }

    /**
     * Fills the header from values cached in the view model. updateUserInfo later overwrites the
     * same views with freshly loaded data.
     */
    fun updateUserHeader() {
        ImageLoader2.loadImageWithOption(
            requireContext(),
            viewModel.userPic(),
            headerBinding.avatarImage,
            ImageRequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
        )
        headerBinding.nicknameText.text = viewModel.userNickName()
        // A blank uid hides the UID line, so a copy click cannot happen without a uid to copy.
        if (!viewModel.getUid().isBlank()) {
            headerBinding.uidText.visibility = View.VISIBLE
            headerBinding.uidText.text = "UID: ${viewModel.getUid()}"
        } else {
            headerBinding.uidText.visibility = View.GONE
        }
    }

    /**
     * Hides the verified label for ASIC accounts, then shows the badge container only if the label
     * or the rewards badge is still visible. Callers set those two views first and call this
     * afterwards.
     */
    fun updateVerifyVisibility() {
        if (viewModel.isAsic()) {
            headerBinding.verifiedText.visibility = View.GONE
        }
        headerBinding.badgeContainer.visibility =
            if (headerBinding.verifiedText.visibility == View.VISIBLE || headerBinding.rewardsBadgeImage.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Stops the pull-to-refresh spinner whether or not data came back, then applies the data,
     * which may be null.
     */
    private fun onUserDataLoaded(myHome: AccountHomeData.MyHome?) {
        mainBinding?.refreshLayout?.finishRefresh()
        updateUserInfo(myHome)
    }

    /**
     * A null result is ignored, so a failed load leaves the optional entries as they were.
     */
    private fun onUserDataOtherLoaded(myHome: AccountHomeData.MyHome?) {
        myHome?.let {
            updateOtherInfo(it)
        }
    }

    /**
     * A null status is ignored, so the Security badge keeps its last state.
     */
    private fun onSecurityStatusChanged(value: SecurityStatusData.Obj?) {
        value?.let {
            updateSecurityStatus(it)
        }
    }

    /**
     * Applies the main account data to the header and to the IB entry. A null value clears the
     * nickname and avatar and removes the IB entry, because value?.isIB is then not true.
     */
    fun updateUserInfo(value: AccountHomeData.MyHome?) {
        // ib
        if (value?.isIB == true) {
            viewModel.setUserIsIB()
            // The IB entry goes right after Coupons. If Coupons is at child index 2, IB goes to 3.
            // If Coupons is absent, indexOfFirst returns -1 and IB goes to index 0.
            if (!profileAdapter.data.contains(ibItem)) {
                val otherItem = findItemByTitle(R.string.other)
                otherItem?.let {
                    val couponsPos = it.childNode?.indexOfFirst { child ->
                        (child as ProfileItemBean).title == getString(R.string.coupons)
                    }
                    checkAndAddOrRemove(it, ibItem, couponsPos.ifNullInt() + 1, true)
                }
            }
        } else {
            val otherItem = findItemByTitle(R.string.other)
            otherItem?.let {
                checkAndAddOrRemove(it, ibItem, isNeedAdd = false)
            }
        }
        // uid
        if (!viewModel.getUid().isBlank()) {
            headerBinding.uidText.visibility = View.VISIBLE
            headerBinding.uidText.text = "UID: ${viewModel.getUid()}"
        } else {
            headerBinding.uidText.visibility = View.GONE
        }
        // img
        ImageLoader2.loadImageWithOption(
            requireContext(),
            (value?.pic).ifNull(),
            headerBinding.avatarImage,
            ImageRequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
        )
        headerBinding.nicknameText.text = value?.userNickName ?: ""
        // Once an EventBus telegram result has set this flag, the loaded data no longer overrides
        // the icon state set by onDataEvent.
        if (!viewModel.isEventBusRefreshTelegramStatus) {
            headerBinding.telegramIcon.visibility = if (value?.telegramStatus == 2) View.VISIBLE else View.GONE
        }
        // When present, this account id replaces the one written by updateAccountLabels.
        value?.mt4AccountId?.let {
            binding.accountIdText.text = it
        }
    }

    /**
     * Applies the secondary home data: rewards badge, Rewards group children, crypto wallet,
     * transfer entry and banner. The list steps each go through checkAndAddOrRemove, so repeated
     * loads neither duplicate nor lose entries.
     */
    fun updateOtherInfo(myHome: AccountHomeData.MyHome) {
        // An empty or null badge picture hides the badge; updateVerifyVisibility then recomputes
        // the container from it.
        headerBinding.rewardsBadgeImage.visibility = if (TextUtils.isEmpty(myHome.mpProfilePic)) View.GONE else View.VISIBLE
        updateVerifyVisibility()
        // img
        ImageLoader2.loadImage(requireContext(), myHome.mpProfilePic, headerBinding.rewardsBadgeImage)
        // rewards
        if (!viewModel.isHideRewards()) {
            // The group must exist before findItemByTitle can return it. When rewards are hidden,
            // the group is never created and this branch is skipped entirely.
            ensureRewardsItem()
            val rewardsItem = findItemByTitle(R.string.rewards)
            rewardsItem?.let {
                // Fixed indices keep rewards first and mission center second. Referrals has no
                // index and is appended at the end.
                checkAndAddOrRemove(it, vantageRewardsItem, 0, true == myHome.isShowMp)
                checkAndAddOrRemove(it, missionCenterItem, 1, true == myHome.isShowMp)
                checkAndAddOrRemove(it, referralsItem, isNeedAdd = true == myHome.isShowReferFriend)
            }
        }
        // crypto
        if (myHome.showWallet) {
            val assets = findItemByTitle(R.string.assets)
            assets?.let {
                val data = viewModel.userDataOtherLiveData.value
                // The NEW tag is read from the LiveData's current value, not from myHome, and this
                // code only ever sets it.
                if (data != null && data.showWalletSsNew) {
                    cryptoWalletItem.rightTopString = "NEW"
                }
                checkAndAddOrRemove(it, cryptoWalletItem, isNeedAdd = true)
            }
        } else {
            val assets = findItemByTitle(R.string.assets)
            assets?.let {
                checkAndAddOrRemove(it, cryptoWalletItem, isNeedAdd = false)
            }
        }
        // transfer
        val other = findItemByTitle(R.string.other)
        other?.let {
            val transferUrl = myHome.transferUrl
            checkAndAddOrRemove(
                it,
                transferIbItem,
                isNeedAdd = !transferUrl.isNullOrBlank() && viewModel.isV1V2Supervise()
            )
        }
        // ad
        if ((myHome.advert?.size).ifNullInt(0) == 0) {
            headerBinding.bannerStub.visibility = View.GONE
        } else {
            // The first time this runs it inflates the stub and onBannerStubInflated sets
            // bannerBinding synchronously, so the calls below reach a bound banner.
            headerBinding.bannerStub.visibility = View.VISIBLE
            bannerBinding?.indicator?.apply {
                // A single advert hides the indicator; three adverts show it with a count of 3.
                visibility = if ((myHome.advert?.size).ifNullInt(0) <= 1) View.GONE else View.VISIBLE
            }
            bannerBinding?.indicator?.apply {
                setIndicatorCount((myHome.advert?.size).ifNullInt(0))
            }
            bannerBinding?.banner?.apply {
                setDatas(myHome.advert?.map { it.imgUrl })
            }
            bannerBinding?.banner?.start()
        }
    }

    /**
     * Maps the two audit codes to a label. "1" and "2" give Verified; neither matching gives Get
     * Verified; one matching, such as "1" and "0", gives Semi-Verified. A null audit object
     * arrives as "-1" and "-1", which is Get Verified.
     */
    fun updateVerificationStatus(lv1Status: String, lv2Status: String) {
        // The label is made visible first so that updateVerifyVisibility can hide it again for
        // ASIC accounts and then size the container.
        headerBinding.verifiedText.visibility = View.VISIBLE
        updateVerifyVisibility()
        viewModel.setVerifiedStatus(
            when {
                lv1Status == "1" && lv2Status == "2" -> AuthenticationActivity.showVerifyStatus(headerBinding.verifiedText, "Verified")
                lv1Status != "1" && lv2Status != "2" -> AuthenticationActivity.showVerifyStatus(headerBinding.verifiedText, "Get Verified")
                else -> AuthenticationActivity.showVerifyStatus(headerBinding.verifiedText, "Semi-Verified")
            }
        )
    }

    /**
     * KYC-level variant of the label: 1 is semi-verified, 2 is verified, and any other number is
     * unverified. Each branch also stores the text in the view model, where onPersonalDetailsClick
     * reads it back.
     */
    fun updateVerifyLevelView(level: Int) {
        headerBinding.verifiedText.visibility = View.VISIBLE
        updateVerifyVisibility()
        when (level) {
            1 -> {
                headerBinding.verifiedText.text = getString(R.string.semi_verified)
                viewModel.setVerifiedStatus(getString(R.string.semi_verified))
                headerBinding.verifiedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.cff8e5c))
                headerBinding.verifiedText.background = ContextCompat.getDrawable(requireContext(), R.drawable.draw_shape_cfcebe5_c3e3535_r100)
                // also runs even when getDrawable returns null. A null drawable then clears the
                // start icon instead of leaving an old one.
                ContextCompat.getDrawable(requireContext(), R.drawable.bitmap_img_source_tick11x8_ce35728)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }.also {
                    headerBinding.verifiedText.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
                }
            }
            2 -> {
                headerBinding.verifiedText.text = getString(R.string.verified)
                viewModel.setVerifiedStatus(getString(R.string.verified))
                headerBinding.verifiedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.c00c79c))
                headerBinding.verifiedText.background = ContextCompat.getDrawable(requireContext(), R.drawable.draw_shape_ce5f7f3_c283b3d_r100)
                ContextCompat.getDrawable(requireContext(), R.drawable.bitmap_img_source_tick11x8_c00c79c)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }.also {
                    headerBinding.verifiedText.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
                }
            }
            else -> {
                headerBinding.verifiedText.text = getString(R.string.unverified)
                viewModel.setVerifiedStatus(getString(R.string.unverified))
                headerBinding.verifiedText.setTextColor(ThemeColorUtil.getColor(requireContext(), R.attr.color_ca61e1e1e_c99ffffff))
                headerBinding.verifiedText.background = ContextCompat.getDrawable(requireContext(), R.drawable.draw_shape_ce8e8e8_c414348_r100)
                headerBinding.verifiedText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Idempotent toggle of one child under a group. It adds only if the child is missing and
     * removes only if it is present. An index of -1 or less appends; a non-negative index inserts
     * at that position. A group with a null child list counts as not containing the child.
     */
    fun checkAndAddOrRemove(
        parentNode: BaseNode,
        childNode: BaseNode,
        index: Int = -1,
        isNeedAdd: Boolean = true
    ) {
        if (isNeedAdd && parentNode.childNode?.contains(childNode) != true) {
            if (index >= 0) {
                profileAdapter.nodeAddData(parentNode, index, childNode)
            } else {
                profileAdapter.nodeAddData(parentNode, childNode)
            }
        } else if (!isNeedAdd && parentNode.childNode?.contains(childNode) == true) {
            profileAdapter.nodeRemoveData(parentNode, childNode)
        }
    }

    /**
     * Inserts the empty Rewards group once, unless rewards are hidden. It is called from
     * updateOtherInfo and from the COUPONS event, so it must tolerate the group already existing.
     */
    fun ensureRewardsItem() {
        if (viewModel.isHideRewards()) return

        // the rewards group goes after crypto wallet, else after funds
        val rewardsPos = profileAdapter.data.indexOfFirst { (it as ProfileItemBean).title == getString(R.string.rewards) }
        // Both searches look only at top-level groups. A title that is not found gives -1, so the
        // insert falls back to index 0.
        if (rewardsPos != -1) return
        val fundsPos = profileAdapter.data.indexOfFirst { (it as ProfileItemBean).title == getString(R.string.funds) }
        val cryptoWalletPos = profileAdapter.data.indexOfFirst { (it as ProfileItemBean).title == getString(R.string.crypto_wallet) }
        if (cryptoWalletPos != -1) {
            profileAdapter.addData(cryptoWalletPos + 1, createRewardsGroupItem())
        } else {
            profileAdapter.addData(fundsPos + 1, createRewardsGroupItem())
        }
    }

    /**
     * Dispatches on the displayed title, so each branch has to use the same string resource that
     * built the bean. A title with no branch does nothing.
     */
    fun onProfileItemClick(title: String) {
        when (title) {
            getString(R.string.deposit) -> {
                // Money actions are blocked on demo accounts with a toast. The early return also
                // skips the analytics calls.
                if (viewModel.isDemo()) {
                    ToastUtil.showToast(getString(R.string.this_function_is_accounts))
                    return
                }
                NewHtmlActivity.openActivity(requireContext(), StringReplaceUtils.getDepositUrl())
                val map = mapOf("Position" to "Profile")
                Analytics.trackMap("deposit_traffic_button_click", map)
                trackButtonClick("Money Button", "Deposit")
            }
            getString(R.string.transfer) -> {
                if (viewModel.isDemo()) {
                    ToastUtil.showToast(getString(R.string.this_function_is_accounts))
                    return
                }
                NewHtmlActivity.openActivity(requireContext(), StringReplaceUtils.getTransferUrl())
                trackButtonClick("Money Button", "Transfer")
            }
            getString(R.string.withdraw) -> {
                if (viewModel.isDemo()) {
                    ToastUtil.showToast(getString(R.string.this_function_is_accounts))
                    return
                }
                // No page is opened here. createObserver opens the withdraw page when a
                // JUMP_WITHDRAW event arrives.
                viewModel.jumpWithdraw()
            }
            getString(R.string.funds) -> {
                if (viewModel.isDemo()) {
                    ToastUtil.showToast(getString(R.string.this_function_is_accounts))
                    return
                }
                // Copy-trading accounts get their own funds screen.
                if (viewModel.isCopyTrading()) {
                    launchActivity(StFundsActivity::class.java)
                } else {
                    launchActivity(FundsActivity::class.java)
                }
                trackButtonClick("Money Button", "Funds")
            }
            getString(R.string.crypto_wallet) -> {
                if (viewModel.isDemo()) {
                    ToastUtil.showToast(getString(R.string.this_function_is_accounts))
                    return
                }
                // A blank wallet URL makes the click do nothing.
                if (!viewModel.userDataOtherLiveData.value?.walletUrl.isNullOrBlank()) {
                    NewHtmlActivity.openActivity(
                        requireContext(),
                        (viewModel.userDataOtherLiveData.value?.walletUrl).ifNull()
                    )
                }
            }
            getString(R.string.vantage_rewards) -> {
                // When the new web page cannot open this URL, the legacy HtmlActivity opens it
                // instead, with the URL, tradeType 3 and the title in a bundle. Analytics fire in
                // both cases.
                if (!NewHtmlViewModel.canOpenNewHtml((viewModel.userDataOtherLiveData.value?.vantageRewardUrl).ifNull())) {
                    val data = Bundle().apply {
                        putString("url", (viewModel.userDataOtherLiveData.value?.vantageRewardUrl).ifNull())
                        putInt("tradeType", 3)
                        putString("title", title)
                    }
                    launchActivity(HtmlActivity::class.java, data)
                } else {
                    NewHtmlActivity.openActivity(
                        requireContext(),
                        (viewModel.userDataOtherLiveData.value?.vantageRewardUrl).ifNull(),
                        title
                    )
                }
                val map = mapOf("Position" to "Profile")
                Analytics.trackMap("promo_vantage_rewards_page_view", map)
                trackButtonClick("Function Button", "Vantage Rewards")
            }
            getString(R.string.mission_center) -> {
                // Same routing as the rewards branch above, using the mission center URL.
                if (!NewHtmlViewModel.canOpenNewHtml((viewModel.userDataOtherLiveData.value?.missionCenterUrl).ifNull())) {
                    val data = Bundle().apply {
                        putString("url", viewModel.userDataOtherLiveData.value?.missionCenterUrl ?: "")
                        putInt("tradeType", 3)
                        putString("title", title)
                    }
                    launchActivity(HtmlActivity::class.java, data)
                } else {
                    NewHtmlActivity.openActivity(
                        requireContext(),
                        (viewModel.userDataOtherLiveData.value?.missionCenterUrl).ifNull(),
                        title
                    )
                }
                val map = mapOf("Position" to "Profile")
                Analytics.trackMap("promo_vantage_rewards_mission_center_page_view", map)
                trackButtonClick("Function Button", "Mission Center")
            }
            getString(R.string.coupons) -> {
                launchActivity(CouponManagerActivity::class.java)
                trackButtonClick("Function Button", "Coupons")
            }
            "IB" -> {
                // Opens HtmlActivity with only tradeType 25 and no URL.
                val data = Bundle().apply {
                    putInt("tradeType", 25)
                }
                launchActivity(HtmlActivity::class.java, data)
                trackButtonClick("Function Button", "IB")
            }
            getString(R.string.favourites) -> {
                launchActivity(StFollowListActivity::class.java)
                trackButtonClick("User Information", "more")
            }
            getString(R.string.price_alerts) -> {
                launchActivity(PriceAlertsManageActivity::class.java)
            }
            getString(R.string.referrals) -> {
                // An empty referral URL returns before both the page and the analytics.
                if (TextUtils.isEmpty(viewModel.userDataOtherLiveData.value?.referFriendUrl)) return
                NewHtmlActivity.openActivity(
                    requireContext(),
                    (viewModel.userDataOtherLiveData.value?.referFriendUrl).ifNull()
                )
                val data = Bundle().apply {
                    putString("Position", "Profile")
                    putString("Eligibility", "-")
                }
                Analytics.trackBundle("promo_referral_bonus_page_view", data)
                trackButtonClick("Function Button", "Referrals")
            }
            getString(R.string.security) -> {
                // The current two-factor status is passed on only when one has loaded. The result
                // returns through securityLauncher.
                securityLauncher.launch(Intent(context, SecurityActivity::class.java).apply {
                    if (viewModel.twoFactorStatusLiveData.value != null) {
                        putExtra("TwoFactorStatus", viewModel.twoFactorStatusLiveData.value as Parcelable)
                    }
                })
                trackButtonClick("Function Button", "Account and Security")
            }
            getString(R.string.transfer_ib_cpa_sales) -> {
                // A blank transfer URL makes the click do nothing.
                if (!viewModel.userDataOtherLiveData.value?.transferUrl.isNullOrBlank()) {
                    NewHtmlActivity.openActivity(
                        requireContext(),
                        (viewModel.userDataOtherLiveData.value?.transferUrl).ifNull()
                    )
                }
            }
        }
    }

    /**
     * Despite its name, this installs the strategy stub's inflate listener. setupContent calls it
     * before making that stub visible.
     */
    fun setupRewardsStub() {
        headerBinding.strategyStub.setOnInflateListener { _, inflated ->
            onStrategyStubInflated(inflated)
        }
    }

    /**
     * Installs the banner stub listener; the stub itself inflates later, when updateOtherInfo
     * first makes it visible.
     */
    fun setupBannerStub() {
        headerBinding.bannerStub.setOnInflateListener { _, inflated ->
            onBannerStubInflated(inflated)
        }
    }

    /**
     * Replaces the list with just the Other group, then puts Assets at index 0 for non-demo
     * accounts. Live accounts end up with Assets then Other; demo accounts get Other alone.
     * Rewards and all optional children are added later by the data callbacks.
     */
    fun setupProfileItems(profileItemAdapter: ProfileItemAdapter) {
        profileItemAdapter.setList(mutableListOf(createOtherGroup()))

        val assetGroupPos = profileItemAdapter.data.indexOfFirst { (it as ProfileItemBean).title == getString(R.string.assets) }
        if (viewModel.isDemo()) {
            if (assetGroupPos != -1) {
                profileItemAdapter.removeAt(assetGroupPos)
            }
        } else {
            if (assetGroupPos == -1) {
                profileItemAdapter.addData(0, createAssetsGroup())
            }
        }
    }

    /**
     * Its four money entries fill exactly one row of the four-span grid.
     */
    fun createAssetsGroup(): ProfileItemBean {
        return ProfileItemBean(
            getString(R.string.assets),
            itemType = 1,
            childNode = mutableListOf<BaseNode>(
                ProfileItemBean(
                    getString(R.string.deposit),
                    ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileDeposit),
                    itemType = 2
                ),
                ProfileItemBean(
                    getString(R.string.transfer),
                    ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileTransfer),
                    itemType = 2
                ),
                ProfileItemBean(
                    getString(R.string.withdraw),
                    ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileWithdraw),
                    itemType = 2
                ),
                ProfileItemBean(
                    getString(R.string.funds),
                    ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileFunds),
                    itemType = 2
                )
            )
        )
    }

    /**
     * Security must stay in this group, because updateSecurityStatus casts the result of its
     * lookup without a null check.
     */
    fun createOtherGroup(): ProfileItemBean {
        return ProfileItemBean(
            getString(R.string.other),
            itemType = 1,
            childNode = mutableListOf<BaseNode>(
                ProfileItemBean(
                    getString(R.string.price_alerts),
                    ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfilePriceAlter),
                    itemType = 2
                ),
                ProfileItemBean(
                    getString(R.string.security),
                    ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileSecurity),
                    itemType = 2
                )
            )
        )
    }

    /**
     * Created with no children. updateOtherInfo and the COUPONS event fill it through
     * checkAndAddOrRemove.
     */
    fun createRewardsGroupItem(): ProfileItemBean {
        return ProfileItemBean(getString(R.string.rewards), itemType = 1)
    }

    /**
     * Searches only the top-level groups and compares against the localized title, so child
     * entries are never returned. Every item is cast to ProfileItemBean, so the list must hold
     * only that type.
     */
    fun findItemByTitle(titleResId: Int): BaseNode? {
        return profileAdapter.data.firstOrNull { item ->
            (item as ProfileItemBean).title == getString(titleResId)
        }
    }

    private fun onSettingsClick(view: View) {
        launchActivity(SettingActivity::class.java)
        trackButtonClick("Function Button", "Settings")
    }

    /**
     * isLoggedIn() picks the password login screen; otherwise the sign-up screen opens.
     */
    fun navigateToLogin() {
        if (viewModel.isLoggedIn()) {
            launchActivity(LoginPwdActivity::class.java)
        } else {
            launchActivity(SignUpActivity::class.java)
        }
    }

    private fun onHelpCenterClick(view: View) {
        launchActivity(HelpCenterActivity::class.java)
    }

    /**
     * Uses isLogin(), a different check from navigateToLogin's isLoggedIn(). is_from 2 is passed
     * to the account manager.
     */
    private fun onAccountClick(view: View) {
        if (viewModel.isLogin()) {
            launchActivity(AccountManagerActivity::class.java, Bundle().apply {
                putInt("is_from", 2)
            })
        } else {
            navigateToLogin()
        }
    }

    /**
     * Passes the label last stored through setVerifiedStatus, as a string.
     */
    private fun onPersonalDetailsClick(view: View) {
        launchActivity(PersonalDetailsActivity::class.java, Bundle().apply {
            putString("IS_VERIFIED", viewModel.getVerifiedStatus().toString())
        })
        trackButtonClick("User Information", "more")
    }

    /**
     * Bound with a plain click listener, so the auto-track helper is called explicitly to record
     * the click.
     */
    private fun onUidCopyClick(view: View) {
        ClipboardUtil.copy(viewModel.getUid(), getString(R.string.uid_copied))
        SensorsAnalyticsManager.track("ProfilePage_UIDCopy_Click")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * KYC accounts go to the KYC screen; others go to authentication with the cached nickname and
     * picture, either of which may be null.
     */
    private fun onVerifyClick(view: View) {
        if (viewModel.isKycAccount()) {
            KycAuthActivity.openActivity(requireActivity())
        } else {
            AuthenticationActivity.openActivity(
                requireActivity(),
                viewModel.userDataLiveData.value?.userNickName,
                viewModel.userDataLiveData.value?.pic
            )
        }
        trackButtonClick("User Information", "more")
    }

    /**
     * Badge click: unlike the list entry, this always uses HtmlActivity and does nothing when the
     * URL is blank.
     */
    private fun onVantageRewardsClick(view: View) {
        val url = viewModel.userDataOtherLiveData.value?.vantageRewardUrl
        if (!url.isNullOrBlank()) {
            val data = Bundle().apply {
                putString("url", url)
                putInt("tradeType", 3)
            }
            launchActivity(HtmlActivity::class.java, data)
            val map = mapOf("Position" to "Profile_badge")
            Analytics.trackMap("promo_vantage_rewards_page_view", map)
            trackButtonClick("User Information", "more")
        }
    }

    /**
     * Out-of-range positions and non-bean items are ignored.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position) as? ProfileItemBean ?: return
        onProfileItemClick(item.title)
    }

    /**
     * Hides the account id row and puts either a log-in or a demo label in the account type text.
     */
    fun updateLoginButton() {
        binding.accountInfoLayout.visibility = View.GONE
        binding.accountTypeText.text = getString(if (viewModel.isLoggedIn()) R.string.log_in else R.string.demo)
    }

    /**
     * Open so a subclass can change the logged-out view. The GIF loads only once loginBinding
     * exists.
     */
    open fun updateWelcomeView() {
        updateLoginButton()
        loginBinding?.welcomeImage?.let {
            ImageLoader2.loadGif(requireContext(), ThemeColorUtil.getResourceId(requireContext(), R.attr.imgProfileWelcome), it)
        }
    }

    /**
     * Four-span grid. View type 1, the group title, spans the whole row; every other type takes
     * one span, so children sit four to a row.
     */
    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (profileAdapter.getItemViewType(position) == 1) {
                        spanCount
                    } else {
                        1
                    }
                }
            }
        }
        mainBinding?.recyclerView?.layoutManager = layoutManager
        // Guards against adding a second decoration when setup runs again.
        if (mainBinding?.recyclerView?.itemDecorationCount == 0) {
            mainBinding?.recyclerView?.addItemDecoration(itemDecoration)
        }

        mainBinding?.recyclerView?.adapter = profileAdapter
    }

    private fun onStCenterClick(view: View) {
        if (viewModel.isStPublicTrade()) {
            launchActivity(StSignalCenterActivity::class.java)
            Analytics.track("ct_profile_sp_center_btn_click")
        } else {
            launchActivity(StProviderToPublicTradeActivity::class.java)
            Analytics.track("ct_profile_become_sp_btn_click")
        }
    }

    /**
     * Binding the logged-in layout triggers its full setup, so setupContent runs once per
     * inflation of this stub.
     */
    private fun onProfileStubInflated(view: View) {
        mainBinding = MainBinding.bind(view)
        setupContent()
    }

    /**
     * Binds the logged-out layout, wires its button, and fills the welcome view.
     */
    private fun onLoginStubInflated(view: View) {
        loginBinding = LoginBinding.bind(view)
        loginBinding?.signUpLoginButton?.singleClick { onSignUpLoginClick(it) }
        updateWelcomeView()
        SensorsAnalyticsManager.track("NLIProfilePage_View")
    }

    private fun onSignUpLoginClick(view: View) {
        navigateToLogin()
        SensorsAnalyticsManager.track("NLIProfilePage_SignUpLogIn_Click")
    }

    /**
     * The banner starts with an empty adapter; updateOtherInfo later supplies image URLs with
     * setDatas.
     */
    private fun onBannerStubInflated(view: View) {
        bannerBinding = BannerBinding.bind(view)
        bannerBinding?.banner?.setAdapter(ProfileBannerAdapter(emptyList()))
            ?.setScrollTime(1500)
            ?.addBannerLifecycleObserver(this)
        bannerBinding?.banner?.setOnBannerListener { _, position ->
            val advert = viewModel.userDataOtherLiveData.value?.advert?.getOrNull(position)
            val pushBean = advert?.appJumpDefModel
            PushJumpHelper.handleJump(requireContext(), pushBean)

            // report data
            viewModel.eventsAddClicksCountApi((advert?.eventId).ifNull())
            val properties = JSONObject()
            properties.put("mkt_id", (advert?.eventId).ifNull())
            properties.put("mkt_name", "")
            // The rank is one-based, so the first banner, at position 0, reports rank 1.
            properties.put("mkt_rank", position + 1)
            properties.put("target_url", (pushBean?.urls?.def).ifNull())
            SensorsAnalyticsManager.track("App_ProfileBanner_Click", properties)
        }
        // Keeps the separate indicator in step with the banner page.
        bannerBinding?.banner?.addOnPageChangeListener(BannerPageChangeListener())
    }

    /**
     * Registration here pairs with unregistration in onDestroyView, so the two EventBus handlers
     * below receive events only between those points.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
    }

    /**
     * Sets both inflate listeners. updateLoginState must run after this, because showing a stub
     * inflates it and fires its listener.
     */
    override fun initViewStub() {
        binding.loggedInStub.setOnInflateListener { _, inflated ->
            onProfileStubInflated(inflated)
        }
        binding.loggedOutStub.setOnInflateListener { _, inflated ->
            onLoginStubInflated(inflated)
        }
    }

    override fun initView() {
        PerfTraceUtil.traceFirstFrame(
            binding.root,
            PerfTraceUtil.StartTrace.Perf_v6_Profile_Create_First,
            PerfTraceUtil.StartTrace.Perf_v6_Profile_First_Finish
        )
        // Shows exactly one of the two stubs, which inflates the chosen layout.
        updateLoginState()
        val json = JSONObject()
        json.put("tab_name", "Profile")
        SensorsAnalyticsManager.track("App_TabPage_View", json)
    }

    /**
     * The logged-in and logged-out stubs are always set to opposite visibilities.
     */
    fun updateLoginState() {
        binding.loggedInStub.visibility = if (viewModel.isLogin()) View.VISIBLE else View.GONE
        binding.loggedOutStub.visibility = if (!viewModel.isLogin()) View.VISIBLE else View.GONE
    }

    /**
     * Observers are attached before queryAllData at the end, so the first results reach them.
     */
    override fun createObserver() {
        super.createObserver()

        viewModel.userDataLiveData.observe(this) { value -> onUserDataLoaded(value) }

        viewModel.userDataOtherLiveData.observe(this) { value -> onUserDataOtherLoaded(value) }

        viewModel.twoFactorStatusLiveData.observe(this) { value -> onSecurityStatusChanged(value) }

        // refresh event
        lifecycleScope.launch {
            // collectLatest cancels an unfinished handler when a newer event arrives.
            viewModel.eventFlow.collectLatest { event ->
                if (event == false) {
                    mainBinding?.refreshLayout?.finishRefresh(false)
                    return@collectLatest
                }
                // Anything other than false or a DataEvent is ignored.
                if (event !is DataEvent) return@collectLatest
                when (event.tag) {
                    "JUMP_WITHDRAW" -> {
                        hideLoadDialog()
                        val data = Bundle().apply {
                            putString("url", event.data.toString())
                            putString("title", getString(R.string.withdraw))
                            putInt("tradeType", 3)
                            putBoolean("isNoTitleCanBack", true)
                        }
                        launchActivity(HtmlActivity::class.java, data)
                    }
                    "AUDIT_STATUS" -> {
                        // A null or wrong-typed payload is treated as both codes "-1", which shows
                        // Get Verified. The early return skips the trace end.
                        val auditStatus = event.data as? AuditStatusData.Obj
                        if (auditStatus == null) {
                            updateVerificationStatus("-1", "-1")
                            return@collectLatest
                        }
                        updateVerificationStatus(
                            auditStatus.accountAuditStatus.ifNull("-1"),
                            auditStatus.poiAuditStatus.ifNull("-1")
                        )
                    }
                    "OPEN_ASIC_ADDRESS" -> {
                        val bundle = Bundle().apply {
                            putInt("is_from", 1)
                        }
                        launchActivity(OpenFifthAddressSelectActivity::class.java, bundle)
                    }
                    "ST_CENTER" -> {
                        // A payload of another type returns early without updating and without
                        // ending the trace.
                        val centerData = event.data as? StStrategySignalProviderCenterBean.Data
                            ?: return@collectLatest
                        updateStrategyCount(centerData)
                    }
                    "FAVOURITES" -> {
                        // The payload must be exactly true to add the entry; any other value
                        // removes it.
                        val otherItem = findItemByTitle(R.string.other)
                        otherItem?.let {
                            checkAndAddOrRemove(
                                it,
                                favouritesItem,
                                0,
                                event.data == true
                            )
                        }
                    }
                    "OPEN_ACCOUNT" -> {
                        SumSubJumpHelper.jump(requireContext(), "3")
                        val map = mapOf(
                            "Position" to "Withdraw_button"
                        )
                        Analytics.trackMap("register_live_lvl3_button_click", map)
                    }
                    "COUPONS" -> {
                        // Makes sure the Rewards group exists before deciding where Coupons goes.
                        ensureRewardsItem()
                        // rewards switch, coupons add to other
                        if (viewModel.isHideRewards()) {
                            val otherItem = findItemByTitle(R.string.other)
                            otherItem?.let {
                                checkAndAddOrRemove(
                                    it,
                                    couponsItem,
                                    0,
                                    event.data == true
                                )
                            }
                        } else {
                            val rewardItem = findItemByTitle(R.string.rewards)
                            rewardItem?.let {
                                // Coupons goes right after Mission Center. If Mission Center is at
                                // index 1, Coupons goes to 2. If it is absent, -1 + 1 puts Coupons
                                // first.
                                val missionCenterPos = it.childNode?.indexOfFirst { child ->
                                    (child as ProfileItemBean).title == getString(R.string.mission_center)
                                }
                                checkAndAddOrRemove(
                                    it,
                                    couponsItem,
                                    missionCenterPos.ifNullInt(-1) + 1,
                                    event.data == true
                                )
                            }
                        }
                    }
                    "JUMP_SUMSUB" -> {
                        SumSubJumpHelper.jump(requireContext(), "2")
                        val map = mapOf(
                            "Position" to "Withdraw_button"
                        )
                        Analytics.trackMap("register_live_lvl2_button_click", map)
                    }
                    "TAG_KYC_AUDIT_STATUS" -> {
                        // The payload is parsed as text; a value other than 1 or 2 shows
                        // unverified.
                        updateVerifyLevelView(event.data.toString().toIntCatching())
                    }
                }
                // Reached after any DataEvent, whether or not its tag matched a branch, unless an
                // early return skipped it.
                PerfTraceUtil.endTrace(PerfTraceUtil.StartTrace.Perf_v6_Profile_First_Finish)
            }
        }
        // Starts the first load. Its results arrive through the observers and the flow above.
        viewModel.queryAllData()
    }

    /**
     * Each image is stretched to fill its holder, with a placeholder shape used while loading and
     * on error.
     */
    inner class ProfileBannerAdapter(list: List<String?>) : BannerImageAdapter<String?>(list) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: String?,
            position: Int,
            size: Int
        ) {
            val options = ImageRequestOptions().placeholder(R.drawable.shape_placeholder)
                .error(R.drawable.shape_placeholder)
            holder?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoader2.loadImageWithOption(
                requireContext(),
                data,
                holder?.imageView,
                options
            )
        }
    }

    /**
     * Moves the custom indicator to the selected page.
     */
    inner class BannerPageChangeListener : OnBannerPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            bannerBinding?.indicator?.setCurrentPosition(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Starts the trace that traceFirstFrame in initView refers to.
        PerfTraceUtil.startTrace(PerfTraceUtil.StartTrace.Perf_v6_Profile_Create_First)
        return super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
    }

    /**
     * Most handlers use singleClick; the UID text uses a plain listener.
     */
    override fun initListener() {
        super.initListener()
        binding.accountEntry.singleClick {
            onAccountClick(it)
        }
        binding.helpCenterButton.singleClick {
            onHelpCenterClick(it)
        }
        binding.settingButton.singleClick {
            onSettingsClick(it)
        }
        headerBinding.personalDetailsEntry.singleClick {
            onPersonalDetailsClick(it)
        }
        headerBinding.uidText.setOnClickListener {
            onUidCopyClick(it)
        }
        headerBinding.verifiedText.singleClick {
            onVerifyClick(it)
        }
        headerBinding.rewardsBadgeImage.singleClick {
            onVantageRewardsClick(it)
        }
        // Grid item clicks go through onItemClick, which dispatches by the entry's title.
        profileAdapter.singleItemClick { adapter, view, pos ->
            onItemClick(
                adapter,
                view,
                pos
            )
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: DataEvent) {
        when (event.tag) {
            "refresh_telegram_binding_result" -> {
                // Setting this flag stops updateUserInfo from later overriding the icon with
                // loaded data.
                viewModel.isEventBusRefreshTelegramStatus = true
                headerBinding.telegramIcon.visibility = if ((event.data as? Boolean) == true) View.VISIBLE else View.GONE
            }

            "sync_kyc_user_level" -> {
                val levelObj = event.data as? KycVerifyLevelObj
                // A null payload or level is passed through ifNullInt and shown through
                // updateVerifyLevelView.
                updateVerifyLevelView((levelObj?.level).ifNullInt())
            }

            "notify_strategy_public_count" -> {
                // Uses a fixed denominator of 100, unlike updateStrategyCount, which uses the
                // loaded maximum.
                strategyBinding?.publicStrategyCountText?.text = event.data.ifNullValue(0).toString() + "/100"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The banner is only stopped or started while the banner stub is visible, which means at
        // least one advert has been loaded.
        val bannerVisible = headerBinding.bannerStub.visibility == View.VISIBLE
        if (hidden) {
            // header banner
            if (bannerVisible) bannerBinding?.banner?.stop()
        } else {
            // Re-installs the stub listeners and re-applies the login state each time the fragment
            // is shown, so a login change made while it was hidden shows the right layout.
            initViewStub()
            updateLoginState()
            if (bannerVisible) bannerBinding?.banner?.start()
            // The flag is cleared before querying, so several messages received while the fragment
            // was hidden lead to a single refresh.
            if (viewModel.isNeedResumeRefresh) {
                viewModel.isNeedResumeRefresh = false
                viewModel.queryAllData()
            }
        }
    }

    /**
     * Receives plain string tags. Some update views at once; others only mark a refresh for the
     * next time the fragment is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMsgEvent(tag: String) {
        when (tag) {
            "change_name" -> {
                headerBinding.nicknameText.text = viewModel.userNickName()
            }

            "link_third_party", "refresh_account_manager", "login_error_change_of_group", "change_of_funds", "refresh_personal_info_data", "refresh_open_account_guide" -> {
                // These tags do not query immediately; onHiddenChanged reloads when the fragment
                // is shown again.
                viewModel.isNeedResumeRefresh = true
            }

            "provider_to_public_trade_success" -> {
                viewModel.strategySignalProviderCenterApi()
            }

            "after_logout_reset" -> {
                updateLoginState()
                updateWelcomeView()
            }

            "switch_account" -> {
                // The login state is applied first, then the list is rebuilt and every query rerun
                // for the new account.
                updateLoginState()
                refreshAfterSwitch()
                viewModel.queryAllData()
            }

            "change_photo" -> {
                ImageLoader2.loadImageWithOption(
                    requireContext(),
                    viewModel.userPic(),
                    headerBinding.avatarImage,
                    ImageRequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                )
            }

            "sync_security_level" -> {
                // The new status flows back through twoFactorStatusLiveData into the Security
                // badge.
                viewModel.twoFactorStatusApi()
            }
        }
    }

}
