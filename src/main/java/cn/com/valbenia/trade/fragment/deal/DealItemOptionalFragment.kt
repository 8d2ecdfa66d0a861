/*
 * Shows the user's favourite symbols in a list whose rows are the presenter's dataList, refilled
 * from TradeDataUtils optionalList. The first load runs lazily: getOptionalProdList fires only
 * when the view has been created and the fragment has become visible, in either order, and then
 * both flags reset. While the fragment is visible, a handler loop repeats a partial refresh of
 * every row each 350 ms, and hiding or destroying the fragment cancels it. EventBus string tags
 * trigger reloads, a full redraw or rose-based sorting. Row buttons and the add links first check
 * login and mt4State "4" before opening the order or symbol-management screens.
 */
package cn.com.valbenia.trade.fragment.deal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import cn.com.valbenia.page.user.accountManager.DealOptionalContract
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.trade.activity.ManageSymbolsActivity
import cn.com.valbenia.trade.activity.NewOrderActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.adapter.DealItemRecyclerAdapter
import cn.com.valbenia.trade.model.DealItemOptionalModel
import cn.com.valbenia.trade.presenter.DealItemOptionalPresenter

import java.lang.ref.WeakReference
import java.util.Collections

import kotlinx.android.synthetic.main.fragment_deal_item_optional.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
    自选
 */
