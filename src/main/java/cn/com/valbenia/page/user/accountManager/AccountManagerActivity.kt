/*
 * Shows the user's accounts as a bottom-anchored, paged horizontal list and turns taps into
 * presenter calls. The presenter owns listData, which the adapter displays. Presenter callbacks
 * such as freshView and modifyNickNameFinish only tell the adapter to redraw. Reloads go through
 * mPresenter.getAccountFirst and are triggered by the empty-view buttons, a new intent, result
 * codes 1 and 102, the reset-success dialog and the refresh_acount_manager EventBus tag. Back and
 * outside touches are blocked, so the screen ends only when code finishes it, for example when the
 * user re-selects the current copy-trading account.
 */
package cn.com.valbenia.page.user.accountManager

import android.app.ActionBar
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.RecyclerViewLinePagerIndicator
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.ModitifyAcountNameDialog
import cn.com.valbenia.common.view.dialog.QuestionDialog
import cn.com.valbenia.common.view.dialog.TransferSuccessDialog
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideObj
import cn.com.valbenia.page.user.accountManager.bean.AcountIBDetail
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean
import cn.com.valbenia.page.user.bindEmail.BindEmailActivity
import cn.com.valbenia.page.user.demoAccountSyn.DemoSynActivity
import cn.com.valbenia.page.user.question.QuestionActivity

import com.wenld.multitypeadapter.MultiTypeAdapter
import com.wenld.multitypeadapter.wrapper.EmptyWrapper

