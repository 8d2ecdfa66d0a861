/*
 * Shows a refreshable list of promotions fetched from the events list endpoint, under a header
 * whose notification dot, menu dot and login-dependent label follow stored and activity state.
 * request starts the fetch, and its response fills dataList and calls refreshAdapter.
 * refreshAdapter redraws the list, ends the refresh animation, re-runs lazyInitView and toggles
 * the empty-state view through checkData. Fetches run on view creation, on every onResume, on
 * pull-to-refresh and on account switch or logout tags received over EventBus. Tapping a live
 * promotion logs it to several analytics services, opens its jump target and reports the click to
 * the server.
 */
package cn.com.valbenia.page.st.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import cn.com.valbenia.common.socket.data.BaseData

class StPromoFragment : BaseFragment() {

    /**
     * Rebuilt by lazyInitView on every call, each time over the same dataList instance.
     */
    private var adapter: PromoAdapter? = null

    /**
     * Never reassigned in this class, so every request shows the loading dialog.
     */
    private var showDialog: Boolean = true
    var mRxManager = RxManager()
    /**
     * Holds list-request subscriptions so onDestroyView can dispose any that are still pending.
     */
    private val listDisposables = CompositeDisposable()

    /**
     * Shared by reference with the adapter and changed in place, so notifyDataSetChanged sees the
     * new items.
     */
    private var dataList: ArrayList<EventObjData> = ArrayList()

    private var pageNo = 1

