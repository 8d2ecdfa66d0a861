/*
 * Lets the user choose a saved credit card for a deposit, add a new card, or contact support.
 * initParam copies the DepositBundleData extra onto the presenter. initView wires CreditAdapter to
 * the presenter's dataList and requests the cards, and showCreditList redraws the list after it
 * changes. The tapped index is kept in finalposition, and confirm passes the card at that index
 * together with the same bundle to SelectCreditActivity.
 */
package cn.com.valbenia.page.deposit.credictManager

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.page.deposit.addCredit.AddCreditActivity
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.selectCredit.SelectCreditActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

class CreditManagerActivity : BaseFrameActivity<CreditManagerPresenter, CreditManagerModel>(), CreditManagerContract.View{
    var creditAdapter: CreditAdapter? = null
    /**
     * Follows the adapter's selection, which also starts at 0, so confirming without a tap uses
     * the first card.
     */
    var finalposition:Int = 0
    var depositBundleData: DepositBundleData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_manager)
    }

    //初始化数据
    override fun initParam() {
        super.initParam()
        var serializable = intent?.getExtras()?.getSerializable("depositBundleData");
        // The extra is required: a missing one makes this cast throw, and each !! below relies on
        // it being set.
        depositBundleData = serializable as DepositBundleData
        // Only orderAmount gets a default, "0.00"; the other fields are passed as they are, nulls
        // included.
        mPresenter.orderAmount = depositBundleData!!.orderAmount ?: "0.00"
        mPresenter.couponId = depositBundleData!!.couponId
        mPresenter.userCouponId = depositBundleData!!.userCouponId
        mPresenter.mt4AccountId = depositBundleData!!.mt4AccountId
        mPresenter.currency = depositBundleData!!.currency
        mPresenter.realAmount = depositBundleData!!.realAmount
    }

    //页面的初始化以及赋值
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.deposit)
        findViewById<ImageView>(R.id.ivRight).visibility = View.GONE
        findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.pu_quotes_msg)

        findViewById<RecyclerView>(R.id.rcyCreditManager).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter holds the presenter's dataList itself, so showCreditList only has to call
        // notifyDataSetChanged after that list changes.
        creditAdapter = CreditAdapter(this, mPresenter.dataList,object : CreditAdapter.OnItemOperateListener {
            override fun onSelect(position:Int) {
                finalposition = position
            }
        })
        findViewById<RecyclerView>(R.id.rcyCreditManager).adapter = creditAdapter
        findViewById<RecyclerView>(R.id.rcyCreditManager).isNestedScrollingEnabled = false
        mPresenter.getCreditList()
    }

    //初始化总体的点击回掉事件
    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAddNewCard).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRight).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.ivLeft -> finish()
            R.id.tvAddNewCard -> {
                var bundle = Bundle()
                // Sets depositeFrom to "2" on the shared bundle object before opening
                // AddCreditActivity; because confirm reuses the same object, it also sends that
                // value afterwards.
                depositBundleData?.depositeFrom = "2"
                bundle.putSerializable("depositBundleData", depositBundleData)
                openActivity(AddCreditActivity::class.java,bundle)
            }
            R.id.ivRight -> openActivity(CustomServiceKt::class.java)
            R.id.tv_confirm -> {
                //选择银行卡交易
                var bundle = Bundle()
                // Confirm does nothing until at least one card is in the list.
                val selectCredit = mPresenter.dataList.getOrNull(finalposition) ?: return
                bundle.putSerializable("select_credit",selectCredit)
                bundle.putSerializable("depositBundleData", depositBundleData)
                openActivity(SelectCreditActivity::class.java,bundle)
            }
        }
    }

    /**
     * Redraws every row and keeps the adapter's current selection index.
     */
    override fun showCreditList() {
        creditAdapter?.notifyDataSetChanged()
    }
}
