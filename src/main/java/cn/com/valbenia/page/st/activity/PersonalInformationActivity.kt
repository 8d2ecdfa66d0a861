/*
 * Shows the signed-in account's own trading profile: a header filled from the server, a checkbox
 * that toggles public signal status, and three tabs over two fragments. signalId comes from the
 * locally stored account, and each onResume asks the presenter for signal info. getSignalSuccess
 * fills the header, posts a sticky PortfolioIdEvent and writes the signal flag back to local
 * storage. The checkbox opens a confirm dialog whose action depends on that stored flag, and
 * presenter callbacks set the checkbox. Tabs swap fragments by hide and show through
 * switchFragment, which relies on mFragment having been set in initTabLayout.
 */
package cn.com.valbenia.page.st.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.view.MyCheckBox
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.page.st.contract.SignalSourceContract
import cn.com.valbenia.page.st.fragment.PortfolioIdEvent
import cn.com.valbenia.page.st.fragment.STSignalInvestedFragment
import cn.com.valbenia.page.st.fragment.StSignalSourceDataFragment
import cn.com.valbenia.page.st.model.SignalSourceModel
import cn.com.valbenia.page.st.presenter.SignalSourcePresenter
import cn.com.valbenia.signals.activity.personalInfo.PersonalInfoKt
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

