/*
 * Builds the home screen: a pull-to-refresh list whose header holds a banner carousel, a rolling
 * line of analysis titles, a horizontal strip of hot products and a snapping strip of calendar
 * entries, with a floating event image over the list. The fragment renders views and routes taps,
 * while the presenter owns every list shown and calls back through updateHomeData, refreshAdapter,
 * refreshHotAdapter, refreshCalendarAdapter and showEventNet. Loading waits until both
 * isViewCreated and isUIVisible are set, and clears both flags once the requests go out. EventBus
 * string tags switch the message badge or queue a reload, and two refresh callbacks reach the UI
 * as Handler messages.
 */
package cn.com.valbenia.home

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.AutoVerticalScrollTextView
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.home.activity.CalendarActivity
import cn.com.valbenia.home.activity.CustomAttentionActivity
import cn.com.valbenia.home.activity.EconomicCalendarActivity
import cn.com.valbenia.home.activity.EventsActivity
import cn.com.valbenia.home.adapter.CustomAttentionRecyclerAdapter
import cn.com.valbenia.home.adapter.HomeEconomicCalendarRecyclerAdapter
import cn.com.valbenia.home.adapter.HomeRecyclerAdapter
import cn.com.valbenia.home.banner.GlideImageLoader
import cn.com.valbenia.home.model.HomeModel
import cn.com.valbenia.home.presenter.HomePresenter
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.valbenia.page.user.accountManager.HomeContract
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Binds HomePresenter and HomeModel through the base fragment and serves as the HomeContract.View
 * the presenter reports back to.
 */
class HomeFragment : BaseFrameFragment<HomePresenter, HomeModel>(), HomeContract.View {

    /**
     * Inflated in initView and added as the list header, so the banner, the text roll and both
     * strips are found through it rather than through view; it stays null until initView runs.
     */
    var headerView: View? = null
    /**
     * Built over mPresenter.hotProdList and redrawn by refreshHotAdapter, so the presenter changes
     * that list and the fragment only notifies.
     */
    private var hotProdAdapter: CustomAttentionRecyclerAdapter? = null
    /**
     * Built over mPresenter.calendarList; its timers are cancelled in onDestroy.
     */
    private var calendarAdapter: HomeEconomicCalendarRecyclerAdapter? = null
    var adapter: HomeRecyclerAdapter? = null

    /**
     * Marks the view as created and calls lazyInitData before inflating. Requests fire here only
     * if the fragment is already visible; otherwise onVisibleToUserChanged makes the call later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPresenter.isViewCreated = true
        lazyInitData()
        return View.inflate(context, R.layout.fragment_home, null)
    }

    /**
     * Registration here is paired with unregister in onDestroy, so onRefresh receives tags for the
     * whole fragment lifetime.
     */
    override fun initParam() {
        super.initParam()
        EventBus.getDefault().register(this)
        mPresenter.initTimer()
    }

