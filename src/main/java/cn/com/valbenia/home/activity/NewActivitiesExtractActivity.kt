/*
 * Shows the new-trader benefits withdrawal screen: it takes an amount and a target transfer
 * account and hands both to the presenter. The withdrawal limit comes from the launching intent.
 * The account list and currency rates live on the presenter. Choosing an account through the list
 * dialog stores its code, currency and rate on the presenter, and every edit of the amount
 * re-converts it for display. Submitting checks that the amount is present and within the limit
 * before calling activityOut.
 */
package cn.com.valbenia.home.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.home.model.NewActivitiesExtractModel
import cn.com.valbenia.home.presenter.NewActivitiesExtractPresenter
import cn.com.valbenia.page.user.accountManager.NewActivitiesExtractContract
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo

import kotlinx.android.synthetic.main.activity_new_activities_extract.*

class NewActivitiesExtractActivity : BaseFrameActivity<NewActivitiesExtractPresenter, NewActivitiesExtractModel>(), NewActivitiesExtractContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_activities_extract)
    }

    override fun initView() {
        super.initView()
        tvTitle.text = resources.getString(R.string.new_trader_benefits)
    }

    override fun initParam() {
        super.initParam()
        // This extra is the ceiling checked on submit. When it is absent the limit is 0, so every
        // positive amount is rejected with the over-limit toast.
        mPresenter.money = intent.getIntExtra("money_new_activities", 0)
    }

    override fun initData() {
        super.initData()
        // The account list read by the tvAccount dialog and the rate map read by refreshAccountMsg
        // both sit on the presenter; these two requests are the only calls here that ask for them.
        mPresenter.getTransferAcountList()
        mPresenter.activityRate()
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        tvAccount.setOnClickListener(this)
        tvSubmit.setOnClickListener(this)
        etAmount.addTextChangedListener(object : CustomTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // A lone "0" is wiped so the amount cannot start with zero. The setText call fires
                // this watcher again with empty text, which then goes through exchangeRate like
                // any other value.
                if (charSequence.toString() == "0") {
                    etAmount.setText("")
                }else {
                    tvUserAmount.text = mPresenter.exchangeRate(charSequence.toString())
                }

            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id) {
            R.id.ivLeft -> {
                finish()
            }
            R.id.tvAccount -> {//选择账户
                // With no accounts loaded yet, the tap does nothing instead of opening an empty
                // dialog.
                if(mPresenter.accountList.size<=0){
                    return
                }
                val dg = CommonListBeanDialog(this)
                dg.setCommonData(mPresenter.accountList)
                    .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener{
                        override fun onSelect(obj: Any) {
                            // The dialog was filled from accountList, so the selected object is
                            // cast back to TransferAcountInfo.
                            refreshAccountMsg(obj as TransferAcountInfo)
                        }
                    })
                dg.show()
            }
            R.id.tvSubmit -> {//确定
                var amount = etAmount.text.toString().trim()
                if(TextUtils.isEmpty(amount)){
                    ToastUtils.showToast(resources.getString(R.string.please_enter_the_withdrawal_amount))
                    return
                }
                // The limit is compared as a whole number, but the trimmed string is what gets
                // sent. With money 500, "600" is refused and "500" is sent as "500".
                var amountInt = Integer.parseInt(amount)
                if (amountInt > mPresenter.money) {
                    ToastUtils.showToast(resources.getString(R.string.the_amount_exceeds_the_limit))
                    return
                }
                mPresenter.activityOut(amount)
            }
        }
    }


    /**
     * 刷新账户信息
     */
    override fun refreshAccountMsg(accountInfo: TransferAcountInfo) {
        // The labels show toString() of the nullable fields, while the presenter gets empty
        // strings when code or currency is null.
        tvAccount.text = accountInfo.code.toString()
        tvUserAmountType.text = accountInfo.currency.toString()
        mPresenter.currentAccountCode = accountInfo.code?:""
        mPresenter.currentAccountMoneyType = accountInfo.currency?:""

        val rateMap = mPresenter.rateMap
        // If the map is missing or lacks this currency, the rate falls back to "1".
        val rate: String = rateMap?.get(accountInfo.currency) ?: "1" //币种汇率

        mPresenter.rateStr = rate

        //按当前汇率换算输入金额
        var amount = etAmount.text.toString().trim()
        // The amount already typed is re-converted so the shown value follows the newly chosen
        // account's rate; an empty field keeps its current text.
        if(!TextUtils.isEmpty(amount)){//金额非空
            tvUserAmount.text = mPresenter.exchangeRate(amount)
        }
    }

    // Contract callback that lets the presenter close the screen.
    override fun finishView() {
        finish()
    }
}
