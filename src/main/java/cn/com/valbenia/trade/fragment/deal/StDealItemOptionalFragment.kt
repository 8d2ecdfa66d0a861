/*
 * Shows the user's favourite trading symbols in a RecyclerView and routes taps on them to the
 * product details or new order screens. The adapter and presenter share one `dataList`, which
 * `initAdapterData` points at `TradeDataUtils.optionalList`. When the fragment becomes visible it
 * loads the list and does a full refresh, then `MyHandler` repeats a per-row refresh every 350 ms
 * until it is hidden or destroyed. String events from EventBus trigger reloads, full refreshes or
 * a re-sort by `rose`. Order taps first check login and the account's `mt4State` before opening
 * the order screen.
 */
package cn.com.valbenia.trade.fragment.deal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.common.view.WrapContentLinearLayoutManager
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.trade.activity.NewOrderActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.activity.StManageSymbolsActivity
import cn.com.valbenia.trade.adapter.DealItemRecyclerAdapter
import cn.com.valbenia.trade.model.StDealItemOptionalModel
import cn.com.valbenia.trade.presenter.StDealItemOptionalPresenter

import java.lang.ref.WeakReference
import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.StDealOptionalContract

class StDealItemOptionalFragment : BaseFrameFragment<StDealItemOptionalPresenter, StDealItemOptionalModel>(),
    StDealOptionalContract.View {

    /**
     * Request code passed with `openActivity` when opening the symbol management screen.
     */
    private val REFRESH_COUNT = 1001 // 启动我的自选界面的请求码
    private var adapter: DealItemRecyclerAdapter? = null
    /**
     * Drives the repeating 350 ms partial refresh loop; it starts when the fragment becomes
     * visible and is cleared when it is hidden or destroyed.
     */
    private val mHandler = MyHandler(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before `lazyInitData` so its check sees the view as created; on the first creation
        // `adapter` is still null, so the adapter size there counts as 0.
        mPresenter.isViewCreated = true
        lazyInitData()
        return inflater.inflate(R.layout.fragment_deal_item_optional, container, false)
    }

    /**
     * 初始化携带参数
     */
    override fun initParam() {
        super.initParam()
        // Guarded because EventBus throws if the same subscriber is registered twice, and
        // `initParam` can run again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        super.initView()
        val manager = WrapContentLinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).layoutManager = manager
        // The adapter receives the presenter's list object, so later changes to that list reach
        // the adapter once it is notified.
        adapter = DealItemRecyclerAdapter(requireContext(), mPresenter.dataList, true)
        requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView)
            .setAdapter(adapter)
        // The "no favourite" view replaces the list when it is empty, and it is also clickable to
        // add symbols.
        requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).setEmptyView(requireView().findViewById(R.id.llNoFavourite))
    }

    /**
     * 初始化化数据
     */
    private fun lazyInitData() {
        // When the view is not created or not visible, loading happens only if either list is
        // empty; for example, hidden with 5 items in both lists means no request. When the view is
        // created and visible, it always reloads. Both paths clear `isUIVisible` after requesting.
        if (!mPresenter.isViewCreated || !mPresenter.isUIVisible) {
            if (mPresenter.dataList.size == 0 || (adapter?.dataList?.size ?: 0) == 0) {
                mPresenter.getSTOptionalProdList()
                mPresenter.isUIVisible = false
            }
        } else {
            mPresenter.getSTOptionalProdList()
            mPresenter.isUIVisible = false
        }
    }

    open override fun initListener() {
        super.initListener()
        requireView().findViewById<ConstraintLayout>(R.id.llAddSymbol).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llNoFavourite).setOnClickListener(this)
        adapter?.setOnItemClickListener(object : DealItemRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // 交易Tab 详情点击
                val intent = Bundle()
                // The symbol comes from the shared `optionalList`, not the adapter; for a position
                // past `lastIndex` (position 3 with 3 entries) an empty `ShareSymbolData`'s symbol
                // is used instead.
                val optionalList = TradeDataUtils.getInstance().optionalList
                intent.putString(
                    "product_name_en",
                    (if (position >= 0 && position <= optionalList.lastIndex) optionalList[position] else ShareSymbolData()).symbol
                )
                openActivity(ProductDetailsActivity::class.java, intent)
            }

            override fun onItemSellClick(position: Int) {
                //卖出
                tartNewOrderActivity(position, 1)
            }

            override fun onItemBuyClick(position: Int) {
                //买入
                tartNewOrderActivity(position, 0)
            }
        })
    }

    /**
     * 开始交易 tradeType:1 卖出 0 买入
     */
    private fun tartNewOrderActivity(position: Int, tradeType: Int) {
        // A logged-out user goes to login and no order screen opens.
        if (!DbManager.getInstance().isLogin()) {
            openActivity(LoginActivity::class.java)
            return
        }
        // An `mt4State` of "4" shows a one-button dialog instead of the order screen; confirming
        // opens account management with `is_from` = 2.
        if ("4" == DbManager.getInstance().userInfo.mt4State) {
            BaseDialog(ac)
                .setConfirmStr(getString(R.string.login))
                .setMsg(getString(R.string.you_must_be_trade))
                .showDeleteButton()
                .singleButton(true)
                .setButtonListener(object : BaseDialog.CancelButtonListener() {
                    override fun onConfirmButtonListener() {
                        val bundle = Bundle()
                        bundle.putInt("is_from", 2)
                        openActivity(AccountManagerActivity::class.java, bundle)
                    }

                    override fun onCancelButtonListener() {}
                })
                .show()
        }else{
            val bundle = Bundle()
            bundle.putInt("trade_type", tradeType)
            val optionalList = TradeDataUtils.getInstance().optionalList
            bundle.putString(
                "product_name",
                (if (position >= 0 && position <= optionalList.lastIndex) optionalList[position] else ShareSymbolData()).symbol
            )
            openActivity(NewOrderActivity::class.java, bundle)
        }
    }

    open override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.llNoFavourite, R.id.llAddSymbol -> {
                openActivity(StManageSymbolsActivity::class.java, null, REFRESH_COUNT)
            }
        }
    }

    /**
     * 适配器数据更新
     *
     * @param state true 时整体刷新，false 时逐项刷新
     */
    override fun initAdapterData(state: Boolean) {
        // Posts the change event, then points the presenter list at the shared `optionalList`
        // object before refreshing.
        EventBus.getDefault().post(Constants.OPTIONAL_LIST_CHANGED)
        mPresenter.dataList = TradeDataUtils.getInstance().optionalList
        refreshAdapter(state)
    }

    /**
     * 刷新交易Item
     *
     * @param state true 时整体刷新，false 时逐项刷新
     */
    override fun refreshAdapter(state: Boolean) {
        // The presenter expects items (`dataListSize` > 0) but its list is empty, so it fetches
        // again instead of showing an empty list.
        if (mPresenter.dataListSize > 0 && mPresenter.dataList.size == 0) {
            mPresenter.getSTOptionalProdList()
        }
        adapter?.dataList = mPresenter.dataList
        if ((adapter?.dataList?.size ?: 0) > 0) {
            if (state) {
                adapter?.notifyDataSetChanged()
            } else {
                // Each index of `optionalList` is notified with the payload "pu", so RecyclerView
                // calls the payload form of `onBindViewHolder` rather than rebinding whole rows.
                for (i in TradeDataUtils.getInstance().optionalList.indices) {
                    adapter?.notifyItemChanged(i, "pu")
                }
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Becoming visible marks the UI visible, loads, does a full refresh and starts the refresh
     * loop. Becoming hidden only stops the loop.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            mPresenter.isUIVisible = true
            lazyInitData()
            initAdapterData(true)
            // Clearing first keeps repeated visibility changes from starting two overlapping
            // loops.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessageDelayed(9, 350)
        } else {
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 事件分发
     *
     * @param tag 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        when (tag) {
            "switch_type_product" -> {
                adapter?.notifyDataSetChanged()
            }
            "refresh_data_goods" -> {
                // `requestNum` is reset to 1 before each reload triggered by an event.
                mPresenter.requestNum = 1
                mPresenter.getSTOptionalProdList()
            }
            "switch_type_rose" -> {
                switchRoseMode()
            }
            Constants.USER_GROUP_CHANGE -> {
                mPresenter.requestNum = 1
                mPresenter.getSTOptionalProdList()
            }
        }
    }

    /**
     * 切换升序和降序
     */
    private fun switchRoseMode() {
        // `ROSE_MODE` 1 sorts by `rose` descending and 2 ascending; any other mode re-reads
        // `optionalList` through `initAdapterData`. After `initAdapterData`, `dataList` is the
        // `optionalList` object itself, so sorting it also reorders the list the click handlers
        // read symbols from.
        if (Constants.ROSE_MODE == 1) {
            //降序
            Collections.sort(mPresenter.dataList,
                Comparator<ShareSymbolData> { ot1, ot2 ->
                    if (ot1.rose < ot2.rose) {
                        // Example in mode 1: `rose` 1.2 against 0.5 gives -1, so 1.2 is placed
                        // first.
                        1
                    } else {
                        if (ot1.rose == ot2.rose) 0 else -1
                    }
                })
        } else if (Constants.ROSE_MODE == 2) {
            //升序
            Collections.sort(mPresenter.dataList,
                Comparator<ShareSymbolData> { ot1, ot2 ->
                    if (ot1.rose > ot2.rose) {
                        1
                    } else {
                        if (ot1.rose == ot2.rose) 0 else -1
                    }
                })
        } else {
            initAdapterData(true)
        }
        // Sorting changes positions, so a full `notifyDataSetChanged` is needed; per-row payload
        // updates would leave rows stale.
        refreshAdapter(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a later `lazyInitData` treats the view as not created.
        mPresenter.isViewCreated = false
    }

    /**
     * The no-argument `Handler()` binds to the looper of the creating thread, which is the main
     * thread when this field is initialised. The weak reference keeps pending messages from
     * holding the fragment alive.
     */
    class MyHandler(fragment: StDealItemOptionalFragment) :
        Handler() {
        private var mFragmentReference: WeakReference<StDealItemOptionalFragment> = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            val fragment = mFragmentReference.get()
            when (msg.what) {
                // Each message 9 does a partial refresh and schedules the next one. If the
                // fragment has been collected, no new message is sent and the loop ends.
                9 -> {
                    fragment?.refreshAdapter(false)
                    fragment?.mHandler?.sendEmptyMessageDelayed(9, 350)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscriber and drops pending messages so the refresh loop cannot outlive
        // the fragment.
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