    override fun initView() {
        super.initView()
        // The spacer gets exactly the status bar height so the title bar sits below the system
        // bar.
        val statusHeight = ScreenUtil.getStatusHeight(context)
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusHeight)
        view!!.findViewById<View>(R.id.mStatusBarView).layoutParams = params
        view!!.findViewById<ImageView>(R.id.ivLeft).setImageResource(R.mipmap.gift_white)
        view!!.findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.pacific_union)
        view!!.findViewById<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        // The badge image comes from the saved "red_point_state" flag, which defaults to false and
        // shows the plain icon when nothing is stored.
        view!!.findViewById<ImageView>(R.id.ivRight).setImageResource(
            if (SPUtil.getData(
                    context,
                    "red_point_state", false
                ) as Boolean
            ) R.mipmap.msg_white_profile_red_point else R.mipmap.msg_white_profile
        )
        headerView = View.inflate(context, R.layout.header_recycler_home, null)
        view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = HomeRecyclerAdapter(requireContext(), mPresenter.dataList)
        // The header is attached before the adapter is set, so the header slot already exists when
        // the list first binds.
        view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).addHeaderView(headerView)
        view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).adapter = this.adapter
        headerView!!.findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner).setAdapter(GlideImageLoader())
        headerView!!.findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner).setIndicator(CircleIndicator(context))
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        hotProdAdapter = CustomAttentionRecyclerAdapter(requireContext(), mPresenter.hotProdList, 0)
        headerView!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        headerView!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).adapter = hotProdAdapter
        headerView!!.findViewById<RecyclerView>(R.id.calendarRecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        calendarAdapter = HomeEconomicCalendarRecyclerAdapter(requireContext(), mPresenter.calendarList)
        headerView!!.findViewById<RecyclerView>(R.id.calendarRecyclerView).adapter = calendarAdapter
        // Snapping makes the calendar strip settle with one item aligned after a fling instead of
        // stopping between items.
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(headerView!!.findViewById(R.id.calendarRecyclerView))
    }

    /**
     * Example: onCreateView sets isViewCreated while the fragment is hidden, so nothing loads;
     * onVisibleToUserChanged(true) then sets isUIVisible, both are true, both requests fire and
     * both flags reset to false. Later visibility changes set only isUIVisible, so no reload
     * happens until an onRefresh tag sets isViewCreated again.
     */
    private fun lazyInitData() {
        if (mPresenter.isViewCreated && mPresenter.isUIVisible) {
            //请求接口
            mPresenter.getDataHome()
            mPresenter.mainEventImgQuery()
            mPresenter.isViewCreated = false
            mPresenter.isUIVisible = false
        }
    }

    override fun initListener() {
        super.initListener()
        view!!.findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ivRight).setOnClickListener(this)
        headerView!!.findViewById<TextView>(R.id.tvAnalysesMore).setOnClickListener(this)
        headerView!!.findViewById<TextView>(R.id.tvAttentionMore).setOnClickListener(this)
        headerView!!.findViewById<TextView>(R.id.tvCalendarMore).setOnClickListener(this)
        headerView!!.findViewById<TextView>(R.id.tvEventsMore).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ivEventNet).setOnClickListener(this)
        // Logs the same name/position bundle to three analytics loggers and an Adjust event, then
        // opens the banner's jump target. The page name is the entry's English title, or an empty
        // string when any link in the chain is missing.
        headerView!!.findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner)?.setOnBannerListener { _, position ->

            //打开连接
            if (!ClickUtil.isFastClick()) {
                return@setOnBannerListener
            }
            var jsonTwoTitle = ""
            val bundle = Bundle()
            jsonTwoTitle = mPresenter.bannerList.getOrNull(position)?.appJumpDefModel?.titles?.en ?: ""
            bundle.putString("promoted_page_name", jsonTwoTitle)
            bundle.putString("position", "banner")
            (activity as BaseActivity).mFirebaseAnalytics.logEvent("promotion_button_click", bundle)
            AppsflyerEventUtil.getInstance().logEvent("promotion_button_click", bundle)
            (activity as BaseActivity).logger.logEvent("promotion_button_click", bundle)

            val event = AdjustEvent("anb0ox")
            jsonTwoTitle = mPresenter.bannerList.getOrNull(position)?.appJumpDefModel?.titles?.en ?: ""
            event?.addCallbackParameter("promoted_page_name", jsonTwoTitle)
            event?.addCallbackParameter("position", "banner")
            Adjust.trackEvent(event)

            OpenStartUtils.openActivity(VauApplication.appContext,mPresenter!!.bannerList[position].appJumpDefModel)

        }

        //文字轮播 点击了哪一个就打开那一个
        headerView!!.findViewById<AutoVerticalScrollTextView>(R.id.mVerticalScrollTextView).setOnClickListener { v ->
            val bundle = Bundle()
            bundle.putInt("tradeType", 11)
            bundle.putString("id", mPresenter.analyList.getOrNull(headerView!!.findViewById<AutoVerticalScrollTextView>(R.id.mVerticalScrollTextView).currentPosition)?.id)
            openActivity(HtmlActivity::class.java, bundle)
        }

        //刷新和加载更多
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            mPresenter!!.showDialog = false
            mPresenter.getDataHome()
        }
        // The list has no paging, so load-more only closes its footer after 800 ms.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener {
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore(800)
        }
        //关注的产品监听
        hotProdAdapter?.setOnItemClickLitener(object : CustomAttentionRecyclerAdapter.OnItemClickListener {
            // Every action needs a login. Tag -1 opens the attention editor with the product name
            // list (skipped when that list is empty), tag 0 opens product details by English name,
            // and any other tag posts "main_show_trade_position".
            override fun onItemDeleteClickListener(position: Int) {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                val qHotProdsBean = mPresenter.hotProdList[position]
                when (qHotProdsBean.tag) {
                    -1 -> {
                        //add
                        if (mPresenter.hotProdNameList.size == 0) return
                        val bundle = Bundle()
                        bundle.putSerializable("hot_prods_list", mPresenter.hotProdNameList)
                        openActivity(CustomAttentionActivity::class.java, bundle)
                    }
                    0 -> openActivity(
                        ProductDetailsActivity::class.java,
                        Bundle().apply { putString("product_name_en", qHotProdsBean.nameEn) }
                    )
                    else -> EventBus.getDefault().post("main_show_trade_position")
                }
            }
        })
        //日历重要程度监听
        calendarAdapter?.setOnItemClickListener(object : HomeEconomicCalendarRecyclerAdapter.OnItemClickListener {
            // Sends the entry's dataId as a string and its importance. For a missing position the
            // null id becomes the string "null" through Kotlin's nullable toString.
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                bundle.putString("calendar_id", mPresenter.calendarList.getOrNull(position)?.dataId.toString())
                bundle.putString("calendar_importance", mPresenter.calendarList.getOrNull(position)?.importance)
                openActivity(EconomicCalendarActivity::class.java, bundle)
            }

            // Follow toggling needs a login. isRemind 0 sets a reminder and 1 cancels it; a
            // missing entry maps to -1, and any other value does nothing. The presenter receives
            // the position so the item can later be redrawn through refreshCalendarAdapter.
            override fun onFollowClick(view: View, position: Int) {
                //关注
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                val remind = mPresenter.calendarList.getOrNull(position)?.isRemind ?: -1
                when (remind) {
                    0-> mPresenter.setUpRemind(position, mPresenter.calendarList.getOrNull(position)?.dataId.toString())
                    1-> {
                        mPresenter.cancelRemind(position,
                            mPresenter.calendarList.getOrNull(position)?.dataId.toString()
                        )
                    }
                }
            }
        })
        //事件监听
        adapter?.setOnItemClickLitener(object : HomeRecyclerAdapter.OnItemClickLitener {
            // Same analytics flow as the banner, with "promotion_button" as the position, then
            // opens the list item's jump target.
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                var jsonTwoTitle = mPresenter.dataList.getOrNull(position)?.appJumpDefModel?.titles?.en ?: ""
                bundle.putString("promoted_page_name", jsonTwoTitle)
                bundle.putString("position", "promotion_button")
                (activity as BaseActivity).mFirebaseAnalytics.logEvent("promotion_button_click", bundle)
                AppsflyerEventUtil.getInstance().logEvent("promotion_button_click", bundle)
                (activity as BaseActivity).logger.logEvent("promotion_button_click", bundle)

                val event = AdjustEvent("anb0ox")
                jsonTwoTitle = mPresenter.dataList.getOrNull(position)?.appJumpDefModel?.titles?.en ?: ""
                event?.addCallbackParameter("promoted_page_name", jsonTwoTitle)
                event?.addCallbackParameter("position", "promotion_button")
                Adjust.trackEvent(event)

                OpenStartUtils.openActivity(VauApplication.appContext,mPresenter!!.dataList[position].appJumpDefModel)

            }
        })
        //滚动监听，执行动画
        view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // While the list moves, the floating image slides right by its own width plus 10 dp,
            // leaving the screen edge; on idle it returns to 0. Example: a 60 px image at density
            // 3 moves to translationX 90.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view!!.findViewById<ImageView>(R.id.ivEventNet).animate().translationX(0f)
                } else {
                    view!!.findViewById<ImageView>(R.id.ivEventNet).animate().translationX(view!!.findViewById<ImageView>(R.id.ivEventNet).width + ScreenUtil.dip2px(context, 10f).toFloat())
                }
            }
        })
    }

    /**
     * The floating image is shown only when the presenter supplies an event picture, which Glide
     * then loads into it.
     */
    override fun showEventNet(imgEventUrl: String) {
        view!!.findViewById<ImageView>(R.id.ivEventNet).visibility = View.VISIBLE // hidden until there is an event's picture
        Glide.with(requireContext()).load(imgEventUrl).into(view!!.findViewById(R.id.ivEventNet))
    }

    /**
     * Routes header and title bar taps. "More" on analyses posts a tag for the host screen instead
     * of opening an activity.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvAnalysesMore -> EventBus.getDefault().post("main_show_signals_analyses")
            R.id.tvCalendarMore -> openActivity(CalendarActivity::class.java)
            R.id.tvAttentionMore -> {
                // With no product names there is nothing to edit, so the tap is ignored.
                if (mPresenter.hotProdNameList.size == 0) return
                val bundle = Bundle()
                bundle.putSerializable("hot_prods_list", mPresenter.hotProdNameList)
                openActivity(CustomAttentionActivity::class.java, bundle)
            }
            // The message screen needs a login; otherwise the login screen opens instead.
            R.id.ivRight -> {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                openActivity(MsgActivity::class.java)
            }
            // The gift icon and the events "more" link lead to the same screen.
            R.id.tvEventsMore, R.id.ivLeft -> openActivity(EventsActivity::class.java)
            R.id.ivEventNet -> {

                //详情页面跳转
                val bundle = Bundle()
                // The floating image uses eventOpenBean both for its analytics title and as the
                // jump target, with "floating" as the position.
                bundle.putString("promoted_page_name", mPresenter.eventOpenBean.titles?.en ?: "")
                bundle.putString("position", "floating")
                (activity as BaseActivity).mFirebaseAnalytics.logEvent("promotion_button_click", bundle)
                AppsflyerEventUtil.getInstance().logEvent("promotion_button_click", bundle)
                (activity as BaseActivity).logger.logEvent("promotion_button_click", bundle)

                val event = AdjustEvent("anb0ox")
                event?.addCallbackParameter("promoted_page_name", mPresenter.eventOpenBean.titles?.en ?: "")
                event?.addCallbackParameter("position", "floating")
                Adjust.trackEvent(event)

                OpenStartUtils.openActivity(VauApplication.appContext,mPresenter.eventOpenBean)

            }
        }
    }

    /**
     * Hides the banner when there are no pictures, otherwise feeds and starts it. It then restarts
     * the text roll, redraws the calendar strip, scrolls to the next release and finally closes
     * the refresh through refreshAdapter.
     */
    override fun updateHomeData() {
        if (mPresenter.bannerPicList.size == 0) {
            headerView!!.findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner).visibility = View.GONE
        } else {
            headerView!!.findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner).visibility = View.VISIBLE
            headerView!!.findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner).setDatas(mPresenter.bannerPicList).start()
        }
        headerView!!.findViewById<AutoVerticalScrollTextView>(R.id.mVerticalScrollTextView).start(mPresenter.analyTitleList)
        calendarAdapter?.notifyDataSetChanged()

        view!!.let {
            // If the calendar strip is not in the view, the scroll step is skipped.
            val recycler : RecyclerView = it.findViewById(R.id.calendarRecyclerView) ?: return@let

            // Finds the first entry whose dataId equals nextPubDataId. Example: ids [10, 11, 12]
            // with nextPubDataId 11 give index 1. A null nextPubDataId gives null, and no scroll
            // happens.
            val scrollIndex: Int? = mPresenter!!.nextPubDataId?.let { id ->
                mPresenter.calendarList.indexOfFirst { data ->
                    data.dataId == id
                }
            }

            scrollIndex?.let { _ ->
                recycler.scrollToPosition(scrollIndex)
            }
        }

        refreshAdapter()
    }

    /**
     * setNoMoreData(true) marks the footer as finished every time, matching the load-more handler,
     * which never fetches.
     */
    override fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh(800)
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setNoMoreData(true)
    }

    override fun refreshHotAdapter() {
        hotProdAdapter?.notifyDataSetChanged()
    }

    /**
     * Writes the new remind state into the item before notifying, so the rebind reads the updated
     * value. The "pu" payload lets RecyclerView hand the change to the adapter's payload-aware
     * bind.
     */
    override fun refreshCalendarAdapter(position: Int, remindState: Int) {
        mPresenter.calendarList.getOrNull(position)?.isRemind = remindState
        calendarAdapter?.notifyItemChanged(position, "pu")
    }

    /**
     * Runs on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        when (tag) {
            "show_red_point" -> {
                view!!.findViewById<ImageView>(R.id.ivRight).setImageResource(
                    R.mipmap.msg_white_profile_red_point)
            }
            "hidder_red_point" -> {
                view!!.findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.msg_white_profile)
            }
            "calendar_change_home", "switch_account", "custom_attention", "logout_account" -> {
                mPresenter!!.showDialog = false
                mPresenter.isViewCreated = true
            }
            "refresh_data_goods"-> {
                mPresenter!!.showDialog = false
                mPresenter.getDataHome()
            }
        }
    }

    /**
     * Posts through the Handler rather than touching the adapter directly; message 80 ends in
     * refreshHotAdapter.
     */
    override fun refreshTimerRefreshDate() {
        mHandler.sendEmptyMessage(80)
    }

    /**
     * Message 88 advances the text roll by one line.
     */
    override fun refreshVerticalScrollTextView() {
        mHandler.sendEmptyMessage(88)
    }

    /**
     * When shown, it retries lazy loading, restarts the banner and replaces any earlier
     * longObserver subscription so it is disposed before subscribing again. The attention "more"
     * link shows only for a logged-in user whose mt4State is not "4". When hidden, it stops the
     * banner and drops the subscription.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            mPresenter!!.isUIVisible = true
            lazyInitData()
            headerView?.findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner)?.start()
            mPresenter!!.longDisposable?.dispose()
            mPresenter!!.longObservable?.subscribe(mPresenter!!.longObserver)
            if (DbManager.getInstance().isLogin() && "4" != DbManager.getInstance().userInfo.mt4State) {
                headerView?.findViewById<TextView>(R.id.tvAttentionMore)?.visibility = View.VISIBLE
            } else {
                headerView?.findViewById<TextView>(R.id.tvAttentionMore)?.visibility = View.GONE
            }
        } else {
            headerView?.findViewById<Banner<String, GlideImageLoader>>(R.id.mBanner)?.stop()
            mPresenter!!.longDisposable?.dispose()
        }
    }

    /**
     * Removes all pending Handler messages so no 80 or 88 arrives after destruction, and undoes
     * the timer, subscription and EventBus registration set up earlier.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消定时器
        calendarAdapter?.cancelAllTimers()
        mHandler.removeCallbacksAndMessages(null)
        //取消定时器
        mPresenter!!.longDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Created with the fragment; the no-argument Handler binds to the Looper of the constructing
     * thread.
     */
    val mHandler = MyHandler(this)


    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive; once the fragment
     * is collected, get() returns null and messages are ignored.
     */
    class MyHandler(fragment: HomeFragment) : Handler() {

        private var mFragmentReference: WeakReference<HomeFragment> = WeakReference(fragment)


        override fun handleMessage(msg: Message) {

            val fragment: HomeFragment? = mFragmentReference.get()

            // Unknown message codes fall through without effect.
            when (msg.what) {
                80 -> fragment?.refreshHotAdapter()
                88 -> {
                    fragment?.headerView?.findViewById<AutoVerticalScrollTextView>(R.id.mVerticalScrollTextView)?.nextRoll()
                }
            }
        }
    }
}
