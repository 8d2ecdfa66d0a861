/*
 * Shows a list of promotions loaded from the server, under a header with the account label, a
 * notification dot and a menu dot. Each request() sends eventsGetList, fills dataList and ends in
 * refreshAdapter(), which redraws the list, rebuilds the header and toggles the empty state.
 * Requests run from onCreateView, onResume, pull-to-refresh and account-change bus events. Tapping
 * an item logs the same analytics event to several trackers, opens its target and reports a click.
 * The bus registration in initParam is paired with unregistering in onDestroy, and pending list
 * requests are disposed in onDestroyView.
 */
package cn.com.valbenia.promo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.base.rx.RxManager
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.NoviceGuideDialog
import cn.com.valbenia.home.bean.events.EventObjData
import cn.com.valbenia.home.bean.events.EventsData
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.promo.adapter.PromoAdapter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_promo.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PromoFragment : BaseFragment() {

    private var adapter: PromoAdapter? = null
    private var showDialog = true// 标记是否网络请求时加载动画
    var mRxManager = RxManager()
    /**
     * Holds the subscriptions of list requests so that onDestroyView can dispose them all at once.
     */
    private val listDisposables = CompositeDisposable()
    /**
     * PromoAdapter receives this same list instance, so clearing or adding here changes what the
     * adapter shows once it is notified.
     */
    private var dataList: ArrayList<EventObjData> = ArrayList()
    private var pageNo = 1
    private var refreshState = Constants.REFRESH

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        request()
        return View.inflate(context, R.layout.fragment_promo, null)
    }

    override fun initParam() {
        super.initParam()
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        lazyInitView()
    }

    private fun lazyInitView() {
        //  适配沉浸式状态栏
        val statusHeight = ScreenUtil.getStatusHeight(context)
        mStatusBarView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight)
        tvTitle.text = resources.getString(R.string.promo)
        // INVISIBLE rather than GONE keeps the label's space in the header when logged out.
        tvAccountTop.visibility = if (DbManager.getInstance().isLogin()) View.VISIBLE else View.INVISIBLE
        // An mt4State of "3" selects the demo string and any other value selects the live string;
        // the account code follows after a space.
        tvAccountTop.text =
            "${if (DbManager.getInstance().userInfo.mt4State == "3") resources.getString(R.string.demo) else resources.getString(R.string.live)} ${DbManager.getInstance().userInfo.accountCd}"

        ivNotification.visibility = View.VISIBLE
        ivSearch.visibility = View.GONE
        val redPointState = SPUtil.getData(context, "red_point_state", false) as Boolean
        if (redPointState) {
            ivNotificationDot.visibility = View.VISIBLE
        } else {
            ivNotificationDot.visibility = View.GONE
        }
        // The cast requires the fragment to be hosted by MainActivity, which decides whether the
        // drawer dot is shown.
        ivMainMenuDot.visibility =
            if ((activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE

        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // lazyInitView runs again from refreshAdapter and bus events, so each run builds a new
        // adapter over the same dataList and replaces the old one.
        adapter = PromoAdapter(requireContext(), dataList)
        mRecyclerView.adapter = adapter
        adapter!!.setOnItemClickLitener(object : PromoAdapter.OnItemClickLitener {
            override fun onItemClick(position: Int) {
                val item = dataList[position]
                // A status of 2 only shows the offline toast and returns, so offline items are
                // neither tracked nor opened.
                if (item.eventsStatus == 2) {
                    ToastUtils.showToast(
                        resources.getString(R.string.the_promotion_is_offline)
                                + " " + resources.getString(R.string.please_stay_tuned_promotions)
                    )
                    return
                }
                var titleEn = ""
                if (item.appJumpDefModel != null && item.appJumpDefModel.titles != null) {
                    titleEn = item.appJumpDefModel.titles?.en ?: ""
                }
                val params = Bundle()
                params.putString("promoted_page_name", titleEn)
                params.putString("position", "promotion_button")

                // The name is "Promo_" plus the English title with every character except letters,
                // digits and spaces removed and spaces turned into underscores, cut to at most 40
                // characters. For example, "Summer Bonus!" gives "Promo_Summer_Bonus" (18
                // characters), and a missing title gives "Promo_".
                val gaEventName: String = ("Promo_" + titleEn.replace("[^A-Za-z0-9 ]".toRegex(), "")
                    .replace(" ", "_")).substring(
                        0,
                        if (("Promo_" + titleEn.replace("[^A-Za-z0-9 ]".toRegex(), "")
                                .replace(" ", "_")).length > 40
                        ) 40 else ("Promo_" + titleEn.replace("[^A-Za-z0-9 ]".toRegex(), "")
                            .replace(" ", "_")).length
                    )
                (activity as BaseActivity).mFirebaseAnalytics.logEvent(gaEventName, params)
                AppsflyerEventUtil.getInstance().logEvent(gaEventName, params)
                (activity as BaseActivity).logger.logEvent(gaEventName, params)
                // Adjust receives a fixed event token with the same two parameters that the other
                // trackers get.
                val adjustEvent = AdjustEvent("anb0ox")
                adjustEvent.addCallbackParameter("promoted_page_name", titleEn)
                adjustEvent.addCallbackParameter("position", "promotion_button")
                Adjust.trackEvent(adjustEvent)

                OpenStartUtils.openActivity(VauApplication.appContext, item.appJumpDefModel)
                // The click count is reported after navigation starts, and its response is
                // ignored.
                eventsAddClicksCount(item.eventId)
            }
        })
    }

    override fun initListener() {
        super.initListener()
        ivMainMenu.setOnClickListener(this)
        ivNotification.setOnClickListener(this)
        // A pull-to-refresh runs the same full request, and the response replaces the list.
        mRefreshLayout.setOnRefreshListener { request() }
    }

    /**
     * Both branches send logged-out users to the login screen first. layoutNoNMessage shares the
     * notification branch, though only the two icons are registered in initListener.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivMainMenu -> {
                //判断登录 跳转
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                } else {
                    // The preference defaults to true, so the novice guide dialog appears until
                    // that flag is stored as false; the drawer opens either way.
                    val isUserShowMenu = SPUtil.getData(context, "app_first_menubar", true) as Boolean
                    if (isUserShowMenu) {
                        NoviceGuideDialog(requireContext(), 9).show()
                    }
                    (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.LEFT)
                }
            }
            R.id.ivNotification, R.id.layoutNoNMessage ->//判断登录 跳转
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                } else {
                    openActivity(MsgActivity::class.java)
                }

        }
    }

    fun request() {
        if (showDialog) {//showDialog=true显示加载动画
            showNetDialog()
        }
        val params = HashMap<String, Any>()
        // Zero is always sent for paging, and the pageNo field is not used here.
        params["pageNo"] = 0
        params["pageSize"] = 0
        //判断登录
        if (DbManager.getInstance().isLogin()) {
            // Missing user or account values are sent as empty strings; logged-out requests carry
            // neither key.
            params["userId"] = DbManager.getInstance().userInfo.userId ?: ""
            params["mt4AccountId"] = DbManager.getInstance().userInfo.accountCd ?: ""
        }

        HttpUtils.loadData(RetrofitHelper.getHttpService().eventsGetList(params), object : BaseObserver<EventsData>() {
            override fun onHandleSubscribe(d: Disposable) {
                listDisposables.add(d)
            }
            override fun onNext(data: EventsData?) {
                hideNetDialog()
                // On any result code other than the success code, the list is left unchanged, but
                // refreshAdapter still runs so the refresh indicators finish.
                if ("00000000" != data?.resultCode) {
                    refreshAdapter()
                    return
                }
                val dataList = data.data.obj
                // refreshState is only read in this class, so each successful response clears the
                // list before adding the new items.
                if (refreshState == Constants.REFRESH) {
                    this@PromoFragment.dataList.clear()
                }
                this@PromoFragment.dataList.addAll(dataList)
                refreshAdapter()
            }
        })
    }

    private fun eventsAddClicksCount(idStr: String) {
        HttpUtils.getData(
            RetrofitHelper.getHttpService().eventsAddClicksCount(idStr, DbManager.getInstance().userInfo.loginToken ?: ""),
            object : BaseObserver<BaseData>() {
                override fun onHandleSubscribe(d: Disposable) {}
                override fun onNext(dataBean: BaseData?) {

                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
        mRefreshLayout?.finishRefresh(800)
        mRefreshLayout?.finishLoadMore(800)
        // A size that is not a multiple of PAGE_SIZE is taken as the last page. For example, with
        // a page size of 10, 23 items disable load-more and 20 items keep it enabled.
        mRefreshLayout?.setNoMoreData(dataList.size % Constants.PAGE_SIZE != 0)
        // Rebuilds the header so that login state and account text follow the latest data, then
        // shows or hides the empty-state layout.
        lazyInitView()
        checkData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the first display triggers this request as well as the one
        // from onCreateView.
        request()
    }

    fun checkData() {
        // An empty list hides the recycler and footer and shows the no-data layout instead.
        if (dataList.size <= 0) {
            layoutNoData.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
            tv_Listview_Footer.visibility = View.GONE
        } else {
            layoutNoData.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
            tv_Listview_Footer.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventTag: String) {
        when (eventTag) {
            "show_red_point" -> ivNotificationDot?.visibility = View.VISIBLE

            "hidder_red_point" -> ivNotificationDot?.visibility = View.GONE

            "logout_account",
            "switch_account" -> {
                lazyInitView()
                request()
            }
        }
    }

    override fun onDestroyView() {
        // Disposing before super stops late responses from reaching views that are being torn
        // down.
        listDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
