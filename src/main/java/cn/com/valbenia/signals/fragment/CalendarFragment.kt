/*
 * Shows one day's economic calendar, and lets the user change the date, open filters, open an
 * entry's details and toggle a reminder. The query state lives in presenter fields (queryDate,
 * importance, areaCode, areaName). Each date or filter change sets those fields and then calls
 * queryCalendarList. The reply lands in refreshCalendar, which refills calendarList and redraws
 * the adapter that shares it. Reminder toggles go through setUpRemind or cancelRemind and return
 * in refreshCalendarState. Filter results arrive as CalendarFiltersEvent over the EventBus, which
 * is registered in initParam and unregistered in onDestroy.
 */
package cn.com.valbenia.signals.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.home.activity.EconomicCalendarActivity
import cn.com.valbenia.home.activity.FiltersActivity
import cn.com.valbenia.home.adapter.CalendarAdapter
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex
import cn.com.valbenia.home.event.CalendarFiltersEvent
import cn.com.valbenia.home.model.CalendarModel
import cn.com.valbenia.home.presenter.CalendarContract
import cn.com.valbenia.home.presenter.CalendarPresenter
import cn.com.torrovo.page.user.login.LoginActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.fragment_calendar.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarFragment:BaseFrameFragment<CalendarPresenter,CalendarModel>(),CalendarContract.View{

    lateinit var calendarAdapter: CalendarAdapter
    lateinit var headerView: View
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val calendarList = ArrayList<CalendarObjFinindex>()
    /**
     * Set afresh each time showSelectDateDialog runs, and read back by that dialog's date
     * listener.
     */
    private var calendar : Calendar?=null
    /**
     * The data id of the row whose reminder is being toggled. refreshCalendarState() writes the new state to the row with this id,
     * since the list may be reloaded before the presenter replies.
     */
    private var tempDataId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    override fun initParam() {
        super.initParam()
        // Registering here lets onRefresh receive CalendarFiltersEvent; this pairs with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        headerView=View.inflate(context, R.layout.header_recycler_calendar,null)
        mRecyclerView.layoutManager= LinearLayoutManager(context)
        mRecyclerView.isNestedScrollingEnabled=false

        calendarAdapter = CalendarAdapter(context, calendarList)
        mRecyclerView.adapter = calendarAdapter

        tvNoData.text=getString(R.string.nothing_here_yet)
        tvRefresh.visibility=View.GONE
        ivNoData.visibility=View.GONE
        // When the list is empty, llNoData shows only the text, because the refresh button and
        // image were hidden above.
        mRecyclerView.setEmptyView(llNoData)
    }

    override fun initData() {
        super.initData()

        tv_Time.text=DateUtils.getDateFormatEN(Date(System.currentTimeMillis()))

        // The first load uses whatever queryDate the presenter already holds.
        mPresenter.queryCalendarList()
    }

    override fun initListener() {
        super.initListener()
        iv_SelectTime.setOnClickListener(this)
        iv_Filter.setOnClickListener(this)

        calendarAdapter.setOnItemClickListener(object : CalendarAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Adapter positions count header views, so subtracting headerViewsCount gives the
                // index into calendarList; with one header, position 3 maps to calendarList[2].
                val tpos=position-mRecyclerView.headerViewsCount
                var bundle = Bundle()
                bundle.putString("calendar_id", "" + calendarList[tpos].getDataId())
                bundle.putString("calendar_importance", calendarList[tpos].getImportance())
                openActivity(EconomicCalendarActivity::class.java, bundle)
            }

            override fun onFollowClick(position: Int) {
                val tpos=position-mRecyclerView.headerViewsCount
                // A user who is not logged in is sent to the login screen and no reminder call is
                // made.
                if (!DbManager.getInstance().isLogin) {
                    openActivity(LoginActivity::class.java)
                } else {
                    // An index past the end of calendarList returns without calling the presenter.
                    if (tpos>=calendarList.size) return
                    tempDataId = "" + calendarList[tpos].getDataId()
                    // An isRemind of 0 sets up a reminder and 1 cancels it; any other value does
                    // nothing.
                    if (calendarList[tpos].getIsRemind() == 0)
                        mPresenter.setUpRemind(DbManager.getInstance().userInfo.loginToken, calendarList.get(tpos).getDataId())
                    else if (calendarList[tpos].getIsRemind() == 1)
                        mPresenter.cancelRemind(DbManager.getInstance().userInfo.loginToken, calendarList.get(tpos).getDataId())
                }
            }
        })
    }

    private fun showSelectDateDialog(){
        calendar = Calendar.getInstance()
        // The picker always opens on today, not on the date currently shown in tv_Time.
        calendar!!.setTime(Date())
        val mYear = calendar!!.get(Calendar.YEAR)
        val mMonth = calendar!!.get(Calendar.MONTH)
        val mDay = calendar!!.get(Calendar.DAY_OF_MONTH)
        val mDialog = DatePickerDialog(ac, R.style.VFXDateDialogTheme, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            calendar!!.set(Calendar.YEAR, year)
            calendar!!.set(Calendar.MONTH, month)
            // The listener's month is zero-based like Calendar.MONTH, so it is stored without
            // adjustment.
            calendar!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            var text=SimpleDateFormat("dd/MM/yyyy").format(calendar!!.getTimeInMillis())
            // The chosen date is formatted as dd/MM/yyyy, then DateUtils turns it into the
            // yyyy-MM-dd form the presenter queries with.
            mPresenter.queryDate=DateUtils.getStrTime(DateUtils.getTimeStr(text,"dd/MM/yyyy"),"yyyy-MM-dd")
            tv_Time.text=DateUtils.getDateFormatEN(Date(calendar!!.timeInMillis))
            mPresenter.queryCalendarList()
        }, mYear, mMonth, mDay)
        mDialog.show()
    }

    override fun onClick(view: View) {
        super.onClick(view)

        when(view.id){
            R.id.iv_SelectTime->{
                showSelectDateDialog()
            }
            R.id.iv_Filter->{
                //跳转 筛选
                var bundle= Bundle()
                // Passes the current filters and the shown date so FiltersActivity can start from
                // them; its result comes back as a CalendarFiltersEvent to onRefresh.
                bundle.putString("star",mPresenter.importance)
                bundle.putString("area",mPresenter.areaCode)
                bundle.putString("areaName",mPresenter.areaName)
                bundle.putString("date",tv_Time.text.toString())
                openActivity(FiltersActivity::class.java,bundle)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(calendarFiltersEvent: CalendarFiltersEvent){
        mPresenter.importance=calendarFiltersEvent.getStartIndex()
        mPresenter.areaCode=calendarFiltersEvent.getCountryCodeStr()
        mPresenter.areaName=calendarFiltersEvent.getCountryNameStr()
        // The event's date is dd/MM/yyyy and is converted to yyyy-MM-dd the same way as in the
        // date picker.
        mPresenter.queryDate=DateUtils.getStrTime(DateUtils.getTimeStr(calendarFiltersEvent.getDate(),"dd/MM/yyyy"),"yyyy-MM-dd")

        tv_Time.text=calendarFiltersEvent.getDate()

        mPresenter.queryCalendarList()
    }

    override fun refreshCalendar(finIndexs: MutableList<CalendarObjFinindex>?) {
        calendarList.clear()
        // finIndexs must not be null; the !! throws if it is.
        calendarList.addAll(finIndexs!!)

        // An empty result removes the footer; each non-empty result inflates and adds a new
        // "that's all" footer.
        if (calendarList.size<=0){
            mRecyclerView.clearFooterView()
        }else{
            var footerView: View? = View.inflate(activity, R.layout.footer_recycler_thats_all,null)
            mRecyclerView.addFooterView(footerView)
        }

        calendarAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries on every resume, so the list also reloads after returning from the detail,
        // filter or login screens.
        mPresenter.queryCalendarList()
    }

    override fun refreshCalendarState(state: Int) {
        // Rows match on the string form of their data id, built with the same "" + concatenation
        // used when tempDataId was set.
        calendarList.filter { "" + it.getDataId() == tempDataId }.forEach { it.setIsRemind(state) }
        calendarAdapter.notifyDataSetChanged()
        // Posts the plain string "calendar_change_home" so other EventBus subscribers can react to
        // the reminder change.
        EventBus.getDefault().post("calendar_change_home")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
