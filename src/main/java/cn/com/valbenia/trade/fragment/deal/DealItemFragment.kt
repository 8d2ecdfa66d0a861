/*
 * Shows one group of trade symbols in a list and keeps it current while the page is on screen. The
 * group comes from TradeDataUtils.shareGoodList at the index passed to newInstance. Data loads
 * lazily, only once the view exists and the page is visible, and reloads when an EventBus
 * "refresh_data_goods" message arrives. While the page is visible, MyHandler calls
 * refreshAdapter(false) every 350 ms to re-sort rows and redraw those flagged for refresh. Taps
 * either open product details or start an order, and each path logs analytics events.
 */
package cn.com.valbenia.trade.fragment.deal

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.OrientationHelper
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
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
import kotlinx.android.synthetic.main.fragment_deal_item.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DealItemFragment : BaseFragment() {
    /**
     * Owns the repeating 350 ms refresh loop; every message is cleared when the page is hidden and
     * in onDestroy.
     */
    private val mHandler = MyHandler(this)
    /**
     * Index into TradeDataUtils.instance.shareGoodList that picks which symbol group this page
     * shows; it defaults to 0 when no arguments are set.
     */
    private var dealIndex = 0
    /**
     * This flag and isUIVisible must both be true for lazyInitData to load, and both are reset
     * after a load, so each trigger loads once.
     */
    private var isViewCreated = false
    private var isUIVisible = false
    private var adapter: DealItemRecyclerAdapter? = null
    private var dataList = ArrayList<ShareSymbolData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            dealIndex = requireArguments().getInt(ARG_PARAM1);
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isViewCreated = true
        // The layout is not inflated yet, so mRecyclerView and adapter may still be null;
        // refreshAdapter only touches them through safe calls.
        lazyInitData()

        return inflater.inflate(R.layout.fragment_deal_item, container, false)
    }

    override fun initParam() {
        super.initParam()
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        super.initView()

        val manager = WrapContentLinearLayoutManager(context)
        manager.orientation = OrientationHelper.VERTICAL
        mRecyclerView.layoutManager = manager
        adapter = DealItemRecyclerAdapter(requireContext(), dataList, false)
        mRecyclerView.adapter = adapter
    }

    private fun lazyInitData() {
        if (isViewCreated && isUIVisible) {
            // The list is cleared and redrawn first, so an out-of-range index leaves an empty list
            // with no footer rather than stale rows.
            dataList.clear()
            refreshAdapter(true)
            if (dealIndex >= TradeDataUtils.instance.shareGoodList.size) {
                return
            }
            val shareGoodData = TradeDataUtils.instance.shareGoodList
                .getOrNull(dealIndex)
            dataList.addAll(shareGoodData?.symbolList ?: ArrayList())
            refreshAdapter(true)
            isViewCreated = false
            isUIVisible = false
        }
    }

    override fun initListener() {
        super.initListener()
        adapter?.setOnItemClickListener(object : DealItemRecyclerAdapter.OnItemClickListener {
            override fun onItemSellClick(position: Int) {
                // The second argument becomes trade_type in the order screen: 1 for sell and 0 for
                // buy.
                startNewOrderActivity(position, 1)
            }

            override fun onItemBuyClick(position: Int) {
                startNewOrderActivity(position, 0)
            }

            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                val symbol = dataList.getOrNull(position)?.symbol
                bundle.putString(
                    "instrument_name",
                    symbol ?: ""
                )
                // Maps the account to a label: not logged in gives not_registered, mt4State "2"
                // gives live, "4" gives Rebate, and any other state gives demo.
                bundle.putString(
                    "account_type",
                    if (!DbManager.getInstance().isLogin) "not_registered" else if (DbManager.getInstance().userInfo.mt4State == "2") "live" else if (DbManager.getInstance().userInfo.mt4State == "4") "Rebate" else "demo"
                )
                (activity as BaseActivity).mFirebaseAnalytics.logEvent("trade_instruments", bundle)
                AppsflyerEventUtil.getInstance().logEvent("trade_instruments", bundle)
                (activity as BaseActivity).logger.logEvent("trade_instruments", bundle)

                val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
                adjustEvent.addCallbackParameter(
                    "instrument_name",
                    dataList.getOrNull(position)?.symbol ?: ""
                )
                adjustEvent.addCallbackParameter(
                    "account_type",
                    if (!DbManager.getInstance().isLogin) "not_registered" else if (DbManager.getInstance().userInfo.mt4State == "2") "live" else if (DbManager.getInstance().userInfo.mt4State == "4") "Rebate" else "demo"
                )
                Adjust.trackEvent(adjustEvent)

                val bundleP = Bundle()
                bundleP.putString(
                    "product_name_en",
                    dataList.getOrElse(position) { ShareSymbolData() }.symbol
                )
                openActivity(ProductDetailsActivity::class.java, bundleP)
            }
        })
    }

    private fun startNewOrderActivity(position: Int, type: Int) {
        //区分是否登录
        if (!DbManager.getInstance().isLogin) {
            // Users who are not logged in go to login; mt4State "4" gets a dialog instead; only
            // the remaining accounts reach the order screen.
            openActivity(LoginActivity::class.java)
        } else if ("4" == DbManager.getInstance().userInfo.mt4State) {
            BaseDialog(requireActivity()).setConfirmStr(getString(R.string.login))
                .setMsg(getString(R.string.you_must_be_trade))
                .showDeleteButton()
                .singleButton(true)
                .setButtonListener(object : BaseDialog.CancelButtonListener() {
                    override fun onConfirmButtonListener() {
                        val bundle = Bundle()
                        // is_from 2 is handed to AccountManagerActivity, which reads it to know
                        // where it was opened from.
                        bundle.putInt("is_from", 2)
                        openActivity(AccountManagerActivity::class.java, bundle)
                    }

                    override fun onCancelButtonListener() {

                    }

                }).show()
        } else {
            val bundle = Bundle()
            //买卖
            bundle.putInt("trade_type", type)
            //商品
            bundle.putString(
                "product_name",
                dataList.getOrElse(position) { ShareSymbolData() }.symbol
            )
            openActivity(NewOrderActivity::class.java, bundle)


            val eventBundle = Bundle()
            eventBundle.putString("instrument_name", dataList.getOrNull(position)?.symbol ?: "")
            // In this branch the user is logged in and mt4State is not "4", so the label can only
            // be live or demo.
            eventBundle.putString(
                "account_type",
                if (!DbManager.getInstance().isLogin) "not_registered" else if (DbManager.getInstance().userInfo.mt4State == "2") "live" else if (DbManager.getInstance().userInfo.mt4State == "4") "Rebate" else "demo"
            )
            (activity as BaseActivity).mFirebaseAnalytics.logEvent("trade_instruments", eventBundle)
            AppsflyerEventUtil.getInstance().logEvent("trade_instruments", eventBundle)
            (activity as BaseActivity).logger.logEvent("trade_instruments", eventBundle)

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter(refreshState: Boolean) {
        // Snapshot of row order before sorting, used later to check by identity whether the sort
        // moved anything.
        val before = ArrayList(dataList)
        // A higher enable value sorts first unless the lower-enable item has enable 1 and the
        // other is market-closed. When enable values are equal, open markets come before closed
        // ones. Example: data1 enable 1 and data2 enable 2 with an open market returns 1, so data2
        // comes first. If data2's market were closed, the result would be -1 and data1 would come
        // first.
        Collections.sort(dataList) { data1, data2 ->
            if (data2.enable > data1.enable) {
                if (data2.marketClose && data1.enable == 1) {
                    -1
                } else {
                    1
                }
            } else if (data2.enable < data1.enable) {
                if (data2.enable == 1 && data1.marketClose) {
                    1
                } else {
                    -1
                }
            } else {
                if (!data2.marketClose && data1.marketClose) {
                    1
                } else if (data2.marketClose && !data1.marketClose) {
                    -1
                } else {
                    0
                }
            }
        }
        // A full refresh rebuilds the footer: a non-empty list gets the end-of-list footer and an
        // empty one has it cleared, then every row is bound again.
        if (refreshState) {
            if (dataList.size > 0) {
                val footerView: View =
                    View.inflate(activity, R.layout.footer_recycler_thats_all, null)
                mRecyclerView?.addFooterView(footerView)
            } else {
                mRecyclerView?.clearFooterView()
            }
            adapter?.notifyDataSetChanged()
        } else if (dataList.indices.any { dataList[it] !== before[it] }) {
            // The sort moved rows, so every row is bound again.
            adapter?.notifyDataSetChanged()
            // A full rebind has already redrawn the flagged rows, so their refresh marks are
            // cleared to stop the next tick from drawing them again.
            dataList.forEach { it.refresh = false }
        } else {
            var index = 0
            dataList.forEach { data ->
                if (data.refresh) {
                    // The "pu" payload asks the adapter for a partial update of this row. Only
                    // rows whose data set refresh are redrawn, and each flag is cleared once its
                    // row has been redrawn.
                    adapter?.notifyItemChanged(index, "pu")
                    data.refresh = false
                }
                index += 1
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        when (tag) {
            "refresh_data_goods" -> {
                // Both flags are forced on so lazyInitData reloads right away, even if the page
                // was not made visible again.
                isViewCreated = true
                isUIVisible = true
                lazyInitData()
            }
            "switch_type_rose" -> {
                switchRoseMode()
            }
            "switch_type_product" -> {
                // This re-applies the footer and rebinds all rows without re-sorting or reloading
                // the data.
                if (dataList.size > 0) {
                    val footerView: View =
                        View.inflate(activity, R.layout.footer_recycler_thats_all, null)
                    mRecyclerView?.addFooterView(footerView)
                } else {
                    mRecyclerView?.clearFooterView()
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val ARG_PARAM1 = "typeParam"

        /**
         * The index is saved in the arguments bundle, so onCreate can read it back when the
         * fragment is recreated.
         */
        fun newInstance(typeParam: Int): DealItemFragment {
            val fragment = DealItemFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, typeParam)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 切换涨跌幅
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun switchRoseMode() {
        // ROSE_MODE 1 sorts by rose from high to low, 2 sorts from low to high, and any other
        // value reloads the group keeping only items with enable == 2.
        when (Constants.ROSE_MODE) {
            1 -> {
                Collections.sort(dataList) { data1, data2 ->
                    if (data1.rose < data2.rose) 1
                    else if (data1.rose == data2.rose) 0
                    else -1
                }
            }

            2 -> {
                Collections.sort(dataList) { data1, data2 ->
                    if (data1.rose > data2.rose) 1
                    else if (data1.rose == data2.rose) 0
                    else -1
                }
            }

            else -> {
                dataList.clear()
                refreshAdapter(true)
                if (dealIndex >= TradeDataUtils.instance.shareGoodList.size) {
                    return
                }
                val symbolList = TradeDataUtils.instance.shareGoodList[dealIndex]
                // A group whose symbolList is null yields an empty list here.
                dataList.addAll(symbolList.symbolList?.filter { it.enable == 2 } ?: ArrayList())
                refreshAdapter(true)
            }
        }
        // Collections.sort is stable, so this re-sort by enable and market state keeps the rose
        // order within each group of equal items.
        refreshAdapter(true)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            isUIVisible = true
            // Loading runs on every visible change, but it does nothing unless isViewCreated is
            // also true.
            lazyInitData()
            // Pending ticks are removed before a new one is posted, so repeated visibility changes
            // never start two loops.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessageDelayed(9, 350)
        } else {
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment alive;
     * once it is collected the loop stops.
     */
    class MyHandler(fragment: DealItemFragment) : Handler() {
        private var mFragmentReference: WeakReference<DealItemFragment> =
            WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = mFragmentReference.get()

            if (msg.what == 9) {
                fragment?.refreshAdapter(false)
                // Each tick posts the next one. The loop runs until onVisibleToUserChanged(false)
                // or onDestroy removes every message.
                fragment?.mHandler?.sendEmptyMessageDelayed(9, 350)
            }

        }

    }

}