    /**
     * Keeps its initial value REFRESH in this class, so each successful response replaces the list
     * rather than appending to it.
     */
    private var refreshState = Constants.REFRESH

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fetch starts before the layout is inflated, and its response handlers call
        // requireView, so they rely on the view existing when the result arrives.
        request()
        return View.inflate(context, R.layout.fragment_promo, null)
    }

    override fun initParam() {
        super.initParam()
        // Paired with unregister in onDestroy, so string tags keep arriving until the fragment is
        // destroyed, not only while its view exists.
        EventBus.getDefault().register(this)

    }

    override fun initView() {
        super.initView()
        lazyInitView()
    }

    /**
     * Called from initView and again after every response and account tag, so it must be safe to
     * repeat: it only resets layout params, texts, visibilities and the adapter.
     */
    private fun lazyInitView() {
        // Sizes the spacer view to the status bar height so the header sits below the status bar.
        val statusBarHeight = ScreenUtil.getStatusHeight(context)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight
        )
        requireView().findViewById<View>(R.id.mStatusBarView)!!.layoutParams = lp


        requireView().findViewById<TextView>(R.id.tvAccountTop).text = getString(R.string.copy_trading_title)
        requireView().findViewById<TextView>(R.id.tvTitle)!!.text = resources.getString(R.string.promo)

        // The label is INVISIBLE rather than GONE when logged out, so it keeps its space in the
        // header.
        requireView().findViewById<TextView>(R.id.tvAccountTop).visibility = if (DbManager.getInstance().isLogin()) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.ivNotification)!!.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivSearch)!!.visibility = View.GONE

        // Dot state is read from shared preferences with a default of false; the EventBus tags
        // change the dot later without writing the preference.
        val red_status = SPUtil.getData(context, "red_point_state", false) as Boolean

        if (red_status) {
            requireView().findViewById<ImageView>(R.id.ivNotificationDot)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivNotificationDot)!!.visibility = View.GONE
        }

        // Casts the host to MainActivity, so this fragment must be hosted there.
        requireView().findViewById<ImageView>(R.id.ivMainMenuDot).visibility = if ((activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        adapter = PromoAdapter(requireContext(), dataList)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        adapter!!.setOnItemClickLitener(object :PromoAdapter.OnItemClickLitener{
            override fun onItemClick(position: Int) {
                val dataBean = dataList[position]
                // Status 2 marks an offline promotion: a toast is shown and nothing is logged or
                // opened.
                if(dataBean!!.eventsStatus==2){
                    ToastUtils.showToast(resources.getString(R.string.the_promotion_is_offline) + " " + resources.getString(R.string.please_stay_tuned_promotions))
                    return
                }

                val promoName=dataBean.appJumpDefModel?.titles?.en ?: ""
                val eventsParams = Bundle()
                eventsParams.putString("promoted_page_name",promoName)
                eventsParams.putString("position","promotion_button")
                // Example: a titles.en of "Summer Sale 50%!" loses "%" and "!", and its spaces
                // become underscores, giving "Promo_Summer_Sale_50"; a missing title gives just
                // "Promo_".
                var firebaseName = "Promo_" + promoName.replace("[^A-Za-z0-9 ]".toRegex(), "").replace(" ","_")
                // Cuts the name to at most 40 characters, the Firebase Analytics limit on event
                // names.
                firebaseName = firebaseName.substring(0,if(firebaseName.length>40) 40 else firebaseName.length )
                (activity as BaseActivity).mFirebaseAnalytics.logEvent(firebaseName, eventsParams)
                AppsflyerEventUtil.getInstance().logEvent(firebaseName, eventsParams)
                (activity as BaseActivity).logger.logEvent(firebaseName, eventsParams)

                //adjust
                val adjustEvent = AdjustEvent("anb0ox")
                adjustEvent.addCallbackParameter("promoted_page_name", promoName)
                adjustEvent.addCallbackParameter("position", "promotion_button")
                Adjust.trackEvent(adjustEvent)

                // Navigation uses the application context rather than the activity.
                OpenStartUtils.openActivity(VauApplication.appContext,dataBean.appJumpDefModel)
                // Fire-and-forget: the response is ignored.
                eventsAddClicksCount(dataBean.eventId)
            }

        })
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.ivMainMenu).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivNotification).setOnClickListener(this)
        // Pull-to-refresh reruns the same full fetch.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(OnRefreshListener {
            request()
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivMainMenu -> {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                // The preference defaults to true, so the guide dialog shows until false is
                // stored; the drawer opens either way.
                val show_dialog = SPUtil.getData(context, "app_first_menubar", true) as Boolean
                if (show_dialog) {
                    NoviceGuideDialog(requireContext(), 9).show()
                }
                (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.LEFT)
            }
            R.id.ivNotification -> {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                openActivity(MsgActivity::class.java)
            }
            R.id.ivSearch -> {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                openActivity(MsgActivity::class.java)
            }
        }
    }

    /**
     * Sends pageNo and pageSize as 0 and, only when logged in, the user id and account code, each
     * empty when null.
     */
    fun request() {


        if (showDialog) {
            showNetDialog()
        }

        val params: HashMap<String, Any> =
            java.util.HashMap()
        params["pageNo"] = 0
        params["pageSize"] = 0

        if (DbManager.getInstance().isLogin()) {
            params["userId"] = DbManager.getInstance().userInfo.userId ?: ""
            params["mt4AccountId"] = DbManager.getInstance().userInfo.accountCd ?: ""
        }

        HttpUtils.loadData(RetrofitHelper.getHttpService()
            .eventsGetList(params), object : BaseObserver<EventsData>() {
            override fun onHandleSubscribe(d: Disposable) {
                // Stored so onDestroyView can dispose the request.
                listDisposables.add(d)
            }

            override fun onNext(dataBean: EventsData?) {
                hideNetDialog()
                // A missing body or any other result code keeps the current list but still
                // refreshes the UI, which ends the refresh animation.
                if ("00000000" != dataBean?.resultCode) {
                    refreshAdapter()
                    return
                }
                // Casts data.obj to ArrayList<EventObjData>; any other type throws
                // ClassCastException here.
                val list = dataBean.data.obj as ArrayList<EventObjData>
                if (refreshState == Constants.REFRESH) {
                    dataList.clear()
                }
                dataList.addAll(list)
                refreshAdapter()
            }

        })
    }


    /**
     * Reports a promotion click with the stored login token, empty when null; both callbacks do
     * nothing.
     */
    private fun eventsAddClicksCount(eventId: String) {
        val loginToken = DbManager.getInstance().userInfo.loginToken ?: ""
        HttpUtils.getData(RetrofitHelper.getHttpService()
            .eventsAddClicksCount(eventId, loginToken), object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(dataBean: BaseData) {

            }

        })

    }


    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
        // Each call ends both the refresh and the load-more states after an 800 ms delay.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh(800)
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore(800)
        // Marks no more data when the count is not a multiple of PAGE_SIZE: with a page size of
        // 10, 23 items leaves remainder 3 and stops load-more, while 20 or 0 items do not.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.setNoMoreData(
            dataList.size % Constants.PAGE_SIZE != 0
        )
        // Re-runs header setup so the login-dependent label and the menu dot follow the latest
        // state.
        lazyInitView()
        checkData()

    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning from a promotion or login screen reloads the
        // list.
        request()
    }

    fun checkData() {
        // An empty list shows the no-data view and hides the list and its footer; any item
        // reverses all three.
        if (dataList.size <= 0) {
            requireView().findViewById<TextView>(R.id.layoutNoData)!!.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_Listview_Footer)!!.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.layoutNoData)!!.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_Listview_Footer)!!.visibility = View.VISIBLE
        }
    }

    /**
     * EventBus Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        // Dot tags only change visibility; account tags redo the header and refetch with the new
        // login parameters.
        when (tag) {
            "show_red_point" -> {
                requireView().findViewById<ImageView>(R.id.ivNotificationDot)!!.visibility =View.VISIBLE
            }
            "hidder_red_point" ->{
                requireView().findViewById<ImageView>(R.id.ivNotificationDot)!!.visibility =View.GONE
            }
            "switch_account" -> {
                lazyInitView()
                request()
            }
            "logout_account" -> {
                lazyInitView()
                request()
            }
        }
    }

    override fun onDestroyView() {
        // clear disposes pending list requests but leaves the container usable for requests made
        // after the view is recreated.
        listDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

}
