/*
 * Shows an IB screen with two fragment tabs, clients and rebates, in a ViewPager, set up from
 * intent extras. initParam reads the extras and fills fragmentList, and initData then builds the
 * adapter and tabs and chooses the account. In "my" mode, getAccountList fetches the transfer
 * accounts, keeps those of type "3" and picks one. refreshAccount then passes the chosen account
 * code to both fragments and runs their presenter queries. In any other mode the account row is
 * hidden and the passed mt4AccountId is used directly.
 */
package cn.com.valbenia.profile.activity.iBLevel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.CommonListDialog
import com.google.android.material.tabs.TabLayout
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.profile.fragment.iBLevelClients.IBLevelClientsFragmentKt
import cn.com.valbenia.profile.fragment.iBLevelRebates.IBLevelRebatesFragmentKt

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_iblevel.*

class IBLevelKt : BaseActivity() {

    //tabLayou ViewPager
    private var basePagerAdapter : BasePagerAdapter? = null
    // The order here is the page order: index 0 is the clients fragment and index 1 the rebates
    // fragment, which matches the tab titles set for positions 0 and 1 in initData.
    var fragmentList: ArrayList<Fragment> = ArrayList()
    private var ibLevelClientsFragment : IBLevelClientsFragmentKt = IBLevelClientsFragmentKt()
    private var ibLevelRebatesFragment : IBLevelRebatesFragmentKt = IBLevelRebatesFragmentKt()

    // Falls back to "my" when the extra is missing; any other value is treated as viewing another
    // user's data.
    var sourceType: String = ""
    private var titleName: String = ""
    var email: String = ""
    var mt4AccountId: String = ""

