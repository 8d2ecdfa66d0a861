/*
 * Drives the profile screen: it fills a header card with account or IB figures, a banner, an event
 * icon and an account-opening prompt, and routes taps on them to other activities or to the
 * presenter. Server data arrives from ProfilePresenter through the ProfileContract.View callbacks
 * such as refreshViewData and refreshIbViewData. The open-order counters are recomputed from
 * TradeDataUtils by a once-a-second loop that runs on MyHandler message 9. EventBus string tags,
 * delivered on the main thread, restart that loop, reload data after account changes and set flags
 * like initState that change what the loop shows. Two ProfileItemFragment pages in a ViewPager
 * show the presenter's statistics and function lists and send item taps back through
 * skipFunctionPage, while the presenter's isIBUser flag decides whether the header shows IB
 * commission data or trading data.
 */
package cn.com.valbenia.profile

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.ObservableScrollView
import cn.com.valbenia.common.view.ViewPagerForScollView
import com.google.android.material.tabs.TabLayout
import cn.com.valbenia.home.banner.GlideImageLoader
import cn.com.valbenia.page.coupon.couponManager.CouponManagerActivity
import cn.com.valbenia.page.deposit.DepositActivity
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.valbenia.page.setting.SettingActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.profile.activity.ChartsActivity
import cn.com.valbenia.profile.activity.accountSummary.AccountSummaryKt
import cn.com.valbenia.profile.activity.commissionManage.CommissionManageActivity
import cn.com.valbenia.profile.activity.iBClients.IBClientsActivity
import cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivity
import cn.com.valbenia.profile.activity.iBEquity.IBEquityKt
import cn.com.valbenia.profile.activity.iBLevel.IBLevelKt
import cn.com.valbenia.profile.activity.invitations.InvitationsActivity
import cn.com.valbenia.profile.adapter.ProfileFunctionRecyclerAdapter
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.profile.bean.IbAccountHomeData
import cn.com.valbenia.profile.fragment.StatisticsAndFunction.ProfileItemFragment
import cn.com.valbenia.profile.model.ProfileModel
import cn.com.valbenia.profile.presenter.ProfilePresenter
import cn.com.valbenia.signals.activity.personalInfo.PersonalInfoKt

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ProfileContract

/**
 *  个人中心
 */
class ProfileFragment : BaseFrameFragment<ProfilePresenter,ProfileModel>(), ProfileContract.View{
    /**
     * While true, updateOrderInfo shows "- -" placeholders instead of order figures and keeps
     * retrying; onEventBus sets it on Constants.APPLICATION_INIT_DATA and clears it on
     * Constants.APPLICATION_DISCONNECTED_DATA.
     */
    private var initState:Boolean = false
    /**
     * Holds the two ProfileItemFragment pages built in initTabLayout; refreshAdapter casts every
     * entry to ProfileItemFragment, so only that type may be added.
     */
    private var fragmentList: MutableList<Fragment> = arrayListOf()