class PersonalInformationActivity : BaseFrameActivity<SignalSourcePresenter, SignalSourceModel>(), SignalSourceContract.View {
    /**
     * This is the fragment currently shown in fragment_container; switchFragment hides it before
     * showing another, so it must be set before the first switch.
     */
    private var mFragment: Fragment? = null
    /**
     * Account id of the locally stored account, read once on first use; an absent id becomes an
     * empty string that is still passed to the presenter and fragments.
     */
    private val signalId by lazy { DbManager.getInstance().getStAccountInfo().accountId ?: "" }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_information)
    }

    override fun initView() {
        super.initView()
        initTabLayout()
        findViewById<TextView>(R.id.tvTitle).setText(getString(R.string.personal_information))
        findViewById<TextView>(R.id.tv_title_content).setText(getString(R.string.copy_trading_main))
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume so the header and checkbox reflect server state each time the
        // screen returns; the result arrives in getSignalSuccess.
        mPresenter.getSignalInfo(signalId)
    }

    override fun initListener() {
        super.initListener()
        findViewById<MyCheckBox>(R.id.cb_followSysSetting).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_more).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        // the own watchlist and fans, as a provider's profile (SignalSourceActivity) opens them
        findViewById<TextView>(R.id.tv_watch_list).setOnClickListener { FansAndWatchActivity.newInstance(this, 0, signalId) }
        // Type 1 is Type_fans and opens on the fans tab; the watchlist click above uses 0,
        // Type_watch.
        findViewById<TextView>(R.id.tv_fans).setOnClickListener { FansAndWatchActivity.newInstance(this, 1, signalId) }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.iv_more -> {
                openActivity(PersonalInfoKt::class.java)
            }
            R.id.cb_followSysSetting -> {
                // The stored isSignal string decides both the message and the confirm action:
                // "true" offers turning public trading off, and any other value, including "false"
                // or "null", offers turning it on.
                BaseDialog(ac)
                    .setMsg(if (DbManager.getInstance().getStAccountInfo().isSignal == "true") getString(R.string.signal_public_transaction_off) else getString(R.string.signal_public_transaction_on))
                    .setButtonListener(object : BaseDialog.CancelButtonListener() {
                        // The flag is read again at confirm time; the checkbox itself changes only
                        // through the presenter callbacks stSignalStopSuccess and
                        // initSignalProviderData.
                        override fun onConfirmButtonListener() {
                            if (DbManager.getInstance().getStAccountInfo().isSignal == "true") {
                                mPresenter.stSignalStop()
                            }else{
                                mPresenter.stSignalUpgrade()
                            }
                        }

                        override fun onCancelButtonListener() {
                        }
                    })
                    .show()
            }
            R.id.ivLeft -> {
                finish()
            }
        }
    }

    private fun initTabLayout(){
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(resources.getString(R.string.overview)))
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(resources.getString(R.string.trade_analysis)))
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(resources.getString(R.string.invested)))
        // signalInfo is set only by getSignalSuccess, so until that has arrived the fragment is
        // built with followed false and risk 0.
        val stSignFragment = StSignalSourceDataFragment.newInstance(signalId,1,signalInfo?.followed ?:false,signalInfo?.risk ?: 0)
        val stSignalInvestedFragment = STSignalInvestedFragment.newInstance()
        mFragment = stSignFragment
        // The data fragment is added and shown directly and recorded as mFragment, giving
        // switchFragment something to hide; the invested fragment is added only when its tab is
        // first chosen.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, stSignFragment).show(stSignFragment).commit()
        // The tab strip is the TabLayout's first child. The first tab gets 12dp on both sides and
        // each later tab 12dp on its right, so with three tabs the row starts with a 12dp inset
        // and every tab is followed by a 12dp gap.
        for (i in 0 until findViewById<TabLayout>(R.id.tab_layout).getTabCount()){
            // 获取 Tab 对应的 ViewGroup
            val tabGroup = findViewById<TabLayout>(R.id.tab_layout).getChildAt(0) as ViewGroup
            // 获取 Tab Item 的 View
            val tabView: View = tabGroup.getChildAt(i)
            // 获取并设置 Tab Item MarginLayoutParams
            val params = tabView.getLayoutParams() as ViewGroup.MarginLayoutParams
            if (i == 0){
                params.setMargins(ScreenUtil.dip2px(context, 12f), 0 , ScreenUtil.dip2px(context, 12f), 0)
            }else{
                params.setMargins(0, 0 , ScreenUtil.dip2px(context, 12f), 0)
            }
            tabView.requestLayout()
            // A tap on any tab resets the data fragment's scroll state with 0, whichever tab is
            // tapped.
            tabView.setOnClickListener {
                stSignFragment.setIsScrollTopOrDown(0)
            }
        }
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs 0 and 1 share one fragment, so switchFragment does nothing between them and
                // only the scrollToTopOrMiddle argument differs: true for tab 0, false for tab 1.
                when(tab?.position){
                    0 -> {
                        switchFragment(stSignFragment)
                        stSignFragment.scrollToTopOrMiddle(true)
                        findViewById<TextView>(R.id.tv_top_message).visibility = View.VISIBLE
                    }
                    1 -> {
                        switchFragment(stSignFragment)
                        stSignFragment.scrollToTopOrMiddle(false)
                        findViewById<TextView>(R.id.tv_top_message).visibility = View.VISIBLE
                    }
                    else -> {
                        // This is posted as a normal event before switching, so it reaches only
                        // subscribers already registered; its portfolio id comes from local
                        // storage, unlike the sticky one from getSignalSuccess.
                        EventBus.getDefault().post(PortfolioIdEvent(DbManager.getInstance().stAccountInfo.masterPortfolioId))
                        switchFragment(stSignalInvestedFragment)
                        findViewById<TextView>(R.id.tv_top_message).visibility = View.GONE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun switchFragment(fragment: Fragment) {
        // Choosing the fragment already shown does nothing. Otherwise the current one is hidden,
        // not removed, so its state survives, and the target is added on first use or simply
        // shown.
        if (mFragment != fragment) {
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction().hide(mFragment!!).add(R.id.fragment_container, fragment).commit()
            } else {
                supportFragmentManager.beginTransaction().hide(mFragment!!).show(fragment).commit()
            }
            mFragment = fragment
        }
    }
    /**
     * Selects tab 0 when isFirst is true and tab 1 otherwise, which runs onTabSelected. If that
     * tab is already selected, only onTabReselected fires, and it does nothing.
     */
    fun setTabLayoutPosition(isFirst: Boolean){
        if (isFirst){
            findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)?.select()
        } else{
            findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)?.select()
        }
    }

    private var signalInfo: StSignalInfoData? = null
    override fun getSignalSuccess(data: StSignalInfoData) {
        signalInfo = data
        val portfolioIdEvent: PortfolioIdEvent = PortfolioIdEvent(signalInfo?.masterPortFolioId)
        // Sticky, so EventBus holds the last portfolio id and delivers it to sticky subscribers
        // that register after this call.
        EventBus.getDefault().postSticky(portfolioIdEvent)
        Glide.with(this).load(signalInfo?.profilePictureUrl).placeholder(R.mipmap.ic_launcher).apply(RequestOptions.circleCropTransform()).into(findViewById(R.id.iv_header))
        findViewById<TextView>(R.id.tv_name).setText(signalInfo?.name)
        findViewById<TextView>(R.id.tv_fans_value).setText(signalInfo?.fans.toString())
        findViewById<TextView>(R.id.tv_watch_list_value).setText(signalInfo?.followerCount.toString())
        if (!signalInfo?.topThreeFrequentTradeProducts.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
            var textIntro = getString(R.string.specialise_in) + ":" + signalInfo?.topThreeFrequentTradeProducts //内容
            var textInfo = getString(R.string.specialise_in) //内容
            val text = SpannableString(textIntro)
            // Only the label part is bold, because the span ends at the length of the label alone.
            // With a 13-character label, indices 0 to 12 are bold and the colon and product list
            // stay regular.
            text.setSpan(StyleSpan(Typeface.BOLD), 0, textInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //加粗字体
            findViewById<TextView>(R.id.tv_content).text = text
        }else{
            findViewById<TextView>(R.id.tv_content).visibility = View.GONE
        }
        findViewById<MyCheckBox>(R.id.cb_followSysSetting).isChecked = signalInfo?.signalStatus ?: false
        // Writes "true", "false" or "null" as the stored flag, which the dialog in onClick
        // compares with "true". In this class only this callback writes it, so the stop and
        // upgrade callbacks leave it unchanged until the next successful fetch.
        DbManager.getInstance().getStAccountInfo().setIsSignal(signalInfo?.signalStatus.toString())
    }

    override fun reconnect() {
        // Posts the app-wide init marker to EventBus, then dismisses the network dialog.
        EventBus.getDefault().post(Constants.APPLICATION_INIT_DATA)
        hideNetDialog()
    }
    override fun initSignalProviderData(isInformParentFragment: Boolean) {
        findViewById<MyCheckBox>(R.id.cb_followSysSetting).isChecked = true
    }

    override fun stSignalStopSuccess() {
        findViewById<MyCheckBox>(R.id.cb_followSysSetting).isChecked = false
    }

    override fun getFanSuccess(watchOrFans: Boolean) {

    }
}