import kotlinx.android.synthetic.main.activity_acount_manager.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountManagerActivity: BaseFrameActivity<AccountManagerPresenter,AccountManagerModel>(),AccountManagerContract.View{
    /**
     * All redraws go through this wrapper rather than the inner adapter, because the wrapper also
     * supplies the empty-state layout.
     */
    var emptyWrapper: EmptyWrapper? = null
    /**
     * Value of the is_from extra, or 0 when it is absent, handed to the common and IB account item
     * views.
     */
    var isFrom =0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme and the no-title feature are applied before setContentView, because window
        // features must be requested before content is set.
        setTheme(R.style.AccountManagerDialog)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_acount_manager)
        // Pairs with the unregister in onDestroy, so onEventBus only receives events while the
        // activity exists.
        EventBus.getDefault().register(this);
        // Full width, content height and bottom gravity make the activity sit as a sheet at the
        // bottom of the screen.
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        setFinishOnTouchOutside(false)
    }

    override fun initParam() {
        super.initParam()
        isFrom = intent?.extras?.getInt("is_from") ?: 0
    }

    override fun initView() {
        super.initView()
        // Both loads start before the adapter exists. Their results go into mPresenter.listData,
        // which the adapter is given below, and they appear once the presenter calls freshView.
        mPresenter.getAccountFirst()
        mPresenter.queryDemoAccount()
        var multiTypeAdapter = MultiTypeAdapter()
        emptyWrapper = EmptyWrapper(multiTypeAdapter)
        // Three item views share AcountTradeBean, so the class alone does not choose which view
        // binds those items.
        multiTypeAdapter.register(AcountTradeBean::class.java!!, CommonAccountManager(this, isFrom))
        multiTypeAdapter.register(AcountTradeBean::class.java!!, AccountProcessManager(this))
        multiTypeAdapter.register(BaseBean::class.java!!, AddDemoAccountManager(this))
        multiTypeAdapter.register(AcountTradeBean::class.java!!, PendingAccountManager(this))
        multiTypeAdapter.register(AcountIBDetail::class.java, IbAccountManager(this, isFrom))
        multiTypeAdapter.register(AccountOpeningGuideObj::class.java!!, AccountGuideManager(this))
        multiTypeAdapter.setItems(mPresenter.listData)
        rcyAccountList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        rcyAccountList.adapter = emptyWrapper
        // Each swipe settles on exactly one account card, and the line indicator decoration marks
        // the current page.
        val hepler = PagerSnapHelper()
        hepler.attachToRecyclerView(rcyAccountList)
        rcyAccountList.addItemDecoration(RecyclerViewLinePagerIndicator())
        // Close and refresh on the empty view both go to onClick, which reloads the first account
        // list rather than closing the screen.
        var emptyListView = LayoutInflater.from(getAc()).inflate(R.layout.layout_no_data_account, rcyAccountList, false)
        emptyListView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        emptyListView.findViewById<TextView>(R.id.tv_refresh).setOnClickListener(this)
        emptyWrapper?.setEmptyView(emptyListView)
        tvOpenAcount.setOnClickListener(this)
        tvLinkAccount.setOnClickListener(this)
        tvCopyTradingAcount.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvOpenAcount -> {
                val bundle = Bundle()
                // The same event name goes to Firebase, AppsFlyer and the base logger before the
                // live-account query starts.
                mFirebaseAnalytics.logEvent("live_button_click", bundle)
                AppsflyerEventUtil.getInstance().logEvent("live_button_click", bundle)
                logger.logEvent("live_button_click", bundle)
                queryMT4AccountType(false)
            }
            R.id.tvLinkAccount -> {
                goBind()
            }
            R.id.tvCopyTradingAcount -> {
                queryMT4AccountType(true)
                AppsFlyerBuryPoint.send("ct_open_copy_trading_account_button_click")
            }
            R.id.iv_close, R.id.tv_refresh -> {
                mPresenter.getAccountFirst()
            }

        }
    }

    /**
     * Back is consumed so the sheet cannot be dismissed with the back key; every other key keeps
     * its default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun showQuestionDialog() {
        QuestionDialog(
            this,
            object : QuestionDialog.OnStartListener {
                override fun onStart() {
                    // Request code 101 is shared with goSynDemo, and onActivityResult switches
                    // only on resultCode, so both screens reach the same branch for a given
                    // result.
                    openActivity(QuestionActivity::class.java, null, 101)

                }
            }
        ).show()
    }

    override fun freshView() {
        emptyWrapper?.notifyDataSetChanged()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mPresenter.getAccountFirst()
    }


    override fun showBindButton(isShow: Boolean) {
        tvLinkAccount.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        // When isShow is false, the link button is INVISIBLE, the copy-trading button is VISIBLE
        // if needShowOpenStBtn is set and GONE otherwise, and tvNull is GONE. When isShow is true,
        // the copy-trading button is VISIBLE or INVISIBLE, so it keeps its space, and tvNull is
        // VISIBLE.
        tvCopyTradingAcount.visibility=if(mPresenter.needShowOpenStBtn) View.VISIBLE else  if(tvLinkAccount.visibility== View.INVISIBLE) View.GONE else  View.INVISIBLE
        tvNull.visibility=if(tvLinkAccount.visibility== View.INVISIBLE) View.GONE else  View.VISIBLE
    }

    override fun selectCommonAcount(position: Int) {
        // The caller must pass the position of an AcountTradeBean in listData, or the cast throws.
        // An accountDealType of "5" sends the item to the copy-trading switch.
        var acountTradeBean=mPresenter.listData.get(position) as AcountTradeBean
        if(acountTradeBean.accountDealType=="5"){
            selectSocialTradingAccount(acountTradeBean)
        }else{
            mPresenter.selectCommonAcount(acountTradeBean)
        }
    }

    override fun showModifyNameDialog(position: Int) {
        ModitifyAcountNameDialog(this).setOnSelectListener(object : ModitifyAcountNameDialog.OnModitifyConfirmListener {
            override fun onModitifyConfirm(moditifyName: String) {
                // The position is looked up again only when the user confirms, so it must still
                // point at the same AcountTradeBean. modifyNickNameFinish then redraws just that
                // position.
                mPresenter.modifyNickName(mPresenter.listData.get(position) as AcountTradeBean,moditifyName, position)
            }
        }).show()
    }

    override fun modifyNickNameFinish(position: Int) {
        emptyWrapper!!.notifyItemChanged(position)
    }

    override fun selectRakebackAcount(position: Int) {
        mPresenter.selectRakebackAcount(mPresenter.listData.get(position) as AcountIBDetail)
    }

    /**
     * The copy-trading path goes straight to queryStAccountType. The live path goes on only when
     * ClickUtil.isFastClick() returns true, and it then always passes false.
     */
    fun queryMT4AccountType(isOpenStAccount: Boolean) {
        if (isOpenStAccount){
            mPresenter!!.queryStAccountType()
        }else{
            if  (ClickUtil.isFastClick()){
                mPresenter!!.queryMT4AccountType(isOpenStAccount)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted before unregistering, so other subscribers receive it as this screen closes.
        EventBus.getDefault().post(Constants.ACCOUNT_ERROR_STATE_INIT);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can call the presenter and views directly; every other String
     * tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        if (tag=="refresh_acount_manager") {
            mPresenter.getAccountFirst()
        }
    }

    fun resetDemoAcount(acountCd: String) {
        BaseDialog(this, Gravity.BOTTOM).setMsg(resources.getString(R.string.do_you_want_account)).setConfirmStr(getString(R.string.yes)).setCancelStr(getString(R.string.no_other)).setButtonListener(object : BaseDialog.OnDialogButtonListener {
            override fun onConfirm() {
                mPresenter.resetDemoAccount(acountCd)
            }
        }).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dispatches on resultCode, not requestCode. SUBMIT_SUCCESS sets the presenter's
        // isAppraisal flag, while 1 and 102 reload the first account list.
        when (resultCode) {
            Constants.SUBMIT_SUCCESS -> {
                for (item in mPresenter.listData) {
                    mPresenter.isAppraisal = true
                }
            }
            1 -> {
                mPresenter.getAccountFirst()
            }
            102 -> {
                mPresenter.getAccountFirst()

            }
        }
    }

    override fun showDemoDialog() {
            TransferSuccessDialog(
                this,
                getString(R.string.reset_successfully),
                getString(R.string.you_can_now_account),
                object : TransferSuccessDialog.OnConfirmListener {
                    override fun onConfirm() {
                        mPresenter.getAccountFirst()
                    }
                },false
            ).show()
    }

    override fun onAddDemoAccount() {
        mPresenter.addDemoAccount()
    }

    override fun goBind() {
        openActivity(BindEmailActivity::class.java)
    }
    override fun goSynDemo() {
        openActivity(DemoSynActivity::class.java,null,101)
    }

    override fun selectSocialTradingAccount(stData: AcountTradeBean) {
        // Choosing the copy-trading account that is already current just closes the sheet; any
        // other account is switched by the presenter.
        if(stData.acountCd==mPresenter.currentAccountCd){
            finish()
        }else{
            mPresenter. selectSocialTradingAccount(stData)
        }
    }

    override fun showGuidangDialog() {
        BaseDialog(this, Gravity.BOTTOM).setMsg(resources.getString(R.string.This_account_has_service)).setConfirmStr(resources.getString(R.string.contact_customer_service)).singleButton(true).showDeleteButton().setButtonListener(object : BaseDialog.OnDialogButtonListener {
            override fun onConfirm() {
                CustomServiceKt.toChatting(getAc())
            }
        }).show()
    }

    override fun reStartApp() {
        // Relaunches the app's launcher entry with FLAG_ACTIVITY_CLEAR_TOP and an
        // isSwitchAccount=true extra, which marks the launch as coming from an account switch.
        val intent = packageManager.getLaunchIntentForPackage(application.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        var bundle=Bundle()
        bundle.putBoolean("isSwitchAccount",true)
        intent?.putExtras(bundle)
        startActivity(intent)
    }

}