    /**
     * Runs the order-info polling loop: each message 9 calls updateOrderInfo, which may post the
     * next one a second later. Every place that restarts the loop first removes pending messages,
     * so at most one loop is active.
     */
    private val mHandler = MyHandler(this)
    /**
     * Holds the fragment only through a WeakReference, so a pending delayed message does not keep
     * a destroyed fragment in memory.
     */
    class MyHandler(fragment: ProfileFragment) : Handler() {
        private var mFragmentReference: WeakReference<ProfileFragment?>? = null
        init {
            mFragmentReference = WeakReference(fragment)
        }
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fragment = mFragmentReference?.get()
            when (msg.what) {
                // Message 9 is the only code handled; once the reference is cleared the message
                // does nothing and the loop ends.
                9 -> if (fragment != null) {
                    fragment.updateOrderInfo()
                }
            }
        }
    }

    //初始化参数
    override fun initParam() {
        super.initParam()
        // Registers before the presenter loads anything, so tags posted during startup are not
        // missed; onDestroy unregisters the same instance.
        EventBus.getDefault().register(this);
        mPresenter.initFunctionData()
    }

    /**
     * Inflates with a null root, so the container passed in is ignored and the root view's layout
     * attributes are not resolved against it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = View.inflate(context, R.layout.fragment_profile, null)

    /**
     *  功能点击监听
     */
    private var itemClickListener = object : ProfileFunctionRecyclerAdapter.OnItemClickListener {
        // Both tab pages share this listener, so a tap in either list ends in skipFunctionPage
        // with that item's flag.
        override fun onItemClick(skipFlag: Int) {
            skipFunctionPage(skipFlag)
        }
    }

    //初始化View
    override fun initView() {
        super.initView()

        // Sizes both spacer views to the status-bar height, so the content below them starts under
        // the system bar.
        requireView().findViewById<View>(R.id.parentStatusBarView).layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.getStatusHeight(VauApplication.appContext)
        )
        // mutate() gives this view its own drawable state, so the zero alpha makes only this
        // spacer transparent and leaves other views that use the same background resource
        // unchanged.
        requireView().findViewById<View>(R.id.parentStatusBarView).background.mutate().alpha = 0


        requireView().findViewById<View>(R.id.childStatusBarView).layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getStatusHeight(VauApplication.appContext)
            )
        // Restores the unread-message icon from the persisted red_point_state flag, which defaults
        // to false; onEventBus later switches the icon on show_red_point and hidder_red_point.
        requireView().findViewById<ImageView>(R.id.ivMsg)
            .setImageResource(
                if (SPUtil.getData(
                        VauApplication.appContext,
                        "red_point_state",
                        false
                    ) as Boolean
                ) R.mipmap.pu_quotes_msg_unread else R.mipmap.pu_quotes_msg
            )
        // Only pull-to-refresh is used; its listener in initListener calls accountHome.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(false)
        // With a null bean only the labels are set; the account-type icon, the tvBtn text and
        // netBean.openType stay unset until refreshViewData passes real data.
        initUserStateView(null)
        requireView().findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner).setAdapter(GlideImageLoader())
        requireView().findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner).setIndicatorGravity(6)
        // Both header images first load the picture cached in the local database; refreshViewData
        // later reloads civHeader from the server data.
        Glide.with(requireContext())
            .load(DbManager.getInstance().userInfo.userPic ?: "")
            .placeholder(R.mipmap.default_head_image).into(requireView().findViewById<CircleImageView>(R.id.civHeader))
        Glide.with(requireContext())
            .load(DbManager.getInstance().userInfo.userPic ?: "").into(requireView().findViewById<ImageView>(R.id.ivHeader))
        initTabLayout()
    }

    /**
     * Starts the event-image and home-data queries; their results come back asynchronously through
     * the View callbacks below.
     */
    override fun initData() {
        super.initData()
        mPresenter.mainEventImgQuery()
        mPresenter.queryMyHome(true)
    }

    /**
     * The icon filled here is the one onClick uses to open mPresenter.eventOpenBean, and the one
     * the scroll listener slides aside.
     */
    override fun showEventNet(imgEventUrl:String){
        Glide.with(requireContext())
            .load(imgEventUrl)
            .into(requireView().findViewById(R.id.ivEventNet))
    }

    /**
     * Ends both the loading dialog and the pull-to-refresh animation; the refresh indicator closes
     * after an 800 ms delay rather than at once.
     */
    override fun finishRefresh(){
        hideNetDialog()
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh(800)
    }

    /**
     * Every tap target below uses the fragment as its listener, so all of them meet in onClick's
     * when on the view id.
     */
    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.ivMsg).setOnClickListener(
            this
        )
        requireView().findViewById<ImageView>(R.id.ivEventNet).setOnClickListener(
            this
        )
        requireView().findViewById<CircleImageView>(R.id.civHeader).setOnClickListener(
            this
        )
        requireView().findViewById<ImageView>(R.id.ivFaceBook).setOnClickListener(
            this
        )
        requireView().findViewById<TextView>(R.id.tvNickName).setOnClickListener(
            this
        )
        requireView().findViewById<TextView>(R.id.tvName).setOnClickListener(
            this
        )
        requireView().findViewById<TextView>(R.id.tvFundAmount).setOnClickListener(
            this
        )
        requireView().findViewById<TextView>(R.id.tvFundTitle).setOnClickListener(
            this
        )
        requireView().findViewById<ImageView>(R.id.ivFundVisiable).setOnClickListener(
            this
        )
        requireView().findViewById<ConstraintLayout>(R.id.cl_account).setOnClickListener(
            this
        )
        requireView().findViewById<RelativeLayout>(R.id.rl_left).setOnClickListener(
            this
        )
        requireView().findViewById<RelativeLayout>(R.id.rl_mid).setOnClickListener(
            this
        )
        requireView().findViewById<RelativeLayout>(R.id.rl_right).setOnClickListener(
            this
        )
        requireView().findViewById<TextView>(R.id.tvBtn).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivAccountManagement).setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.ivFundManagement).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAmount).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvFundManagement).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvIbAccountManagement).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivIbShowAmount).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvIbAmount).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivIbAmount).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvIbCommissions).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvIbManagement).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tvOpenAccountSubmit).setOnClickListener(this)

        // The click position indexes mPresenter.bannerList, while the banner displays
        // bannerPicList, so the two lists must keep the same order and length. Each entry is cast
        // to ProfileAdvertData to get its jump target.
        requireView().findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner)?.setOnBannerListener { _, position ->
            OpenStartUtils.openActivity(
                VauApplication.appContext,
                (mPresenter.bannerList[position] as AccountHomeData.ProfileAdvertData).appJumpDefModel
            )
        }
        // Pulling down reloads through accountHome; finishRefresh is what stops the spinner
        // afterwards.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            mPresenter.accountHome()
        }

        requireView().findViewById<ObservableScrollView>(R.id.mScrollView).setOnScrollListener(object :
            ObservableScrollView.OnScrollListener {
            // Only scroll state changes matter here; position changes are ignored.
            override fun onScroll(
                view: ObservableScrollView?,
                isTouchScroll: Boolean,
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int
            ) {
            }

            override fun onScrollStateChanged(view: ObservableScrollView?, scrollState: Int) {
                // 停止滚动时显示活动图标，触摸滚动时将其移出屏幕
                if (0 == scrollState) {
                    requireView().findViewById<ImageView>(R.id.ivEventNet).animate()
                        .translationX(0f)
                } else if (1 == scrollState) {
                    // The offset is the icon's own width plus 10 dp converted by
                    // ScreenUtil.dip2px: if that conversion gives 30 px and the icon is 150 px
                    // wide, the icon moves 180 px to the right.
                    requireView().findViewById<ImageView>(R.id.ivEventNet).animate()
                        .translationX(
                            ScreenUtil.dip2px(
                                VauApplication.appContext,
                                10f
                            ) + requireView().findViewById<ImageView>(R.id.ivEventNet).width.toFloat()
                        )
                }
            }
        })

    }

    //初始化TabLayout
    private fun initTabLayout() {
        // setupWithViewPager below rebuilds the tabs from the adapter and drops the ones added
        // here, which is why both titles are set again after it.
        requireView().findViewById<TabLayout>(R.id.mTabLayout).addTab(
            requireView().findViewById<TabLayout>(R.id.mTabLayout).newTab().setText(resources.getString(R.string.my_statistics))
        )
        requireView().findViewById<TabLayout>(R.id.mTabLayout).addTab(
            requireView().findViewById<TabLayout>(R.id.mTabLayout).newTab().setText(resources.getString(R.string.my_function))
        )

        // Page 0 gets the statistics list and page 1 the function list, each with the shared click
        // listener; refreshAdapter is how later list changes are redrawn.
        fragmentList.add(
            ProfileItemFragment(
                mPresenter.statisticsDataList,
                itemClickListener
            )
        )
        fragmentList.add(
            ProfileItemFragment(
                mPresenter.functionDataList,
                itemClickListener
            )
        )
        // The adapter uses childFragmentManager, so both pages live inside this fragment's
        // lifecycle.
        requireView().findViewById<ViewPagerForScollView>(R.id.mViewPager).adapter = BasePagerAdapter(
            childFragmentManager,
            fragmentList
        )
        // An offscreen limit equal to the page count keeps both pages alive, so refreshAdapter can
        // reach each one even when it is not shown.
        requireView().findViewById<ViewPagerForScollView>(R.id.mViewPager).setOffscreenPageLimit(fragmentList.size)
        requireView().findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(
            requireView().findViewById(R.id.mViewPager)
        )
        requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(0)
            ?.setText(resources.getString(R.string.my_statistics))
        requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(1)
            ?.setText(resources.getString(R.string.my_function))
    }

    //刷新IBView数据
    override fun refreshIbViewData(dataBean : IbAccountHomeData.Obj){
        // Non-IB users get their header figures from updateOrderInfo instead, so this callback
        // leaves their views untouched.
        if (!mPresenter.isIBUser) {
            return
        }

        // Shortens large deposit totals: above one million it divides by 1000000 and appends M,
        // above one thousand it divides by 1000 and appends K, each formatted by DataUtil to two
        // decimals. The tests are strict, so 2500000 becomes 2.5 with M, 1000000 itself takes the
        // K branch and shows 1000 with K, and 1000 stays as sent.
        var depositCount = dataBean.depositCount
        if (StringToNumberUtil.StringToDouble(depositCount)>1000000){
            depositCount = DataUtil.format(MathUtils.div(depositCount,"1000000",2),2,true)+"M"
        }else if (StringToNumberUtil.StringToDouble(depositCount)>1000){
            depositCount = DataUtil.format(MathUtils.div(depositCount,"1000",2),2,true)+"K"
        }


        // The headline amount comes from netBean's commission, not from dataBean; dataBean only
        // fills the three counters.
        requireView().findViewById<TextView>(R.id.tvFundAmount).text = mPresenter.netBean.ibCommission
        requireView().findViewById<TextView>(R.id.tvFundUnit).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFundUnit).text = mPresenter.currency
        requireView().findViewById<TextView>(R.id.tvLeftNum).text = depositCount
        requireView().findViewById<TextView>(R.id.tvMidNum).text = dataBean.userCountActive
        requireView().findViewById<TextView>(R.id.tvRightNum).text = dataBean.userCountSilent
        // Redraws both tab pages from the presenter's current lists.
        refreshAdapter()
    }

    //刷新IB佣金
    override fun refreshIbComsion(){
        // Updates only the commission amount and its currency; the counters stay as they are.
        if (!mPresenter.isIBUser) {
            return
        }
        requireView().findViewById<TextView>(R.id.tvFundAmount).text = mPresenter.netBean.ibCommission
        requireView().findViewById<TextView>(R.id.tvFundUnit).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFundUnit).text = mPresenter.currency
    }

    //刷新数据
    override fun refreshViewData(objData : AccountHomeData.Obj){
        val userinfo = objData.myHome
        // isReadDiagram is true only for the string "2". It picks the third argument of
        // updateFunctionData: 0 when read and 2 otherwise, and skipFunctionPage case 3 makes the
        // same call with 0 once that page is opened.
        val isReadDiagram = "2" == userinfo?.isReadDiagram
        mPresenter.updateFunctionData(
            1,
            3,
            if (isReadDiagram) 0 else 2
        )
        // The account state is read from the locally stored user, not from objData.
        var mt4State = DbManager.getInstance().userInfo.mt4State
        Glide.with(requireContext())
            .load(userinfo?.pic)
            .into(requireView().findViewById<CircleImageView>(R.id.civHeader))
        // A facebookeStatus of "1" picks pu_unfacebook; any other value, null included, picks
        // pu_facebook.
        Glide.with(requireContext())
            .load(if ("1" == userinfo?.facebookeStatus) R.mipmap.pu_unfacebook else R.mipmap.pu_facebook)
            .into(requireView().findViewById<ImageView>(R.id.ivFaceBook))
        // An empty or missing real name hides tvName instead of showing blank text.
        if (TextUtils.isEmpty(userinfo?.userRealName)) {
            requireView().findViewById<View>(R.id.tvName).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.tvName).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvName).text = userinfo?.userRealName.toString()
        }
        requireView().findViewById<TextView>(R.id.tvNickName).text = userinfo?.userNickName
        requireView().findViewById<TextView>(R.id.tvFundUnit).text = mPresenter.currency
        // The discount icon is shown only when the stored mt4State is "2"; its image is loaded
        // from objData.discountIcon in either case.
        if ("2" == mt4State) {
            requireView().findViewById<View>(R.id.ivEvent).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.ivEvent).visibility = View.GONE
        }
        Glide.with(requireContext())
            .load(objData.discountIcon)
            .into(requireView().findViewById<ImageView>(R.id.ivEvent))
        // An empty picture list hides the whole banner card; otherwise the banner gets the list
        // and is restarted.
        if (mPresenter.bannerPicList.size == 0) {
            requireView().findViewById<View>(R.id.cv_banner).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.cv_banner).visibility = View.VISIBLE
            requireView().findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner).setDatas(mPresenter.bannerPicList)
            requireView().findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner).start()
        }
        // Passing the home data here sets the account-type icon, the tvBtn text and
        // netBean.openType, which onClick reads for tvBtn.
        initUserStateView(userinfo)
        requireView().findViewById<TextView>(R.id.tvAccountNo).text = userinfo?.mt4AccountId.toString()
        refreshAdapter()
        // The account-opening prompt is rebuilt on every refresh from the presenter's
        // accountApplyPushBean.
        initOpenAccountView()
    }

    //初始化开户提示View
    override fun initOpenAccountView(){
        // Hides the prompt first, so it stays hidden for any status outside 1, 2, 3, 6, 7, 8 and
        // 10; a missing bean counts as -1 and also leaves it hidden.
        if (requireView().findViewById<View>(R.id.openAccountCons).visibility != View.GONE) {
            requireView().findViewById<View>(R.id.openAccountCons).visibility = View.GONE
        }
        var status = mPresenter.accountApplyPushBean?.status ?: -1
        if (status != 1 && status != 2 && status != 3 && status != 6 && status != 7 && status != 8 && status != 10) {
            return
        }
        requireView().findViewById<View>(R.id.openAccountCons).visibility = View.VISIBLE
        var title = ""
        var info = ""
        var submit = ""
        // Each handled status picks a title, a message and a button label; statuses 2, 6, 7 and 8
        // share one text set that carries a remaining-time estimate.
        when (status) {
            1 -> {
                title = ac.getString(R.string.information_for_account_not_correct)
                info = ac.getString(R.string.please_modify_account_opening_details)
                submit = ac.getString(R.string.modify_profile)
            }
            2, 6, 7, 8 -> {
                title = ac.getString(R.string.finalise_account_details)
                var estimated = ac.getString(R.string.estimated_x_minutes_remaining)
                var step = 2

                // accountStep sets the number placed in the remaining-minutes text: "2", "2-1" and
                // "1-2" give 3; "5", "5-2", "5-3" and "5-4" give 1; any other value or null gives
                // 2. For example, accountStep "5-3" yields String.format(estimated, 1).
                val accountStep = mPresenter.accountApplyPushBean?.accountStep
                if (accountStep != null) {
                    step = when (accountStep) {
                        "2" -> 3
                        "2-1" -> 3
                        "1-2" -> 3
                        "5" -> 1
                        "5-2" -> 1
                        "5-3" -> 1
                        "5-4" -> 1
                        else -> {
                            2
                        }
                    }
                }

                info = String.format(estimated, step)
                submit = ac.getString(R.string.complete)
            }
            3 -> {
                title = ac.getString(R.string.finalise_address_details)
                info = ac.getString(R.string.withdrawal_request_will_required_documents)
                submit = ac.getString(R.string.complete)
            }
            10 -> {
                title = ac.getString(R.string.incorrect_id)
                info = ac.getString(R.string.invalid_id)
                submit = ac.getString(R.string.modify_profile)
            }
        }
        requireView().findViewById<TextView>(R.id.tvOpenAccountTitle).text = title
        requireView().findViewById<TextView>(R.id.tvOpenAccountInfo).text = info
        requireView().findViewById<TextView>(R.id.tvOpenAccountSubmit).text = submit
    }

    /**
     *  隐藏开户view
     */
    override fun hideOpenAccountConsView(){
        // Called by onEventBus for hide_open_account_view; initOpenAccountView shows the prompt
        // again on the next refresh if the status still calls for it.
        requireView().findViewById<View>(R.id.openAccountCons).visibility = View.GONE
    }

    /**
     *  跳转功能页面
     */
    private fun skipFunctionPage(skipFlag: Int) {
        // Flags come from taps in either tab page, and a flag with no branch is ignored. Flags 1,
        // 2, 3 and 12 to 16 open fixed pages, while 11 opens whatever mPresenter.zxingPushBean
        // points to.
        when (skipFlag) {
            1 -> {
                openActivity(ChartsActivity::class.java)
            }

            2 -> {
                openActivity(AccountSummaryKt::class.java)
            }

            3 -> {
                val bundle = Bundle()
                bundle.putInt("tradeType", 5)
                openActivity(HtmlActivity::class.java, bundle)
                // After opening the page, flag 3 marks its function entry with 0, the value
                // refreshViewData uses once isReadDiagram is "2", and redraws at once so the
                // change shows before the next server refresh.
                mPresenter.updateFunctionData(
                    1,
                    3,
                    0
                )
                refreshAdapter()
            }

            11 -> {
                OpenStartUtils.openActivity(VauApplication.appContext, mPresenter.zxingPushBean)
            }
            12 -> {
                val bundle = Bundle()
                // Both extras are passed as strings, not ints.
                bundle.putString("ibStatus", "2")
                bundle.putString("isIBLink", "2")
                openActivity(InvitationsActivity::class.java, bundle)
            }

            13 -> {
                openActivity(CouponManagerActivity::class.java)
            }
            14 ->{
                openActivity(CustomServiceKt::class.java)
            }
            15 -> {
                openActivity(SettingActivity::class.java)
            }
            16 ->{
                openActivity(IBLevelKt::class.java)
            }

        }
    }

    /**
     *  初始化界面用户状态
     */
    private fun initUserStateView(bean: AccountHomeData.MyHome?) {
        // Reads the stored mt4State, not bean, to choose between the IB layout ("4") and the
        // trading layout.
        val userInfo = DbManager.getInstance().userInfo
        if ("4" == userInfo.mt4State) {//ib
            // The IB branch sets commission and client labels but never touches netBean.openType,
            // because tvBtn for IB users always opens IBCommissionActivity.
            requireView().findViewById<TextView>(R.id.tvFundTitle).text = resources.getString(R.string.equity_ib)
            requireView().findViewById<ImageView>(R.id.ivAccountType).setImageResource(R.mipmap.pu_rebate)
            requireView().findViewById<TextView>(R.id.tvLeftTitle).text = resources.getString(R.string.unpaid_commission)
            requireView().findViewById<TextView>(R.id.tvMidTitle).text = resources.getString(R.string.active_n_clients)
            requireView().findViewById<TextView>(R.id.tvRightTitle).text = resources.getString(R.string.inactive_n_clients)
            requireView().findViewById<TextView>(R.id.tvBtn).text = resources.getString(R.string.my_commission)

        } else {
            requireView().findViewById<TextView>(R.id.tvFundTitle).text = resources.getString(R.string.manage_Funds)
            // With a bean, three cases set openType for tvBtn: stored state "3" with accountType 2
            // gives 2 (switch account), "3" with any other accountType gives 1 (open live
            // account), and any other state gives 0 (deposit). For example, state "1" shows the
            // live icon and sets openType to 0.
            if (bean != null) {
                if ("3" == userInfo.mt4State) {//模拟用户
                    if (bean.accountType == 2) {
                        requireView().findViewById<ImageView>(R.id.ivAccountType).setImageResource(R.mipmap.pu_demo)
                        requireView().findViewById<TextView>(R.id.tvBtn).text = resources.getString(R.string.switch_account)
                        mPresenter.netBean.openType = 2

                    } else {
                        requireView().findViewById<ImageView>(R.id.ivAccountType).setImageResource(R.mipmap.pu_demo)
                        requireView().findViewById<TextView>(R.id.tvBtn).text = resources.getString(R.string.open_live_account)
                        mPresenter.netBean.openType = 1
                    }
                } else {
                    requireView().findViewById<ImageView>(R.id.ivAccountType).setImageResource(R.mipmap.pu_live)
                    requireView().findViewById<TextView>(R.id.tvBtn).text = resources.getString(R.string.deposit)
                    mPresenter.netBean.openType = 0
                }
            }
            requireView().findViewById<TextView>(R.id.tvLeftTitle).text = resources.getString(R.string.open_trades)
            requireView().findViewById<TextView>(R.id.tvMidTitle).text = resources.getString(R.string.open_volume)
            requireView().findViewById<TextView>(R.id.tvRightTitle).text = resources.getString(R.string.floating_pnl)

        }
    }

    /**
     *  点击事件监听
     */
    override fun onClick(view: View) {
        // Runs the base click handling before the per-view branches.
        super.onClick(view)
        when (view.id) {
            R.id.ivMsg -> {

                openActivity(MsgActivity::class.java)

            }
            R.id.ivEventNet ->{
                OpenStartUtils.openActivity(VauApplication.appContext, mPresenter.eventOpenBean)
            }
            R.id.civHeader, R.id.ivFaceBook, R.id.tvName, R.id.tvNickName -> {
                openActivity(PersonalInfoKt::class.java)
            }

            R.id.tvFundAmount, R.id.tvFundTitle -> {
                // IB users open commission management; a non-IB user whose stored state is not "2"
                // gets a toast, and state "2" leads to no action.
                if (mPresenter.isIBUser) {
                    openActivity(CommissionManageActivity::class.java)
                } else if ("2" != DbManager.getInstance().userInfo.mt4State) {
                    ToastUtils.showToast(resources.getString(R.string.this_function_is_accounts))
                    return
                }
            }

            R.id.ivFundVisiable -> {
                if (mPresenter.isIBUser) {
                    // Toggles the amount between its value and "***", with separate flags for the
                    // IB view and the trading view. The literal "***" also tells updateOrderInfo
                    // to leave a hidden amount alone.
                    if (mPresenter.netBean.isShowMoneyIb) {
                        requireView().findViewById<ImageView>(R.id.ivFundVisiable)
                            .setImageResource(R.mipmap.pu_eye_close)
                        // Hiding also removes the unit, so only "***" remains.
                        requireView().findViewById<TextView>(R.id.tvFundAmount).text = "***"
                        requireView().findViewById<TextView>(R.id.tvFundUnit).visibility = View.GONE
                        mPresenter.netBean.isShowMoneyIb = false
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivFundVisiable)
                            .setImageResource(R.mipmap.pu_eye_open)
                        requireView().findViewById<TextView>(R.id.tvFundAmount).text = mPresenter.netBean.ibCommission
                        requireView().findViewById<TextView>(R.id.tvFundUnit).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvFundUnit).text = mPresenter.currency
                        mPresenter.netBean.isShowMoneyIb = true
                    }
                } else {
                    if (mPresenter.netBean.isShowMoney) {
                        requireView().findViewById<ImageView>(R.id.ivFundVisiable)
                            .setImageResource(R.mipmap.pu_eye_close)
                        requireView().findViewById<TextView>(R.id.tvFundAmount).text = "***"
                        requireView().findViewById<TextView>(R.id.tvFundUnit).visibility = View.GONE
                        mPresenter.netBean.isShowMoney = false
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivFundVisiable)
                            .setImageResource(R.mipmap.pu_eye_open)
                        // Unhiding a trading amount shows the balance to two decimals at once
                        // instead of waiting for the next poll.
                        val shareAccountBean = TradeDataUtils.getInstance().shareAccountBean()
                        requireView().findViewById<TextView>(R.id.tvFundAmount).text = DataUtil.format(
                            shareAccountBean.balance, 2, false)
                        requireView().findViewById<TextView>(R.id.tvFundUnit).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvFundUnit).text = mPresenter.currency
                        mPresenter.netBean.isShowMoney = true
                    }
                }
            }

            R.id.rl_left -> {
                // Non-IB taps post main_show_trade_position on EventBus; this fragment's own
                // onEventBus has no branch for that tag.
                if (mPresenter.isIBUser) {
                    openActivity(IBCommissionActivity::class.java)
                } else {
                    EventBus.getDefault().post("main_show_trade_position");
                }
            }
            // the IB card's row: its equity, commissions and management pages
            R.id.tvIbAccountManagement, R.id.tvIbAmount, R.id.ivIbAmount -> openActivity(IBEquityKt::class.java)
            R.id.tvIbCommissions -> openActivity(IBCommissionActivity::class.java)
            R.id.tvIbManagement -> openActivity(IBLevelKt::class.java)
            R.id.rl_mid, R.id.rl_right -> {
                if (mPresenter.isIBUser) {
                    openActivity(IBClientsActivity::class.java)
                } else {
                    EventBus.getDefault().post("main_show_trade_position");
                }
            }
            // Fund management: the wallet (WalletFragment), a tab of the main screen.
            R.id.tvFundManagement, R.id.ivFundManagement, R.id.tvAmount -> {
                (activity as cn.com.torrovo.MainActivity).let { main -> main.showTab(main.tabs.indexOfFirst { it.key == "wallet" }) }
            }
            // Opens account management with is_from 2, the same extra tvBtn sends for openType 2.
            R.id.cl_account -> {
                val bundle = Bundle()
                bundle.putInt("is_from", 2)
                openActivity(AccountManagerActivity::class.java, bundle)
            }
            R.id.tvBtn ->{
                if (mPresenter.isIBUser) {
                    openActivity(IBCommissionActivity::class.java)
                }else{
                    // openType comes from initUserStateView. A value of 0 logs a deposit click to
                    // the analytics services, then opens deposits; 1 logs a live-account click,
                    // then asks the presenter for the account state; any other value opens account
                    // management.
                    var openType = mPresenter.netBean.openType
                    if (openType == 0) {//充值
                        //Firebase埋点
                        val bundle = Bundle()
                        (ac as BaseActivity).mFirebaseAnalytics.logEvent("deposit_button_click", bundle)
                        //af
                        AppsflyerEventUtil.getInstance().logEvent("deposit_button_click", bundle)
                        (ac as BaseActivity).logger.logEvent("deposit_button_click", bundle)
                        //adjust
                        Adjust.trackEvent(AdjustEvent("uyzmw1"))
                        openActivity(DepositActivity::class.java)
                    } else if (openType == 1) {
                        //Firebase埋点
                        val bundle = Bundle()
                        (ac as BaseActivity).mFirebaseAnalytics.logEvent("live_button_click", bundle)
                        //af
                        AppsflyerEventUtil.getInstance().logEvent("live_button_click", bundle)
                        (ac as BaseActivity).logger.logEvent("live_button_click", bundle)
                        //adjust
                        Adjust.trackEvent(AdjustEvent("8zo3ri"))
                        mPresenter.queryMT4AccountState()
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("is_from", 2)
                        openActivity(AccountManagerActivity::class.java, bundle)
                    }
                }
            }
            R.id.tvOpenAccountSubmit ->{
                // Status 3, the address-details case in initOpenAccountView, asks for address
                // proof; every other shown status rechecks the account state.
                if ((mPresenter.accountApplyPushBean?.status ?: -1) == 3) {
                    mPresenter.needUploadAddressProof()
                } else {
                    mPresenter.queryMT4AccountState()
                }
            }
        }
    }

    //刷新适配器
    override fun refreshAdapter() {
        // Every page must be a ProfileItemFragment, or the cast throws.
        fragmentList.forEach {
            (it as ProfileItemFragment).refreshAdapter()
        }
    }

    /**
     *  更新头部账户信息
     */
    private fun updateOrderInfo() {
        // IB users have no order figures here, and the loop ends without rescheduling until
        // onVisibleToUserChanged or refresh_order_data starts it again.
        if (mPresenter.isIBUser) {
            return
        }

        // While initState is set, the figures stay blanked and the check repeats every second
        // until the tag that clears the flag arrives.
        if (initState) {
            requireView().findViewById<TextView>(R.id.tvLeftNum).text = "- -"
            requireView().findViewById<TextView>(R.id.tvMidNum).text = "- -"
            requireView().findViewById<TextView>(R.id.tvRightNum).text = "- -"
            requireView().findViewById<TextView>(R.id.tvFundAmount).text = "- -"
            requireView().findViewById<TextView>(R.id.tvFundUnit).visibility = View.GONE
            mHandler.sendEmptyMessageDelayed(9, 1000)
            return
        }

        // With no open orders the counters show zero values, and the balance, unless hidden, is
        // shown with two decimals.
        if (TradeDataUtils.getInstance().shareOrderList.size == 0) {
            // This branch posts no next message, so with no orders the loop stops until
            // refresh_order_data or a visibility change restarts it.
            requireView().findViewById<TextView>(R.id.tvLeftNum).text = "0"
            requireView().findViewById<TextView>(R.id.tvMidNum).text = "0.0"

            requireView().findViewById<TextView>(R.id.tvRightNum).text = "0".numCurrencyFormat()

            if (requireView().findViewById<TextView>(R.id.tvFundAmount).text != "***") {
                var shareAccountBean = TradeDataUtils.getInstance().shareAccountBean()
                requireView().findViewById<TextView>(R.id.tvFundAmount).text = DataUtil.format(
                    shareAccountBean.balance, 2, false)
                requireView().findViewById<TextView>(R.id.tvFundUnit).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvFundUnit).text = mPresenter.currency
            }

        } else {
            // openTradesNum sums floating profit, not a trade count; the count shown is list.size.
            // For example, volumes "0.10" and "0.25" with profits 5.5 and -2.0 give left "2",
            // middle 0.35 to two decimals, and right 3.5 through numCurrencyFormat.
            var openTradesNum = 0.0
            var volume = 0.0
            val list: CopyOnWriteArrayList<ShareOrderBean> = TradeDataUtils.getInstance().shareOrderList
            for (i in list.indices) {
                val bean = list[i]
                volume += DataUtil.parseString2Float(bean.volume)
                openTradesNum += bean.totalProfit
            }
            requireView().findViewById<TextView>(R.id.tvLeftNum).text = list.size.toString()
            requireView().findViewById<TextView>(R.id.tvMidNum).text = DataUtil.format(volume, 2, false)
            requireView().findViewById<TextView>(R.id.tvRightNum).text = openTradesNum.numCurrencyFormat()
            if (requireView().findViewById<TextView>(R.id.tvFundAmount).text != "***") {
                // With orders, the balance goes through numCurrencyFormat, while the empty branch
                // above formats it with DataUtil to two decimals.
                requireView().findViewById<TextView>(R.id.tvFundAmount).text = TradeDataUtils.getInstance().shareAccountBean().balance.numCurrencyFormat()
                requireView().findViewById<TextView>(R.id.tvFundUnit).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvFundUnit).text = mPresenter.currency
            }
            // While orders exist, the figures are recomputed every second.
            mHandler.sendEmptyMessageDelayed(9, 1000)
        }
    }

    /**
     *  注册观察者通知消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        // Tags arrive on the main thread, so the views can be changed directly; unknown tags are
        // ignored.
        when (tag) {
            "switch_account" -> {
                // On an account switch the amounts are blanked and the labels reset before the
                // presenter reloads functions and home data for the new account.
                requireView().findViewById<TextView>(R.id.tvIbAmount).text = "- -"
                requireView().findViewById<TextView>(R.id.tvAmount).text = "- -"

                initUserStateView(null)
                mPresenter.initFunctionData()
                mPresenter.queryMyHome(true)
            }
            "refresh_order_data" -> {
                // Clearing first keeps a single loop running; the first update comes one second
                // later.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.sendEmptyMessageDelayed(9, 1000)
            }
            "show_red_point" -> {
                requireView().findViewById<ImageView>(R.id.ivMsg)
                    .setImageResource(R.mipmap.pu_quotes_msg_unread)
            }

            "hidder_red_point" -> {
                requireView().findViewById<ImageView>(R.id.ivMsg)
                    .setImageResource(R.mipmap.pu_quotes_msg)
            }
            "refresh_personal_info_data", "refresh_acount_manager" -> {
                mPresenter.queryMyHome(true)
            }
            "gold_change" , "commission_ib_change" -> {
                mPresenter.queryMyHome(false)
            }
            Constants.APPLICATION_INIT_DATA -> {
                // initState set to true makes updateOrderInfo show placeholders; the disconnect
                // tag below clears it so real figures return.
                initState = true
            }
            Constants.APPLICATION_DISCONNECTED_DATA -> {
                initState = false
            }

            "hide_open_account_view" ->{
                hideOpenAccountConsView()
            }
            Constants.TRANSFER_CHANGED->{
                // Only IB users refetch after a transfer.
                if (mPresenter.isIBUser){
                    mPresenter.getAccountSecond()
                }
            }
        }
    }

    //设置用户是否可见的回调
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        // isIBUser is recomputed from the stored state before the loop restarts, so
        // updateOrderInfo sees the current account type; hiding the fragment stops both the banner
        // and the loop.
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            requireView().findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner)?.start()
            var mt4State = DbManager.getInstance().userInfo.mt4State
            mPresenter.isIBUser = "4" == mt4State
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessageDelayed(9, 1000)
        } else {
            requireView().findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner)?.stop()
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    //页面销毁
    override fun onDestroy() {
        // Unregisters from EventBus and drops any pending message, so no queued update reaches the
        // fragment after it is destroyed.
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null)
    }
}