class DealItemOptionalFragment : BaseFrameFragment<DealItemOptionalPresenter?, DealItemOptionalModel?>(),DealOptionalContract.View, View.OnClickListener {
    /**
     * Built in initView over the presenter's dataList, so changes made to that list appear after a
     * notify call.
     */
    private var adapter: DealItemRecyclerAdapter? = null
    /**
     * Request code passed when opening ManageSymbolsActivity.
     */
    private val REFRESH_COUNT = 1001

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before lazyInitData so the load can fire here if visibility was reported first;
        // otherwise onVisibleToUserChanged fires it later.
        mPresenter?.isViewCreated = true
        lazyInitData()
        return inflater.inflate(R.layout.fragment_deal_item_optional, container, false)
    }

    override fun initParam() {
        super.initParam()
        // EventBus throws if the same subscriber registers twice, so a repeated initParam must
        // skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun initView() {
        super.initView()
        val mAddLayoutManager = WrapContentLinearLayoutManager(context)
        mAddLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.setLayoutManager(mAddLayoutManager)
        // The adapter gets the same list instance, which is why initAdapterData clears and refills
        // it in place instead of replacing it.
        adapter = DealItemRecyclerAdapter(requireContext(), mPresenter!!.dataList,true)
        mRecyclerView.setAdapter(adapter)
        // The empty view is also clickable and leads to symbol management, so an empty list still
        // gives the user a way to add symbols.
        mRecyclerView.setEmptyView(llNoFavourite)
    }

    /**
     * 懒加载 （同时满足两个条件，也就是 view 完全创建完毕，界面可见）
     */
    private fun lazyInitData() {
        // Both flags are needed. After one load they are reset, and isViewCreated only becomes
        // true again in onCreateView, so a later visibility change alone cannot repeat this
        // request.
        if (mPresenter!!.isViewCreated && mPresenter!!.isUIVisible) {
            mPresenter!!.getOptionalProdList() //请求数据
            //重置为 false
            mPresenter!!.isViewCreated = false
            mPresenter!!.isUIVisible = false
        }
    }

    override fun initListener() {
        super.initListener()
        llAddSymbol.setOnClickListener(this)
        llNoFavourite.setOnClickListener(this)
        adapter?.setOnItemClickListener(object : DealItemRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                // getOrNull with an empty ShareSymbolData fallback keeps a stale position from
                // throwing when the list has been refilled meanwhile.
                bundle.putString("product_name_en", (mPresenter!!.dataList.getOrNull(position) ?: ShareSymbolData()).symbol)
                openActivity(ProductDetailsActivity::class.java, bundle)
            }

            override fun onItemSellClick(position: Int) {
                // Sell passes trade_type 1 and buy passes 0.
                tartNewOrderActivity(position,1)
            }

            override fun onItemBuyClick(position: Int) {
                tartNewOrderActivity(position,0)
            }
        })
    }

    /**
     * Order of checks: not logged in goes to login; mt4State "4" shows a one-button dialog that
     * leads to AccountManagerActivity with is_from 2; any other state opens NewOrderActivity for
     * the row's symbol.
     */
    private fun tartNewOrderActivity(position: Int,tradeType:Int) {
        //未登录
        if (!DbManager.getInstance().isLogin()) {
            openActivity(LoginActivity::class.java)
            return
        }
        // A null mt4State becomes "" so the comparison below is false and the order screen opens.
        val mt4State: String = if (DbManager.getInstance().getUserInfo().mt4State == null) {
            ""
        } else {
            DbManager.getInstance().getUserInfo().mt4State
        }

        if ("4" == mt4State) {

            BaseDialog(ac as Context).setConfirmStr(resources.getString(R.string.login)).setMsg(resources.getString(R.string.you_must_be_trade))
                    .showDeleteButton().singleButton(true)
                    .setButtonListener(object : BaseDialog.CancelButtonListener() {
                        override fun onConfirmButtonListener() {
                            val bundle = Bundle()
                            bundle.putInt("is_from", 2)
                            openActivity(AccountManagerActivity::class.java, bundle)
                        }

                        override fun onCancelButtonListener() {}
                    }).show()
        } else {
            val bundle = Bundle()
            bundle.putInt("trade_type", tradeType)
            bundle.putString("product_name", (mPresenter!!.dataList.getOrNull(position) ?: ShareSymbolData()).symbol)
            openActivity(NewOrderActivity::class.java, bundle)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.llAddSymbol -> {
                showManageSymbolsActivity()
            }
            R.id.llNoFavourite -> {
                showManageSymbolsActivity()
            }

        }
    }

    /**
     * Same login and mt4State "4" gate as tartNewOrderActivity, but with a different dialog
     * message.
     */
    private fun showManageSymbolsActivity() {
        if(!DbManager.getInstance().isLogin()){
            openActivity(LoginActivity::class.java)
            return
        }
        val mt4State = if (DbManager.getInstance().getUserInfo().mt4State==null) ""  else DbManager.getInstance().getUserInfo().mt4State
        if (mt4State=="4") {
            BaseDialog(ac as Context).setConfirmStr(resources.getString(R.string.login))
                    .setMsg(resources.getString(R.string.you_are_unable_again))
                    .showDeleteButton().singleButton(true)
                    .setButtonListener(object : BaseDialog.CancelButtonListener() {
                        override fun onConfirmButtonListener() {
                            val bundle = Bundle()
                            bundle.putInt("is_from", 2)
                            openActivity(AccountManagerActivity::class.java, bundle)
                        }

                        override fun onCancelButtonListener() {}
                    }).show()
        } else {
            openActivity(ManageSymbolsActivity::class.java, null, REFRESH_COUNT)
        }
    }

    /**
     * Posts OPTIONAL_LIST_CHANGED and then copies TradeDataUtils optionalList into dataList, which
     * drops any rose sorting applied earlier.
     */
    override fun initAdapterData(updateUi:Boolean) {
        //用来刷新页面
        EventBus.getDefault().post(Constants.OPTIONAL_LIST_CHANGED)
        mPresenter!!.dataList.clear()
        mPresenter!!.dataList.addAll(TradeDataUtils.getInstance().optionalList)
        refreshAdapter(updateUi)
    }

    override fun refreshAdapter(updateUi:Boolean){
        // true rebinds everything. false notifies each index with payload "pu" so the adapter can
        // do a partial bind; for 5 symbols that means notifyItemChanged on 0 to 4.
        if(updateUi){
            adapter?.notifyDataSetChanged()
        }else{
            // The count comes from optionalList; when it is 0, the range 0..-1 is empty and
            // nothing is notified.
            val dataSize = TradeDataUtils.getInstance().optionalList.size
            for (i in  0 .. dataSize-1){
                adapter?.notifyItemChanged(i, "pu")
            }
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser){
            mPresenter!!.isUIVisible = true
            lazyInitData()
            initAdapterData(true)
            // Pending ticks are cleared first so repeated visible events cannot start two loops.
            mHandler.removeCallbacksAndMessages(null)
            // Message 9 starts the self-repeating 350 ms partial refresh in MyHandler.
            mHandler.sendEmptyMessageDelayed(9, 350)
        }else{
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
       // "switch_type_product" redraws rows; "refresh_data_goods" and USER_GROUP_CHANGE reset
       // requestNum to 1 and reload; "switch_type_rose" re-sorts. Other tags are ignored.
       if(tag == "switch_type_product"){
           adapter?.notifyDataSetChanged()
       }else if (tag == "refresh_data_goods"){
            mPresenter!!.requestNum = 1
            mPresenter!!.getOptionalProdList() //请求数据
        } else if(tag == "switch_type_rose") {
            switchRoseMode()
       }else if (tag == Constants.USER_GROUP_CHANGE) {
            mPresenter!!.requestNum = 1
            mPresenter!!.getOptionalProdList() //请求数据
        }
    }

    private fun switchRoseMode() {
        // ROSE_MODE 1 sorts by rose descending and 2 ascending; rose values 1.2, -0.5, 0.3 become
        // 1.2, 0.3, -0.5 in mode 1. Any other mode restores the stored order from optionalList.
        if (Constants.ROSE_MODE == 1) {
            //涨幅
            Collections.sort(mPresenter!!.dataList) { o1, o2 ->
                if (o1.rose < o2.rose) {
                    1
                } else if (o1.rose == o2.rose) {
                    0
                } else {
                    -1
                }
            }
        } else if (Constants.ROSE_MODE == 2) {
            //跌幅
            Collections.sort(mPresenter!!.dataList) { o1, o2 ->
                if (o1.rose > o2.rose) {
                    1
                } else if (o1.rose == o2.rose) {
                    0
                } else {
                    -1
                }
            }
        } else {
            // initAdapterData already refreshes the adapter, so the call below redraws a second
            // time in this branch.
            initAdapterData(true)
        }
        refreshAdapter(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initParam. Removing pending messages stops the refresh
        // loop from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Created when the fragment is constructed, so the loop can be scheduled before the view
     * exists.
     */
    private val mHandler: MyHandler = MyHandler(this)

    class MyHandler(fragment: DealItemOptionalFragment) : Handler() {
        // A weak reference means queued messages do not keep the fragment alive.
        private var mFragmentReference: WeakReference<DealItemOptionalFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment: DealItemOptionalFragment? = mFragmentReference.get()
            when (msg.what) {
                9 -> {
                   // Each tick reschedules itself, so the loop runs until
                   // removeCallbacksAndMessages clears the queue.
                   fragment?.refreshAdapter(false)

                    fragment?.mHandler!!.sendEmptyMessageDelayed(9, 350)
                }
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        
    }
}