    // 列表数据
    var accountListData: List<TransferAcountInfo>? = null
    // 选中的账号
    var selectedAccountCd: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_iblevel)
    }

    // initData builds the pager adapter from fragmentList, so both fragments must be added here
    // before that.
    override fun initParam() {
        super.initParam()
        fragmentList.add(ibLevelClientsFragment)
        fragmentList.add(ibLevelRebatesFragment)

        sourceType = intent.extras?.getString("sourceType") ?: "my"
        titleName = intent.extras?.getString("name") ?: ""
        email = intent.extras?.getString("email") ?: ""
        mt4AccountId = intent.extras?.getString("mt4AccountId") ?: ""
    }

    // The account row is visible only in "my" mode, so the account picker can only be opened
    // there.
    override fun initView() {
        super.initView()
        val isMyPage = "my" == sourceType
        if (isMyPage) {
            ll_Account.visibility = View.VISIBLE
        } else {
            ll_Account.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()

        val isMyPage = "my" == sourceType
        //设置Title
        tvTitle.text = if (isMyPage) resources.getString(R.string.ib_management) else titleName

        //Adapter
        basePagerAdapter = BasePagerAdapter(supportFragmentManager, fragmentList)
        viewPager.adapter = basePagerAdapter

        //TabLayou设置Tab名称
        tabLayout.addTab(
            tabLayout.newTab().setText(
                if (isMyPage) resources.getString(R.string.my_clients) else resources.getString(
                    R.string.their_clients
                )
            )
        )
        tabLayout.addTab(
            tabLayout.newTab().setText(
                if (isMyPage) resources.getString(R.string.my_rebates) else resources.getString(
                    R.string.their_rebates
                )
            )
        )

        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter, so
        // the titles are set again on the next two lines.
        tabLayout.setupWithViewPager(viewPager)//关联起来
        tabLayout.getTabAt(0)!!.setText(if (isMyPage) resources.getString(R.string.my_clients) else resources.getString(R.string.their_clients)) //对TabLayou的Tab属性进行设置
        tabLayout.getTabAt(1)!!.setText(if (isMyPage) resources.getString(R.string.my_rebates) else resources.getString(R.string.their_rebates)) //对TabLayou的Tab属性进行设置

        //设置tabLayout间距
        for (i in 0 until tabLayout.tabCount) {
            // The TabLayout's first child is the strip that holds the tab views; each tab view
            // gets a right margin of ScreenUtil.dip2px(context, 12f).
            val tab = tabLayout.getChildAt(0) as ViewGroup
            val tabView = tab.getChildAt(i)
            val layoutParams =
                tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, ScreenUtil.dip2px(context, 12f), 0)
            tabView.requestLayout()
        }


        //是否需要选择账户
        val accountCd = DbManager.getInstance().userInfo.accountCd
        // Starts from the stored user's accountCd. In other-user mode it is replaced by
        // mt4AccountId; in "my" mode it is sent with the list request and may be replaced by the
        // response.
        selectedAccountCd = accountCd
        if (!isMyPage) {
            selectedAccountCd = mt4AccountId
        } else {
            getAccountList()
        }
        // Shows mt4AccountId at first; in "my" mode refreshAccount later overwrites it with the
        // selected code.
        tv_Account.text = mt4AccountId

        //set data
        val bundle = Bundle().apply {
            putString("sourceType", sourceType)
            putString("email", email)
            putString("mt4AccountId", mt4AccountId)
        }
        // Both fragments receive the same Bundle instance.
        ibLevelClientsFragment.setArguments(bundle)
        ibLevelRebatesFragment.setArguments(bundle)
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        ll_Account.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)

        when(view?.id) {
            R.id.ivLeft -> { // back
                finish()
            }
            R.id.ll_Account -> { // 选择账户
                val currentSelect:String = tv_Account.text.toString()
                // While the list has not loaded, or if the request failed, tapping the row does
                // nothing.
                if (accountListData != null) {
                    CommonListDialog(this, currentSelect)
                        .setCommonData(accountListData!!)
                        .setOnSelectListener(object : CommonListDialog.OnSelectListener {
                            override fun onSelect(select: Any) {
                            }

                            override fun onClickOkayBtn(select: Any) {
                                // 网络请求成功 选中的以选中为准
                                if (select is TransferAcountInfo) {
                                    // The chosen entry's code becomes the selected account, and
                                    // refreshAccount re-queries both fragments with it.
                                    selectedAccountCd = select.code ?: ""
                                    refreshAccount()
                                }
                            }

                        })
                        .show()
                }
            }
        }
    }

    /**
     * get account list
     */
    fun getAccountList() {
        // The dialog opened here is closed in onNext or onError.
        showNetDialog()
        val userInfo = DbManager.getInstance().userInfo
        val region = HashMap<String, String>()
        region["token"] = userInfo.loginToken
        region["loginUserId"] = userInfo.userId
        // At this point selectedAccountCd still holds the stored accountCd set in initData.
        region["mt4AccountId"] = selectedAccountCd

        val observable =
            RetrofitHelper.getHttpService().getTransferAcountList(region)
        HttpUtils.loadData(observable, object :
            BaseObserver<TransferAcountListBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                rxManager.add(d)
            }

            override fun onNext(transferAcountListBean: TransferAcountListBean?) {
                // Only "V00000" counts as success; any other code shows msgInfo as a toast and
                // leaves accountListData unchanged.
                if (transferAcountListBean?.resultCode == "V00000") {
                    //筛选 IB 账户
                    accountListData = transferAcountListBean.data?.obj?.fromMT4AccountList?.filter {
                        it.mt4AccountType == "3"
                    }

                    // With no matching account, the screen reports the account as archived and
                    // closes; the early return skips the hideNetDialog below, so the dialog is
                    // hidden here first.
                    if (accountListData == null || accountListData!!.isEmpty()) {
                        hideNetDialog()
                        showAccountArchived()
                        return
                    }
                    // If mt4State is not "4", the first filtered account wins, e.g. codes
                    // ["1001","1002"] select "1001". If it is "4", the stored accountCd is kept.
                    if (DbManager.getInstance().userInfo.mt4State != "4") {
                        selectedAccountCd = accountListData?.firstOrNull()?.code ?: ""
                    }

                    tv_Account.text = selectedAccountCd
                    refreshAccount()
                } else {
                    ToastUtils.showToast(transferAcountListBean?.msgInfo)
                }

                // Reached on both result branches, so the loading dialog opened in getAccountList
                // is always closed after a response; onError closes it when the request fails.
                hideNetDialog()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                hideNetDialog()
            }
        })

    }

    /**
     * 刷新账户
     */
    fun refreshAccount() {
        // Stops on an empty code, which would otherwise reach selectedAccountCd.toInt() and throw
        // NumberFormatException.
        if (TextUtils.isEmpty(selectedAccountCd)) {
            return
        }

        tv_Account.text = selectedAccountCd
        val userInfo = DbManager.getInstance().userInfo
        val isMyPage = "my" == sourceType
        val bundle = Bundle().apply {
            putString("sourceType", sourceType)
            putString("email", email)
            putString("mt4AccountId", selectedAccountCd)
        }
        // Each fragment gets the new bundle with selectedAccountCd before its presenter query
        // runs.
        ibLevelClientsFragment.updateArguments(bundle)

        // 1. IB Level Clients
        //查询不同层级的用户
        val level = 1
        // The clients query passes level 1; the rebates query below passes 3. Both pass the
        // literal 1, 20 and 0, and an empty email in "my" mode or the passed email otherwise.
        ibLevelClientsFragment.mPresenter.queryIBLevelUsers(
            userInfo.loginToken ?: "",
            level,
            selectedAccountCd.toInt(), 1, 20,
            if (isMyPage) "" else email,
            0
        )

        // 2. IB Level Rebates
        ibLevelRebatesFragment.updateArguments(bundle)
        ibLevelRebatesFragment.mPresenter.queryIBLevelUsers(
            userInfo.loginToken ?: "",
            3,
            selectedAccountCd.toInt(), 1, 20,
            if (isMyPage) "" else email,
            0
        )
    }

    /**
     * 账号归档，退出当前页
     */
    fun showAccountArchived() {
        // The toast is shown before finish() closes the activity.
        ToastUtils.showToast(getString(R.string.your_rebate_account_archived))
        finish()
    }
}
