/*
 * Lets the user pick one closed order from an account's order history and submit it to use a loss
 * coupon, with the coupon details taken from the launching intent and kept on the presenter. Setup
 * stores the intent extras, builds the list and sets the account label, then initData loads user
 * info, account data and the order list for that label; the presenter calls back refreshAdapter
 * and finishRefresh. Selection lives in the isClick flag on the presenter's OrderHistoryObj items,
 * which the adapter reads when binding. Choosing an account in the dialog or pulling to refresh
 * reloads the list for the current label.
 */
package cn.com.valbenia.page.coupon.couponUse

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.UserAccountData
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.CommonListDialog
import cn.com.valbenia.trade.bean.OrderHistoryObj

import kotlinx.android.synthetic.main.activity_loss_order.*

class LossOrderActivity : BaseFrameActivity<LossOrderPresenter, LossOrderModel>(), LossOrderContract.View {

    // Lazy so the click callback inside can refer to adapter itself; the callback keeps at most
    // one isClick flag set, then records the tapped order's number and profit on the presenter for
    // the coupon request.
    private val adapter: LossOrderAdapter by lazy {
        LossOrderAdapter(this, object : LossOrderAdapter.OnItemClickLitener {
            override fun onHolder1Click(position: Int) {
                // Only one order may be selected: clear the previous selection first
                if (mPresenter.mList.getOrNull(position)?.isClick == false) {
                    // Example: with item 2 selected and item 5 tapped, i becomes 2, item 2 is
                    // cleared and redrawn, then item 5 is set; if nothing was selected, i stays -1
                    // and getOrNull skips the clear.
                    var i = -1
                    for ((index, value) in mPresenter.mList.withIndex()) {
                        if (value.isClick) {
                            i = index
                            break
                        }
                    }
                    mPresenter.mList.getOrNull(i)?.isClick = false
                    adapter.notifyItemChanged(i)
                }
                // A second tap on the selected item clears its flag; the order number and profit
                // below are recorded either way.
                mPresenter.mList.getOrNull(position)?.let { it.isClick = !it.isClick }
                adapter.notifyItemChanged(position)
                mPresenter.selectOrderNo = mPresenter.mList[position].orderNo.toString()
                mPresenter.selectLossAmount = mPresenter.mList[position].profit.toString()
                adapter.notifyDataSetChanged()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loss_order)
    }

    override fun initParam() {
        super.initParam()
        // A null intent or bundle gives empty strings and 0L; Bundle.getLong itself also returns 0
        // for an absent key.
        mPresenter.couponId = intent?.extras?.getString("couponId") ?: ""
        mPresenter.userCouponId = intent?.extras?.getString("userCouponId") ?: ""
        mPresenter.couponStime = intent?.extras?.getLong("stime_stamp") ?: 0L
        mPresenter.couponEtime = intent?.extras?.getLong("etime_stamp") ?: 0L
        mPresenter.receiveTime = intent?.extras?.getString("receiveTime") ?: ""
    }

    override fun initData() {
        super.initData()
        mPresenter.initUserInfo()
        mPresenter.getUserAccountData()
        // The account argument is the label text set by showSelectAccount, so it is either an
        // account id or the copy-trading string.
        mPresenter.tradeOrdersListV2(tvAccountManager.text.toString())
    }

    override fun initView() {
        super.initView()
        tvTitle.text = getString(R.string.my_coupons)
        ivRight.visibility = View.GONE
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRecyclerView.adapter = adapter
        // With load-more off, the list is reloaded only by pull-to-refresh or an account change.
        mRefreshLayout.setEnableLoadMore(false)
        showSelectAccount()
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        tvSubmit.setOnClickListener(this)
        tvAccountManager.setOnClickListener(this)
        mRefreshLayout.setOnRefreshListener {
            mPresenter.tradeOrdersListV2(tvAccountManager.text.toString())
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.tvAccountManager -> {
                showAccountListDialog()
            }

            R.id.tvSubmit -> {
                // selectedOrder only gates the call: useLossCoupon takes no argument and is not
                // handed the order found here.
                var selectedOrder: OrderHistoryObj? = null
                for (item in mPresenter.mList) {
                    if (item.isClick) {
                        selectedOrder = item
                        break
                    }
                }
                if (selectedOrder == null) {
                    ToastUtils.showToast(getString(R.string.please_select_the_order))
                    return
                }
                mPresenter.useLossCoupon()
            }
        }
    }

    // Called after the list loads: a non-empty list shows the headers, list and submit button and
    // copies the items into the adapter; an empty list shows only the empty-state text and does
    // not call setData.
    override fun refreshAdapter() {
        if (mPresenter.mList.size > 0) {
            tvNtgHere.visibility = View.GONE
            tvDisplayTrade.visibility = View.VISIBLE
            tvOpenPosition.visibility = View.VISIBLE
            mRefreshLayout.visibility = View.VISIBLE
            tvSubmit.visibility = View.VISIBLE

            adapter.setData(mPresenter.mList)
        } else {
            tvNtgHere.visibility = View.VISIBLE
            tvDisplayTrade.visibility = View.GONE
            tvOpenPosition.visibility = View.GONE
            mRefreshLayout.visibility = View.GONE
            tvSubmit.visibility = View.GONE
        }

        adapter.notifyDataSetChanged()
    }

    override fun showSelectAccount() {
        // A copy-trading login shows the copy_trading_main label instead of the presenter's
        // current account id.
        if (DbManager.getInstance().getUserInfo().isStLogin) {
            tvAccountManager.text = getString(R.string.copy_trading_main)
        } else {
            tvAccountManager.text = mPresenter.currentAccount
        }
    }

    override fun finishRefresh() {
        mRefreshLayout.finishRefresh(800)
    }

    override fun showAccountListDialog() {
        val list: ArrayList<UserAccountData.Account>? = mPresenter.accountList
        // A null or empty account list ends with a toast and no dialog.
        if (list == null || list.isEmpty()) {
            ToastUtils.showToast(resources.getString(R.string.no_account_list))
            return
        }

        val title = tvAccountManager.text.toString()
        CommonListDialog(this, title).setCommonData(list).setOnSelectListener(
            object : CommonListDialog.OnSelectListener {
                // Each selection writes the account id, currency and server id to the presenter
                // right away, before OK is pressed.
                override fun onSelect(select: Any) {
                    (select as UserAccountData.Account).let {
                        mPresenter.currentAccount = it.accountId
                        mPresenter.currentCurrency = it.currencyType
                        mPresenter.currentServerId = it.serverId
                    }
                }

                override fun onClickOkayBtn(select: Any) {
                    // Server id "999" gets the copy-trading label, as in showSelectAccount; that
                    // label is then passed as the account when reloading orders.
                    tvAccountManager.text =
                        if (mPresenter.currentServerId == "999") getString(R.string.copy_trading_main) else mPresenter.currentAccount
                    mPresenter.tradeOrdersListV2(tvAccountManager.text.toString())
                }
            }).show()
    }
}
