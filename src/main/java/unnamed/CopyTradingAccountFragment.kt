/*
 * Shows one account's equity, free margin, credit and floating, closed and total profit and loss,
 * picking the source fields by the "accountType" argument ("Manual" or "Copy") and reading them
 * from the shared account info object. The values are rewritten when the views are bound, when
 * onRefresh runs and when either of two string tags arrives on the event bus. The fragment
 * registers with the default EventBus and with EventBusHelper in registerListeners, switches the
 * EventBusHelper registration with the visibility hint, and drops both in onDestroy. While
 * start-up data is still loading, every value shows "..." instead.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.data.init.StShareAccountInfoData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CopyTradingAccountFragment : BaseFragment(), Refreshable {

    companion object {
        /**
         * The type is stored under "accountType" and read back in onCreate; only "Manual" and
         * "Copy" change the label or the values.
         */
        fun newInstance(accountType: String): CopyTradingAccountFragment {
            val fragment = CopyTradingAccountFragment()
            val bundle = Bundle()
            bundle.putString("accountType", accountType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated on first access and returned by onCreateView, so every later call works on the same
     * view tree.
     */
    val binding by lazy { TradingAccountBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Stays empty until onCreate reads the argument; an empty or unknown value leaves the type
     * label and all values as the layout set them.
     */
    private var accountType: String = ""

    /**
     * The reference is taken once, when the fragment is constructed, and every refresh reads the
     * current fields of that same object.
     */
    private val accountInfo: StShareAccountInfoData =
        ShareDataManager.stAccountInfoData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            accountType = it.getString("accountType").orEmpty()
        }
    }

    override fun onRefresh() {
        // Skipped while the app's start-up data is still loading, instead of showing the placeholders
        // refreshAccountValues would set.
        if (AppInitializer.initStateActive) return
        refreshAccountValues()
    }

    /**
     * EventBus rejects a second registration of the same subscriber, hence the isRegistered guard;
     * EventBusHelper is unregistered first so that a repeated call leaves a single registration.
     */
    override fun registerListeners() {
        super.registerListeners()

        // 注册当前Fragment
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        EventBusHelper.getInstance().unregister(this)
        EventBusHelper.getInstance().register(this)
    }

    /**
     * 订阅总线事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        // 当账户有数值变化时，更新界面
        if (tag == "data_success_order" || tag == "data_success_followers_order_st") {
            refreshAccountValues()
        }
    }

    override fun bindViews() {
        super.bindViews()
        // The tag text and background are the same for both account types; only tvAccountType
        // depends on accountType.
        binding.tvAccountTag.text = "Copy Trading"
        binding.tvAccountTag.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_c007fff_r100)
        when (accountType) {
            "Manual" -> {
                binding.tvAccountType.text = getString(R.string.manual_trading)
            }
            "Copy" -> {
                binding.tvAccountType.text = getString(R.string.copy_trading)
            }
        }

        refreshAccountValues()
    }

    /**
     * Only the EventBusHelper registration follows visibility: it is renewed when the page is
     * shown and removed when hidden, while the default EventBus registration lasts until
     * onDestroy.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // 注册当前Fragment
            EventBusHelper.getInstance().unregister(this)
            EventBusHelper.getInstance().register(this)
        } else {
            EventBusHelper.getInstance().unregister(this)
        }
    }

    /**
     * Both registrations made in registerListeners are removed here, so no event reaches a
     * destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消注册账户事件
        EventBusHelper.getInstance().unregister(this)

        // 反注册当前Fragment
        EventBus.getDefault().unregister(this)
    }

    fun refreshAccountValues() {
        // While the start-up data is still loading every value shows "..." and nothing is computed.
        if (AppInitializer.initStateActive) {
            binding.tvEquity.text = "..."
            binding.tvFreeMargin.text = "..."
            binding.tvCredit.text = "..."
            binding.tvFloatingPnl.text = "..."
            binding.tvClosedPnl.text = "..."
            binding.tvTotalPnl.text = "..."
            return
        }

        // "Manual" shows the plain account fields, and its total is profit + closeProfit; "Copy"
        // shows the follow fields, with free margin as followEquity - followMarginUsed (for
        // example 1000 - 250 gives 750 before twoDigit formats it) and total as followFloatingPl +
        // wholeHistoryProfit. Only floating P&L also passes through formatNumber, and the Copy
        // credit uses twoDigitWithScale.
        when (accountType) {
            "Manual" -> {
                // 帐户净值
                binding.tvEquity.text = accountInfo.equity.toDouble().twoDigit()
                // 可用保证金
                binding.tvFreeMargin.text = accountInfo.freeMargin.toDouble().twoDigit()
                // 信用
                binding.tvCredit.text = accountInfo.credit.toDouble().twoDigit()
                // 浮动盈亏
                binding.tvFloatingPnl.text = accountInfo.profit.toDouble().twoDigit().formatNumber()
                // 历史平仓盈亏
                binding.tvClosedPnl.text = accountInfo.closeProfit.toDouble().twoDigit()
                // 总盈亏
                binding.tvTotalPnl.text =
                    (accountInfo.profit + accountInfo.closeProfit).twoDigit()
            }
            "Copy" -> {
                // 帐户净值
                binding.tvEquity.text = accountInfo.followEquity.toDouble().twoDigit()
                // 可用保证金
                binding.tvFreeMargin.text =
                    (accountInfo.followEquity - accountInfo.followMarginUsed).twoDigit()
                // 信用
                binding.tvCredit.text =
                    accountInfo.followCredit.twoDigitWithScale()
                // 浮动盈亏
                binding.tvFloatingPnl.text = accountInfo.followFloatingPl.toDouble().twoDigit().formatNumber()
                // 历史平仓盈亏
                binding.tvClosedPnl.text =
                    accountInfo.wholeHistoryProfit.toDouble().twoDigit()
                // 总盈亏
                binding.tvTotalPnl.text =
                    (accountInfo.followFloatingPl + accountInfo.wholeHistoryProfit).twoDigit()
            }
        }

    }
}
