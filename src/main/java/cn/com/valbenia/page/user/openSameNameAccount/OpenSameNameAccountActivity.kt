/*
 * Runs the screen where the user requests an extra account under the same name by picking a
 * platform, an account type and a currency, then agreeing to the terms and submitting. The
 * presenter holds all shared state: the fetched sameNameAcountInfo entries, the three option lists
 * and the three current selections, and this activity rewrites them as the user picks. The choices
 * cascade. A new platform rebuilds the account-type list and the currency list, and a new account
 * type rebuilds only the currency list. initDropList applies the first entry of each list as the
 * default. A successful request shows a dialog whose confirm posts a refresh event and closes the
 * screen.
 */
package cn.com.valbenia.page.user.openSameNameAccount

import android.os.Bundle
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.common.view.dialog.TransferSuccessFullDialog

import kotlinx.android.synthetic.main.activity_open_same_name_account.*

import org.greenrobot.eventbus.EventBus

class OpenSameNameAccountActivity :
    BaseFrameActivity<OpenSameNameAcountPresenter, OpenSameNameAcountModel>(),
    OpenSameNameAcountContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_same_name_account)
    }



    /**
     * Routes every listed view's clicks to onClick below, then asks the presenter to load the
     * account info that the option lists are built from.
     */
    override fun initView() {
        super.initView()
        tvTitle.text = getString(R.string.additional_account)
        ivLeft.setOnClickListener(this)
        tvOpenSameAcount.setOnClickListener(this)
        tvPlatform.setOnClickListener(this)
        tvAcountType.setOnClickListener(this)
        tvCurrencyType.setOnClickListener(this)
        mPresenter.getSameNameAcountInfo()
    }

    override fun initListener() {
        super.initListener()
        // Any change of the checkbox, to checked or unchecked, clears the red-border error state
        // that a submit without agreement sets.
        cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            clTermsAndConditions.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            tvErrorMsg.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.ivLeft ->{
                finish()
            }
            R.id.tvCurrencyType ->{
                showCurrencyDialog()
            }
            R.id.tvAcountType ->{
                showAcountTypeDialog()
            }
            R.id.tvPlatform ->{
                showPlatformDialog()
            }
            // With the box unchecked, the error border and message are shown and nothing is sent.
            // Otherwise the error state is cleared. The flag passed to openSameAcount is therefore
            // always true.
            R.id.tvOpenSameAcount ->{
                if (cbAgreement.isChecked) {
                    clTermsAndConditions.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
                    tvErrorMsg.visibility = View.GONE
                }else{
                    clTermsAndConditions.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
                    tvErrorMsg.visibility = View.VISIBLE
                    return
                }
                // 防止连续多次点击
                if(!ClickUtil.isFastClick() ){
                    return
                }
                mPresenter.openSameAcount(cbAgreement.isChecked)
            }
        }
    }

    override fun showOpenSuccessDialog() {
        TransferSuccessFullDialog(
            this,
            getString(R.string.add_acct_request_success),
            getString(R.string.your_live_account_platform),
            object : TransferSuccessFullDialog.OnConfirmListener {
                override fun onConfirm() {
                    // Any EventBus subscriber listening for this exact string is notified before
                    // the screen closes.
                    EventBus.getDefault().post("refresh_acount_manager")
                    finish()
                }
            }
        ).show()
    }

    override fun showErrorMsg(showError: Boolean) {
    }

    /**
     *  选择平台
     */
    fun showPlatformDialog(){
        CommonListBeanDialog(this)
            .setData(mPresenter.platformListData)
            .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                override fun onSelect(select: Any) {
                    val selectPlatform = select as String
                    // The dialog lists display names, so the chosen text is matched by
                    // displayPlatFormName. selectPlatform then stores that entry's platFormName,
                    // or an empty string when nothing matches.
                    val selectIndex = mPresenter.sameNameAcountInfo.indexOfFirst {
                        selectPlatform == it.displayPlatFormName
                    }
                    val selectPlatformName = mPresenter.sameNameAcountInfo.getOrNull(selectIndex)?.platFormName ?: ""
                    // Picking the current platform again changes nothing. A new platform defaults
                    // to its first account type and that type's first currency. For example, types
                    // [A, B], where A has [USD, EUR], give A and USD.
                    if(mPresenter.selectPlatform != selectPlatformName){
                        mPresenter.selectPlatform = selectPlatformName
                        tvPlatform.text = selectPlatform
                        mPresenter.accountTypeListData.clear()
                        for (platFormAccountType in mPresenter.sameNameAcountInfo[selectIndex].listPlatFormAccountType) {
                            mPresenter.accountTypeListData.add(platFormAccountType.accountTypeName.toString())
                        }
                        if (mPresenter.accountTypeListData.size > 0) {
                            tvAcountType.text = mPresenter.accountTypeListData[0]
                            mPresenter.selectAcountType = mPresenter.accountTypeListData[0]
                            setTncText(mPresenter.accountTypeListData[0])
                        }

                        // When the platform has no account types, the currency list and
                        // selectCurrency are left as they were.
                        if(mPresenter.sameNameAcountInfo[selectIndex].listPlatFormAccountType.size > 0){
                            mPresenter.currencyListData.clear()
                            for (currencyBean in mPresenter.sameNameAcountInfo[selectIndex].listPlatFormAccountType[0].listCurrency) {
                                mPresenter.currencyListData.add(currencyBean.currencyName.toString())
                            }
                            if (mPresenter.currencyListData.size > 0) {
                                tvCurrencyType.text = mPresenter.currencyListData[0]
                                mPresenter.selectCurrency = mPresenter.currencyListData[0]
                            }
                        }
                    }

                }
            }).show()
    }
    override fun showAcountTypeDialog(){
        CommonListBeanDialog(this)
            .setData(mPresenter.accountTypeListData)
            .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                override fun onSelect(select: Any) {
                    val selectString = select as String
                    if(mPresenter.selectAcountType != selectString){
                        mPresenter.selectAcountType = selectString
                        tvAcountType.text = selectString

                        // The platform is looked up by the stored platFormName, not by display
                        // text. The account type is then looked up by its name within that
                        // platform.
                        val selectIndex = mPresenter.sameNameAcountInfo.indexOfFirst {
                            mPresenter.selectPlatform == it.platFormName
                        }

                        val selectAccountIndex = mPresenter.sameNameAcountInfo[selectIndex].listPlatFormAccountType.indexOfFirst {
                            selectString == it.accountTypeName
                        }

                        // The currency list is replaced by the currencies of the newly chosen
                        // type, and the first one becomes the selection.
                        mPresenter.currencyListData.clear()
                        for (platFormAccountType in mPresenter.sameNameAcountInfo[selectIndex].listPlatFormAccountType[selectAccountIndex].listCurrency) {
                            mPresenter.currencyListData.add(platFormAccountType.currencyName.toString())
                        }
                        if (mPresenter.currencyListData.size > 0) {
                            tvCurrencyType.text = mPresenter.currencyListData[0]
                            mPresenter.selectCurrency = mPresenter.currencyListData[0]
                        }
                        setTncText(selectString)
                    }
                }
            }).show()
    }



    override fun showCurrencyDialog(){
        CommonListBeanDialog(this)
            .setData(mPresenter.currencyListData)
            .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                override fun onSelect(select: Any) {
                    val selectString = select as String
                    // A currency choice only updates its label and the selection, because no other
                    // list depends on it.
                    if(mPresenter.selectCurrency != selectString) {
                        mPresenter.selectCurrency = selectString
                        tvCurrencyType.text = selectString
                    }
                }
            }).show()
    }
    override fun initDropList(){
        // This expects platformListData to be non-empty. The default platform is its first entry,
        // mapped to the matching internal platFormName or to an empty string.
        tvPlatform.text = mPresenter.platformListData[0]
        mPresenter.selectPlatform = mPresenter.sameNameAcountInfo.firstOrNull{
            it.displayPlatFormName ==  mPresenter.platformListData[0]
        }?.platFormName ?: ""

        // The platform row is hidden only when exactly one account info entry exists, and shown
        // for zero or several.
        if(mPresenter.sameNameAcountInfo.size == 1){
            group_platform.visibility = View.GONE
        }else{
            group_platform.visibility = View.VISIBLE
        }

        // Defaults are set only for non-empty lists. The terms text follows the default account
        // type.
        if (mPresenter.accountTypeListData.size > 0) {
            tvAcountType.text = mPresenter.accountTypeListData[0]
            mPresenter.selectAcountType = mPresenter.accountTypeListData[0]
            setTncText(mPresenter.accountTypeListData[0])
        }

        if (mPresenter.currencyListData.size > 0) {
            tvCurrencyType.text = mPresenter.currencyListData[0]
            mPresenter.selectCurrency = mPresenter.currencyListData[0]
        }
    }

    private fun setTncText(selectedAccountType: String){
        // The match ignores case, so "standard pro" also gets the _1000 terms text, and every
        // other account type name gets the general terms text.
        if(selectedAccountType.equals("Standard Pro", ignoreCase = true)){
            tvAgreement.text = getString(R.string.term_and_conditions_desc_1000)
        }else{
            tvAgreement.text = getString(R.string.term_and_conditions_desc)
        }
    }
}
