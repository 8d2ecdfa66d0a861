/*
 * Shows one tab of tradable symbols, taken from the TradeDataUtils product group at dealIndex, in
 * a recycler list with a footer. It sorts the rows, redraws them on a 350 ms handler loop while
 * the tab is visible, and answers EventBus string tags that reload, rose-sort or redraw the list.
 * Data is loaded lazily: lazyInitData runs only after both isViewCreated and isUIVisible are set,
 * then clears both. Row clicks open product details, and buy or sell taps open a new order; each
 * also sends analytics events.
 */
package cn.com.valbenia.trade.fragment.deal

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.common.view.WrapContentLinearLayoutManager
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.trade.activity.NewOrderActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.adapter.DealItemRecyclerAdapter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import java.lang.ref.WeakReference
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StDealItemFragment : BaseFragment() {
    private var adapter: DealItemRecyclerAdapter? = null
    /**
     * Never reassigned; it is cleared and refilled in place, so the adapter built in initView
     * keeps the same list object.
     */
    private var dataList: ArrayList<ShareSymbolData> = ArrayList()
    /**
     * Together with isUIVisible, this gates lazyInitData; both must be true, and both are reset
     * after a load.
     */
    private var isViewCreated = false
    private var isUIVisible = false
    /**
     * Position in TradeDataUtils.shareGoodList that this tab shows; it is 0 when no arguments were
     * set.
     */
    private var dealIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            dealIndex = requireArguments().getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isViewCreated = true
        lazyInitData()
        return inflater.inflate(R.layout.fragment_deal_item, container, false)
    }

    override fun initParam() {
        super.initParam()
        // EventBus throws if the same subscriber registers twice, so this is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        super.initView()
        val mLayoutManager = WrapContentLinearLayoutManager(getContext())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).layoutManager = mLayoutManager
        adapter = DealItemRecyclerAdapter(requireContext(), dataList, false)
        requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).adapter=(adapter)
    }

    private fun lazyInitData() {
        // The first refreshAdapter(true) runs on an empty list, so the footer is cleared before
        // rows are added back.
        if (isViewCreated && isUIVisible) {
            dataList.clear()
            refreshAdapter(true)
            // An index past the end leaves the list empty, and the flags stay set.
            if (dealIndex >= TradeDataUtils.getInstance().shareGoodList.size) {
                return
            }
            dataList.addAll(TradeDataUtils.getInstance().shareGoodList.getOrNull(dealIndex)?.symbolList ?: ArrayList())
            refreshAdapter(true)

            // Clearing the flags stops a repeat load until onVisibleToUserChanged or the
            // refresh_data_goods tag sets them again.
            isViewCreated = false
            isUIVisible = false
        }
    }

    override fun initListener() {
        super.initListener()
        adapter?.setOnItemClickListener(object : DealItemRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val mBundle = Bundle()
                mBundle.putString("instrument_name", dataList.getOrNull(position)?.symbol ?: "")
                mBundle.putString(
                    "account_type",
                    if (!DbManager.getInstance().isLogin) {
                        "not_registered"
                    } else {
                        // The account_type value maps mt4State "2" to live, "4" to Rebate, any
                        // other state to demo, and a logged-out user to not_registered.
                        if (DbManager.getInstance().userInfo.mt4State == "2") {
                            "live"
                        } else {
                            if(DbManager.getInstance().userInfo.mt4State == "4") {
                                "Rebate"
                            }else{
                                "demo"
                            }
                        }
                    }
                )
                (activity as BaseActivity).mFirebaseAnalytics.logEvent("trade_instruments", mBundle)
                // The same bundle goes to Firebase, AppsFlyer and the activity logger; Adjust then
                // gets the same two values as callback parameters.
                AppsflyerEventUtil.getInstance().logEvent("trade_instruments", mBundle)
                (activity as BaseActivity).logger.logEvent("trade_instruments", mBundle)
                val event = AdjustEvent("vufpem")
                event.addCallbackParameter("instrument_name", dataList.getOrNull(position)?.symbol ?: "")
                event.addCallbackParameter(
                    "account_type",
                    if (!DbManager.getInstance().isLogin) {
                        "not_registered"
                    } else {
                        if (DbManager.getInstance().userInfo.mt4State == "2") {
                            "live"
                        } else {
                            if(DbManager.getInstance().userInfo.mt4State == "4") {
                                "Rebate"
                            }else{
                                "demo"
                            }
                        }
                    }
                )
                Adjust.trackEvent(event)
                val bundle = Bundle()
                // An index that is no longer valid sends an empty product name rather than
                // throwing.
                bundle.putString("product_name_en", dataList.getOrNull(position)?.symbol ?: "")
                openActivity(ProductDetailsActivity::class.java, bundle)
            }

            override fun onItemSellClick(position: Int) {
                startNewOrderActivity(position, 1)
            }

            override fun onItemBuyClick(position: Int) {
                startNewOrderActivity(position, 0)
            }
        })
    }

    /**
     * type is 1 for sell and 0 for buy, as passed by the click callbacks.
     */
    private fun startNewOrderActivity(position: Int, type: Int) {
        if (!DbManager.getInstance().isLogin) {
            openActivity(LoginActivity::class.java)
            return
        }
        // These users see a one-button dialog, and confirming opens AccountManagerActivity with
        // is_from 2, in place of the order screen.
        if ("4" == DbManager.getInstance().userInfo.mt4State) {
            BaseDialog(requireActivity()).setConfirmStr(getString(R.string.login)).setMsg(getString(R.string.you_must_be_trade))
                .showDeleteButton().singleButton(true).setButtonListener(object : BaseDialog.CancelButtonListener() {
                    override fun onConfirmButtonListener() {
                        val intentManager = Bundle()
                        intentManager.putInt("is_from", 2)
                        openActivity(AccountManagerActivity::class.java, intentManager)
                    }
                    override fun onCancelButtonListener() {}
                }).show()
            return
        }
        val mBundle = Bundle()
        mBundle.putInt("trade_type", type)
        // An out-of-range position falls back to the symbol of a default ShareSymbolData.
        mBundle.putString("product_name", (if (position in dataList.indices) dataList[position] else ShareSymbolData()).symbol)
        openActivity(NewOrderActivity::class.java, mBundle)
        val eventBundle = Bundle()
        eventBundle.putString("instrument_name", dataList.getOrNull(position)?.symbol ?: "")
        // By this point the user is logged in and mt4State is not "4", so account_type is always
        // live or demo here.
        eventBundle.putString(
            "account_type",
            if (!DbManager.getInstance().isLogin) {
                "not_registered"
            } else {
                if (DbManager.getInstance().userInfo.mt4State == "2") {
                    "live"
                } else {
                    if(DbManager.getInstance().userInfo.mt4State == "4") {
                        "Rebate"
                    }else{
                        "demo"
                    }
                }
            }
        )
        (activity as BaseActivity).mFirebaseAnalytics.logEvent("trade_instruments", eventBundle)
        AppsflyerEventUtil.getInstance().logEvent("trade_instruments", eventBundle)
        (activity as BaseActivity).logger.logEvent("trade_instruments", eventBundle)
    }

    /**
     * Negative means s1 goes first. Rows of higher enable go first unless that row's market is
     * closed. For example, with enable 1 and 2 and the enable-2 row closed, the enable-1 row
     * leads. With equal enable, open markets come before closed ones.
     */
    private fun sortDataList() {
        Collections.sort(
            dataList,
            Comparator { s1: ShareSymbolData, s2 ->
                if(s2.enable > s1.enable) {
                    if(s2.marketClose && s1.enable == 1) -1 else 1
                } else if(s2.enable < s1.enable){
                    if(s2.enable == 1 && s1.marketClose) 1 else -1
                } else {
                    if (!s2.marketClose && s1.marketClose) {
                        1
                    } else if (s2.marketClose && !s1.marketClose) {
                        -1
                    } else {
                        0
                    }
                }
            })
    }

    /**
     * true rebuilds the whole list and shows the footer only when there are rows. false, the path
     * the 350 ms loop uses, redraws every row when the sort moved rows, and otherwise only rows
     * flagged refresh.
     */
    private fun refreshAdapter(refreshState: Boolean) {
        // This is a shallow copy taken before sorting, so the check below compares element
        // identity to see whether any row moved.
        val before = ArrayList(dataList)
        sortDataList()
        if (refreshState) {
            if (dataList.size > 0) {
                val view: View = View.inflate(activity, R.layout.footer_recycler_thats_all, null)
                // Only reached with rows present, since requireView throws if the view is gone.
                requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView)?.addFooterView(view)
            } else {
                requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView)?.clearFooterView()
            }

            adapter?.notifyDataSetChanged()
        } else if (dataList.indices.any { dataList[it] !== before[it] }) {
            adapter?.notifyDataSetChanged()
            // After a full redraw, pending per-row refresh flags are cleared so the next tick does
            // not redraw them again.
            dataList.forEach { it.refresh = false }
        } else {
            dataList.forEachIndexed { index, symbol ->
                if (symbol.refresh) {
                    // The "pu" payload lets the adapter do a partial bind of a single row.
                    adapter?.notifyItemChanged(index, "pu")
                    symbol.refresh = false
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        when (tag) {
            "refresh_data_goods" -> {
                // Forces both gates open so the list reloads even if it already loaded once.
                isViewCreated = true
                isUIVisible = true
                lazyInitData()
            }
            "switch_type_rose" -> {
                switchRoseMode()
            }
            "switch_type_product" -> {
                // Unlike the other tags, this one re-adds or clears the footer and redraws without
                // sorting.
                if (dataList.size > 0) {
                    val view: View? = View.inflate(activity, R.layout.footer_recycler_thats_all, null)
                    this.view?.findViewById<MyRecyclerView>(R.id.mRecyclerView)?.addFooterView(view)
                } else {
                    view?.findViewById<MyRecyclerView>(R.id.mRecyclerView)?.clearFooterView()
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun switchRoseMode() {
        when (Constants.ROSE_MODE) {
            1 -> {
                // ROSE_MODE 1 sorts by rose, largest first; mode 2 sorts smallest first.
                Collections.sort(
                    dataList,
                    Comparator { s1: ShareSymbolData, s2: ShareSymbolData ->
                        if (s1.rose < s2.rose) 1 else if (s1.rose == s2.rose) 0 else -1
                    })
            }
            2 -> {
                Collections.sort(
                    dataList,
                    Comparator { s1, s2 ->
                        if (s1.rose > s2.rose) 1 else if (s1.rose == s2.rose) 0 else -1
                    })
            }
            else -> {
                // Any other mode reloads the group and keeps only symbols whose enable is 2.
                dataList.clear()
                refreshAdapter(true)
                if (dealIndex >= TradeDataUtils.getInstance().shareGoodList.size) {
                    return
                }
                dataList.addAll(TradeDataUtils.getInstance().shareGoodList.getOrNull(dealIndex)?.symbolList?.filter { it.enable == 2 } ?: ArrayList())
                refreshAdapter(true)
            }
        }
        // refreshAdapter re-sorts with sortDataList. Collections.sort is stable, so the rose order
        // survives among rows that comparator treats as equal.
        refreshAdapter(true)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            isUIVisible = true
            lazyInitData()
            // Clearing pending messages first keeps a single 350 ms loop when visibility toggles
            // on more than once.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessageDelayed(9, 350)
        } else {
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    private val mHandler = MyHandler(this)

    /**
     * Holds the fragment weakly so queued messages do not keep it alive. If it has been collected,
     * fragment?.mHandler is null and the loop stops re-posting.
     */
    class MyHandler(fragment: StDealItemFragment) : Handler() {
        private var mFragmentReference: WeakReference<StDealItemFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = mFragmentReference.get()
            when (msg.what) {
                9 -> {
                    fragment?.refreshAdapter(false)
                    // Each tick schedules the next, so the loop runs until messages are removed
                    // when the tab is hidden or destroyed.
                    fragment?.mHandler?.sendEmptyMessageDelayed(9, 350)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops any queued tick so handleMessage does not run refreshAdapter after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmStatic
        fun newInstance(typeParam: Int) =
            StDealItemFragment().apply {
                arguments = Bundle().apply {
                    // onCreate reads this value back into dealIndex.
                    putInt(ARG_PARAM1, typeParam)
                }
            }

        const val ARG_PARAM1 = "typeParam"
    }

}
