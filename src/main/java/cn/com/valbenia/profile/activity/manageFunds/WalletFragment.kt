/*
 * Runs the wallet screen, which lists the account's fund flows for a month or a custom date range
 * and shows a coupon count, an account-state banner and week-chart data. onResume asks the
 * presenter for the current month's flows and the coupon list. The presenter answers through
 * refreshManageFunds, which rebuilds the list adapter, filters it by the returned date string and
 * then calls showAccountInfo to switch panels by mt4State. Month-strip taps and the two-step date
 * dialog re-query through the same presenter call. The fragment stays on EventBus and on
 * SDKIntervalUtils ticks from initParam until onDestroy, and the ticks re-run showAccountInfo only
 * while Constants.initState is 0.
 */
package cn.com.valbenia.profile.activity.manageFunds

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.common.view.dialog.ManageFundDetailsDialog
import cn.com.valbenia.common.view.dialog.NoviceGuideDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.coupon.couponManager.CouponManagerActivity
import cn.com.valbenia.page.deposit.DepositActivity
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.transfer.TransferActivity
import cn.com.valbenia.profile.adapter.ManageFundsAdapter
import cn.com.valbenia.profile.adapter.WalletMonthAdapter
import cn.com.valbenia.profile.bean.MineChartsBean
import cn.com.valbenia.profile.bean.MyChartBean
import cn.com.valbenia.profile.bean.main.MineFragmentNetBean
import cn.com.valbenia.profile.bean.main.ProfileObjData
import cn.com.valbenia.profile.bean.manageFunds.ManageFundsObj
import cn.com.torrovo.data.depositcoupon.ManageFundsObjFundFlows
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsObj

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the ManageFundsContract view: refreshManageFunds, refreshMyData, refreshChart,
 * refreshDepositDetails and showCouponList are called with presenter results, and onCallback is
 * called by SDKIntervalUtils ticks.
 */
class  WalletFragment: BaseFrameFragment<ManageFundsPresenter, ManageFundsModel>(), SDKIntervalCallback,
  ManageFundsContract.View {

  /**
   * lazyInitView runs only when both isViewCreated and isUIVisible are true, then clears both, so
   * its setup runs once per view creation plus visibility, and again the next time the wallet is
   * in sight after an account switch or logout.
   */
  private var isUIVisible:Boolean = false
  /**
   * onCreateView sets this flag, and so do the switch_account and logout_account events;
   * onVisibleToUserChanged sets isUIVisible when the page comes into view.
   */
  private var isViewCreated:Boolean = false
  /**
   * This is assigned only when the calendar icon is tapped, so onVisibleToUserChanged checks
   * isInitialized before it cancels the dialog.
   */
  lateinit var dateDialog: DatePickerDialog
  var userInfo: UserInfoDetail? = null
  /**
   * onResume sets this to true before it queries, and refreshManageFunds clears it; while it is
   * true, showAccountInfo hides the live-account list footer, so a tick that lands before the
   * response comes back never shows it.
   */
  private var isResume:Boolean = false
  /**
   * refreshManageFunds replaces this adapter on every response; showAccountInfo reads its
   * itemCount, treating null as zero.
   */
  var manageFundsAdapter: ManageFundsAdapter? = null
  var walletMonthAdapter: WalletMonthAdapter? = null
  /**
   * This list backs every adapter built in refreshManageFunds; it is cleared and refilled in place
   * on each response.
   */
  var objFundFlowsList = ArrayList<ManageFundsObjFundFlows>()
  var profit = 0.0
    private set


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    isViewCreated = true
    return View.inflate(context, R.layout.activity_manage_funds,null)
  }

  override fun initParam() {
    super.initParam()
    // Registers for the String tags handled in onEventBus; onDestroy unregisters.
    EventBus.getDefault().register(this)
    // Removing before adding is the same re-register pattern used in onVisibleToUserChanged and
    // onEventBus; it subscribes this fragment to the onCallback ticks.
    SDKIntervalUtils.getInstance().removeCallBack(this)
    SDKIntervalUtils.getInstance().addCallBack(this)
  }

  override fun initListener() {
    super.initListener()
    // Every click target below goes to onClick, which branches on the view id.
    requireView().findViewById<TextView>(R.id.tv_Withdraw).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tv_Deposit).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tv_transfer).setOnClickListener(this)
    requireView().findViewById<LinearLayout>(R.id.layout_coupon).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.ivMainMenu).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.ivCalender).setOnClickListener(this)
    requireView().findViewById<ImageView>(R.id.ivNotification).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tv_goLive).setOnClickListener(this)

  }

  /**
   * populateMonths fills this list before clickState hands it to WalletMonthAdapter, so index 0 is
   * January and matches the month codes in the strip's click handler.
   */
  val monthNames = ArrayList<String>()

  override fun initView() {
    super.initView()
    // The order matters: the month names must exist before clickState builds the strip's adapter
    // over them.
    initGuideView()
    populateMonths()
    clickState()

  }

  fun populateMonths() {
    // Today's day of month is kept; Calendar.add clamps it, so Jan 31 plus one month becomes Feb
    // 28 or 29, and each step still lands in the next month.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.MONTH, Calendar.JANUARY)

    for (i in 0 until 12) {
      // "MMM" uses the default locale, so the short names follow the device language.
      val monthYearFormat = SimpleDateFormat("MMM")
      val monthName = monthYearFormat.format(Date(calendar.timeInMillis))
      monthName?.let { monthNames.add(it) }
      calendar.add(Calendar.MONTH, 1)
    }
  }




  private fun showAccountInfo() {
    TradeDataUtils.getInstance().shareAccountBean()
    if (DbManager.getInstance().userInfo.currencyType == "JPY") {
    } else {
    }

    // mt4State "1" hides the list, date row, money and coupon panels and shows only the no-data
    // prompt; "3" is the demo layout; any other value gets the live layout.
    if (DbManager.getInstance().userInfo.mt4State == "1") {

      requireView().findViewById<RelativeLayout>(R.id.rlRecycler).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.tv_Listview_Footer).visibility = View.GONE
      requireView().findViewById<RelativeLayout>(R.id.layoutdate).visibility = View.GONE
      requireView().findViewById<LinearLayout>(R.id.layout_money).visibility = View.GONE
      requireView().findViewById<LinearLayout>(R.id.layout_coupon).visibility = View.GONE
      requireView().findViewById<LinearLayout>(R.id.layoutNone).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.tv_goLive).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.tv_goLive).text = resources.getString(R.string.go_live)
      requireView().findViewById<TextView>(R.id.tvNoData).text = resources.getString(R.string.dont_have_live_account_yet)//还没有真实账户

    } else if (DbManager.getInstance().userInfo.mt4State == "3") {
      // The header reads the demo label followed by the account code.
      requireView().findViewById<TextView>(R.id.tvAccountTop).text = resources.getString(R.string.demo) + " " + DbManager.getInstance().userInfo.accountCd
      requireView().findViewById<RelativeLayout>(R.id.rlRecycler).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.tv_Listview_Footer).visibility = View.GONE
      requireView().findViewById<RelativeLayout>(R.id.layoutdate).visibility = View.GONE
      requireView().findViewById<LinearLayout>(R.id.layoutNone).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.tv_goLive).visibility = View.VISIBLE
      // A demo user with isOpenRealAccount "1" also sees the money and coupon panels, and the
      // button says Deposit; onClick sends this case to DepositActivity.
      if (DbManager.getInstance().userInfo.isOpenRealAccount == "1") {
        requireView().findViewById<LinearLayout>(R.id.layout_money).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layout_coupon).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_goLive).text = resources.getString(R.string.deposit)
        requireView().findViewById<TextView>(R.id.tvNoData).text = resources.getString(R.string.no_fund_record_in_demo_account)
      } else {
        requireView().findViewById<LinearLayout>(R.id.layout_money).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.layout_coupon).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_goLive).text = resources.getString(R.string.go_live)
        requireView().findViewById<TextView>(R.id.tvNoData).text = resources.getString(R.string.dont_have_live_account_yet)
      }

    } else {
      // The header reads the live label followed by the account code, and the list and date row
      // are shown.
      requireView().findViewById<TextView>(R.id.tvAccountTop).text = resources.getString(R.string.live) + " " + DbManager.getInstance().userInfo.accountCd
      requireView().findViewById<LinearLayout>(R.id.layoutNone).visibility = View.GONE
      requireView().findViewById<LinearLayout>(R.id.layout_money).visibility = View.VISIBLE
      requireView().findViewById<LinearLayout>(R.id.layout_coupon).visibility = View.VISIBLE
      requireView().findViewById<RelativeLayout>(R.id.layoutdate).visibility = View.VISIBLE
      requireView().findViewById<RelativeLayout>(R.id.rlRecycler).visibility = View.VISIBLE

      if (isResume) {
        requireView().findViewById<TextView>(R.id.tv_Listview_Footer).visibility = View.GONE
      } else {
        // The footer appears only when the current adapter has rows; before the first response the
        // adapter is null and counts as 0.
        requireView().findViewById<TextView>(R.id.tv_Listview_Footer).visibility =
          if ((manageFundsAdapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
      }
      requireView().findViewById<TextView>(R.id.tvNoData).text = resources.getString(R.string.nothing_here_yet)
    }

  }
  private fun lazyInitView() {
    // Both flags must be set; otherwise nothing happens.
    if (!isViewCreated || !isUIVisible) {
      return
    }
    // Clearing both flags makes later calls return early until onCreateView, an account event or
    // visibility sets them again.
    isViewCreated = false
    isUIVisible = false


    // The status-bar spacer gets the status bar height that ScreenUtil reports.
    val layoutParams = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      ScreenUtil.getStatusHeight(context)
    )
    requireView().findViewById<View>(R.id.mStatusBarView).layoutParams = layoutParams
    // The dot state is read from preferences and defaults to false; the show_red_point and
    // hidder_red_point events toggle the dot later.
    val redPointState = SPUtil.getData(context, "red_point_state", false) as Boolean

    if (redPointState) {
      requireView().findViewById<ImageView>(R.id.ivNotificationDot).visibility = View.VISIBLE
    } else {
      requireView().findViewById<ImageView>(R.id.ivNotificationDot).visibility = View.GONE
    }
    // The cast assumes MainActivity hosts this fragment; any other host would throw
    // ClassCastException here and in the menu click.
    requireView().findViewById<ImageView>(R.id.ivMainMenuDot).visibility = if ((activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE
    requireView().findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.wallet)
    requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.GONE

    // Ticks are registered only while initState is 0, the same condition under which onCallback
    // does any work.
    if (Constants.initState == 0) {
      SDKIntervalUtils.getInstance().addCallBack(this)
    }

  }


  override fun onClick(view: View) {
    super.onClick(view)
    when(view.id){
      R.id.ivMainMenu->{
        // The guide dialog with type 9 opens whenever the stored flag is true, and the flag
        // defaults to true; nothing here changes it, and the drawer opens either way.
        val redPointState = SPUtil.getData(context, "app_first_menubar", true) as Boolean
        if (redPointState) {
          NoviceGuideDialog(requireContext(), 9).show()
        }
        (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.LEFT)
      }
      //弹窗
      R.id.ivCalender->{
        // An empty start date makes the first pick the range start (see showSelectDateDialog).
        showSelectDateDialog("")
      }
      R.id.ivNotification->{
        if (!DbManager.getInstance().isLogin) {
          openActivity(LoginActivity::class.java)
        } else {
          openActivity(MsgActivity::class.java)
        }
      }
      R.id.tv_goLive -> {
        //go to deposit
        if (DbManager.getInstance().userInfo.mt4State == "3") {
          if (DbManager.getInstance().userInfo.isOpenRealAccount == "1") {
            (getAc() as BaseActivity).mFirebaseAnalytics.logEvent("deposit_button_click", Bundle())
            AppsflyerEventUtil.getInstance().logEvent("deposit_button_click", Bundle())
            (getAc() as BaseActivity).logger.logEvent("deposit_button_click", Bundle())
            Adjust.trackEvent(
              AdjustEvent("uyzmw1")
            )
            openActivity(DepositActivity::class.java)
          } else {
            mPresenter.queryMT4AccountType()
          }
        } else {
          openActivity(LoginActivity::class.java)
        }
      }
      R.id.tv_Withdraw->{
        // Withdrawal is allowed only for mt4State "2"; every other state gets a toast and returns.
        if (DbManager.getInstance().userInfo.mt4State != "2") {
          ToastUtils.showToast(getString(R.string.this_function_is_accounts))
          return
        }
        // While the presenter is loading, a tap is ignored, so a second request is never sent
        // during an earlier one.
        if (!mPresenter.loading) {
          mPresenter.needUploadAddressProof()
        }
      }
      // This logs the same four analytics events as the demo deposit path in tv_goLive.
      R.id.tv_Deposit->{
        (getAc() as BaseActivity).mFirebaseAnalytics.logEvent("deposit_button_click", Bundle())
        AppsflyerEventUtil.getInstance().logEvent("deposit_button_click", Bundle())
        (getAc() as BaseActivity).logger.logEvent("deposit_button_click", Bundle())
        Adjust.trackEvent(
          AdjustEvent("uyzmw1")
        )
        openActivity(DepositActivity::class.java)
      }
      R.id.tv_transfer->{
        // The transfer screen gets the current account code under "accountCd", with 1 as the third
        // argument to openActivity.
        val extra = Bundle()
        extra.putString(
          "accountCd",
          DbManager.getInstance().userInfo.accountCd
        )
        openActivity( TransferActivity::class.java, extra, 1)
      }
      R.id.layout_coupon->{
        openActivity( CouponManagerActivity::class.java)
      }

    }

  }

  /**
   * Routing through lazyInitView keeps initView and the account-switch event behind the same
   * two-flag gate.
   */
  private fun initGuideView() {
    lazyInitView()
  }

  private fun showMonth(month: String?) {
    // This resets the calendar icon to the white style, which undoes the blue style set after a
    // custom range is picked.
    requireView().findViewById<ImageView>(R.id.ivCalender).setBackgroundResource(R.drawable.shape_white_r28)
    requireView().findViewById<ImageView>(R.id.ivCalender).setColorFilter(AttrResourceUtil.getInstance().getColor(getAc(),R.attr.textColorMain))
    val calender = Calendar.getInstance()
    calender.time = Date()
    // The year is always the current one, so month code "03" becomes "03/" followed by this year,
    // the same "MM/yyyy" form onResume builds.
    val date = "$month/${calender.get(Calendar.YEAR)}"

    val loginToken = DbManager.getInstance().userInfo.loginToken
    val accountCd = DbManager.getInstance().userInfo.accountCd
    mPresenter.queryManageFunds(loginToken,accountCd,"1",true,date)
  }

  private fun clickState() {
    // The month strip scrolls horizontally and has one cell per name in monthNames.
    val layoutManager = LinearLayoutManager(
      context,
      RecyclerView.HORIZONTAL, false
    )
    requireView().findViewById<RecyclerView>(R.id.rv_month).setHasFixedSize(true)
    requireView().findViewById<RecyclerView>(R.id.rv_month).isNestedScrollingEnabled = false
    requireView().findViewById<RecyclerView>(R.id.rv_month).layoutManager = layoutManager
    walletMonthAdapter = WalletMonthAdapter(context, monthNames)
    requireView().findViewById<RecyclerView>(R.id.rv_month).adapter = walletMonthAdapter
    walletMonthAdapter?.notifyDataSetChanged()
    walletMonthAdapter?.setOnItemClickListener(object : WalletMonthAdapter.OnItemClickListener{
      override fun onItemClick(view: View, position: Int, holder: WalletMonthAdapter.ViewHolder) {
        // Strip position 0..11 maps to the zero-padded month code "01".."12".
        val monthCode = when (position) {
          0 -> "01"
          1 -> "02"
          2 -> "03"
          3 -> "04"
          4 -> "05"
          5 -> "06"
          6 -> "07"
          7 -> "08"
          8 -> "09"
          9 -> "10"
          10 -> "11"
          11 -> "12"
          else -> null
        }
        showMonth(monthCode)
      }
    })
  }
  /**
   * These hold the last custom range as "yyyy-MM-dd HH:mm:ss" strings, starting at 00:00:00 and
   * ending at 23:59:59.
   */
  var queryFrom = ""
  var queryTo = ""
  /**
   * The dialog works in two steps: called with an empty startDate, the pick becomes the start, and
   * the method reopens itself with that start; the second pick sets the end and runs the query.
   */
  private fun showSelectDateDialog(startDate: String) {
    val calendar = Calendar.getInstance()
    dateDialog = DatePickerDialog(
      getAc(), R.style.VFXDateDialogTheme,
      DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        val monthOfYearLongString: String
        val dayOfMonthLongString: String
        // monthOfYear is zero-based, so 2 becomes "03"; days below 10 get a leading zero, so 5
        // becomes "05".
        if (monthOfYear + 1 > 9) {
          monthOfYearLongString = (monthOfYear + 1).toString() + ""
        } else {
          monthOfYearLongString = "0" + (monthOfYear + 1)
        }
        if (dayOfMonth > 9) {
          dayOfMonthLongString = dayOfMonth.toString() + ""
        } else {
          dayOfMonthLongString = "0$dayOfMonth"
        }
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val myFormat = SimpleDateFormat("dd/MM/yyyy")
        if (TextUtils.isEmpty(startDate)) {
          // This opens the end-date dialog, with the start fixed at midnight of the picked day.
          showSelectDateDialog(year.toString() + "-" + monthOfYearLongString + "-" + dayOfMonthLongString + " 00:00:00")
          ToastUtils.showToast(getAc().getString(R.string.please_select_end_date))
        } else {
          queryFrom = "$startDate"
          queryTo = "$year-$monthOfYearLongString-$dayOfMonthLongString 23:59:59"
          // The range label is "dd/MM/yyyy,dd/MM/yyyy", and it takes the place of the "MM/yyyy"
          // string in the same date argument that the month path uses.
          val dateLabel =
            myFormat.format(inputFormat.parse(queryFrom)) + "," + myFormat.format(
              inputFormat.parse(
                queryTo
              )
            )
          val loginToken = DbManager.getInstance().userInfo.loginToken
          val accountCd = DbManager.getInstance().userInfo.accountCd
          mPresenter.queryManageFunds(loginToken, accountCd, "1", true, dateLabel)
          //showMonth background
          requireView().findViewById<ImageView>(R.id.ivCalender).setBackgroundResource(R.drawable.shape_blue_r28)
          requireView().findViewById<ImageView>(R.id.ivCalender).setColorFilter(resources.getColor(R.color.blue_bfdcff))
          // Passing -1, instead of a month index 0..11 as onResume does, refreshes the strip with
          // no month index.
          walletMonthAdapter!!.refreshData(-1)

        }
      },
      calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
      calendar.get(Calendar.DAY_OF_MONTH)
    )

    dateDialog.setOnCancelListener(DialogInterface.OnCancelListener { dateDialog.dismiss() })
    if (TextUtils.isEmpty(startDate)) {
      // A start date can be at most now minus 86,400,000 ms, so yesterday; for the end date, the
      // minimum is the start plus one day and the maximum is now, so the end is at least the day
      // after the start.
      dateDialog.datePicker.maxDate = Date().time - 24 * 60 * 60 * 1000
    } else {
      dateDialog.datePicker.maxDate = Date().time
      dateDialog.datePicker.minDate = DateUtils.getTime(startDate) + 24 * 60 * 60 * 1000
    }
    dateDialog.show()

  }

  override fun onResume() {
    super.onResume()
    val currentDate = Calendar.getInstance()
    val currentYear = currentDate.get(Calendar.YEAR)
    // For example, Calendar month 2 becomes 3, and the padding below turns it into "03/" followed
    // by the year.
    val currentMonth = currentDate.get(Calendar.MONTH) + 1 // Calendar.MONTH is 0-based, so add 1 to get the correct month

    val formattedDate = if (currentMonth.toString().length == 1) {
      "0$currentMonth/$currentYear"
    } else {
      "$currentMonth/$currentYear"
    }

    // The list stays hidden until refreshManageFunds shows it with the new data.
    requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).visibility = View.GONE
    isResume = true
    if (DbManager.getInstance().isLogin) {
      val loginToken = DbManager.getInstance().userInfo.loginToken
      val accountCd = DbManager.getInstance().userInfo.accountCd
      // The flows query falls back to an empty account code when it is null, but the coupon query
      // below passes it as is.
      mPresenter.queryManageFunds(loginToken,accountCd?:"","1",true,formattedDate)
      val currencyType = DbManager.getInstance().userInfo.currencyType
      mPresenter.getCouponList(loginToken,accountCd,currencyType,"1")
    }
    //showMonth background
    requireView().findViewById<ImageView>(R.id.ivCalender).setBackgroundResource(R.drawable.shape_white_r28)
    requireView().findViewById<ImageView>(R.id.ivCalender).setColorFilter(AttrResourceUtil.getInstance().getColor(getAc(),R.attr.textColorMain))
    // The strip scrolls to the current month and highlights it, by the zero-based index that
    // matches monthNames.
    requireView().findViewById<RecyclerView>(R.id.rv_month)
      .scrollToPosition(currentDate.get(Calendar.MONTH))
    walletMonthAdapter?.let { it.refreshData(currentDate.get(Calendar.MONTH))}
  }

  /**
   * bean must not be null, since the !! below throws otherwise; the date is the same string the
   * query was sent with.
   */
  override fun refreshManageFunds(bean: ManageFundsObj?, date: String) {
    requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).visibility = View.VISIBLE
    isResume = false
    objFundFlowsList.clear()
    objFundFlowsList.addAll(bean!!.fundFlows)
    // Glide loads the response's discount icon into the event image.
    Glide.with(requireContext()).load(bean.discountIcon).into(requireView().findViewById<ImageView>(R.id.ivEvent))
    val layoutManager = LinearLayoutManager(context)
    layoutManager.orientation = LinearLayoutManager.VERTICAL


    requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).layoutManager = layoutManager
    requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).isNestedScrollingEnabled = false
    // A new adapter over the shared list is built on every response, with the no-data layout as
    // its empty view.
    manageFundsAdapter = ManageFundsAdapter(context, objFundFlowsList)
    requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).adapter = manageFundsAdapter
    requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).setEmptyView(requireView().findViewById(R.id.llNoData))
    requireView().findViewById<ImageView>(R.id.ivNoData).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.tvRefresh).visibility = View.GONE
    // The adapter's filter gets the query date string, either "MM/yyyy" or the two-date range
    // label.
    manageFundsAdapter?.filter?.filter(date)
    manageFundsAdapter?.setOnItemClickListener { view, position, objFundFlowsBean ->
      if (objFundFlowsBean.actionCode == "00" || objFundFlowsBean.actionCode == "01") {
        val dealId = objFundFlowsBean.orderNo ?: ""
        val actionCode = objFundFlowsBean.actionCode ?: ""
        mPresenter.queryDepositDetails(
          DbManager.getInstance().userInfo.loginToken, DbManager.getInstance().userInfo.accountCd,
          dealId, actionCode, objFundFlowsBean
        )
      }
    }
    manageFundsAdapter?.notifyDataSetChanged()
    // This runs last, so the footer check reads the new adapter's itemCount with isResume already
    // cleared.
    showAccountInfo()
  }

  /**
   * objData must not be null. count stays 0 for demo users and for other account types; it is 3
   * for V10017 and 2 for V10016, and sortList must have at least that many entries.
   */
  override fun refreshMyData(objData: ProfileObjData?) {
    var count: Int = 0
    val sortList = objData!!.sort
    val typeCode = DbManager.getInstance().getUserInfo().getAccountType()
    if ("3" != DbManager.getInstance().getUserInfo().getMt4State()) {
      if ("V10017" == typeCode) {
        count = 3
      } else if ("V10016" == typeCode) {
        count = 2
      }
    }
    // Each pass overwrites maxIndex on the same chart bean, so the last sort entry wins.
    for ( i in 0..count-1 ){
      val sort = sortList!!.get(i)
      if (sort.dataStartDate == null) {
        dataList.get(0).setMaxIndex(99)
      } else {
        // maxIndex is the days since the start date divided by 7, plus 1; for example, 20 days
        // gives 20/7 = 2, so 3. A null start date gives 99.
        dataList.get(0).setMaxIndex((DateUtils.getBeforeToTodayDay(sort.dataStartDate) / 7) + 1)
      }
    }

    val accountCd = DbManager.getInstance().getUserInfo().getAccountCd()
    val  queryFrom = dataList.get(0).queryFrom
    val queryTo = dataList.get(0).queryTo
    // The chart is queried with the range held on dataList[0].
    mPresenter.queryChart(accountCd, queryFrom, queryTo)

  }
  /**
   * refreshChart reads currentChart and leftRightSwitch from this bean; only this fragment's own
   * instance is shown here.
   */
  val netBean = MineFragmentNetBean()
  // The net-worth chart of this week (weekIndex 0): the seven days before today, oldest first,
  // as ChartsPresenter.initMyChartDateParam(0) sets them.
  val dataList = arrayListOf(MineChartsBean().apply {
    queryFrom = DateUtils.getBeforeDate(-7)
    queryTo = DateUtils.getBeforeDate(-1)
  })
  /**
   * The same seven days as dataList's range, oldest first: getBeforeDate(-7) through
   * getBeforeDate(-1), fixed when the fragment is constructed.
   */
  val worthQueryDateList = ArrayList((7 downTo 1).map { DateUtils.getBeforeDate(-it) })
  override fun refreshChart(objBean: MyChartBean.DataBean.ObjBean?) {
    // When currentChart is 1, a leftRightSwitch of 0 raises weekIndex by one and 1 lowers it;
    // other values leave it alone.
    when (netBean.getCurrentChart().toInt()) {

      1 -> if (netBean.getLeftRightSwitch() == 0) {
        dataList.get(0).setWeekIndex(dataList.get(0).getWeekIndex() + 1)
      } else if (netBean.getLeftRightSwitch() == 1) {
        dataList.get(0).setWeekIndex(dataList.get(0).getWeekIndex() - 1)
      }
    }
    val mineChartsBean = dataList.get(0)
    val netWorthBeans = objBean!!.getNetWorth()
    // With no net-worth list, the chart gets seven labeled points, all set to 0.00.
    if (netWorthBeans == null) {
      val dataBeans = ArrayList<MineChartsBean.DataBean>()
      for ( i in 0..6) {
        val dataBean = MineChartsBean.DataBean()
        val queryDate = worthQueryDateList.get(i)
        // The label drops the first five characters of the query date string.
        val sbQueryDate = queryDate.substring(5, queryDate.length)
        dataBean.setDateStr(sbQueryDate)
        dataBean.setPoint(0.00)
        dataBeans.add(dataBean)
      }
      mineChartsBean.setDatas(dataBeans)


    } else {
      val worthBeans = ArrayList<MineChartsBean.DataBean>()
      for ( i in 0..6) {
        val dataBean = MineChartsBean.DataBean()
        val queryDate = worthQueryDateList.get(i)
        val sbQueryDate = queryDate.substring(5, queryDate.length)
        dataBean.setDateStr(sbQueryDate)
        // This is a linear search for the entry whose clearingDate equals the full query date, and
        // the first match wins; days with no match keep DataBean's starting point, since setPoint
        // is never called for them.
        for ( j in 0..netWorthBeans.size-1) {
          val netWorthBean = netWorthBeans[j]
          if (netWorthBean.getClearingDate() == queryDate) {
            dataBean.setPoint(netWorthBean.getNetWorth())
            break
          }
        }
        //本周数据
        worthBeans.add(dataBean)
      }
      mineChartsBean.setDatas(worthBeans)
    }
  }

  override fun refreshDepositDetails(
    bean: ManageFundsDetailsObj?,
    manageFundsObjFundFlows: ManageFundsObjFundFlows
  ) {

    // A null details result opens no dialog.
    if (bean == null) {
      return
    }
    val actionCode = manageFundsObjFundFlows.actionCode ?: ""
    // The dialog gets the tapped row's actionCode ("00" or "01", as refreshManageFunds filters)
    // and the details.
    ManageFundDetailsDialog(getAc(), actionCode, bean).show()
  }
  override fun onDestroy() {
    super.onDestroy()
    // This pairs with the register call in initParam.
    EventBus.getDefault().unregister(this)
    //界面需要关闭，倒计时要停止
    SDKIntervalUtils.getInstance().removeCallBack(this)
  }

  override fun onVisibleToUserChanged(
    isVisibleToUser: Boolean,
    invokeInResumeOrPause: Boolean
  ) {
    super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
    // Coming into view re-registers the ticks, sets the visibility flag and tries the one-time
    // setup. Going out of view stops the ticks and cancels an open date dialog, so a half-done
    // range pick is dropped.
    if (isVisibleToUser) {
      //这个fragment可见时
      SDKIntervalUtils.getInstance().removeCallBack(this)
      SDKIntervalUtils.getInstance().addCallBack(this)
      isUIVisible = true
      lazyInitView()
    } else {
      //这个fragment不可见时
      SDKIntervalUtils.getInstance().removeCallBack(this)
      if (this::dateDialog.isInitialized&&dateDialog.isShowing) {
        dateDialog.cancel()
      }
    }
  }

  override fun onCallback() {
    // Ticks do nothing unless initState is 0; when it is, the account banner is redrawn.
    if (Constants.initState != 0) {
      return
    }
    showAccountInfo()
  }

  /**
   * Tags arrive as plain Strings on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventBus(tag: String) {
    // APPLICATION_INIT_DATA stops the ticks and APPLICATION_DISCONNECTED_DATA restarts them; an
    // account switch or logout re-arms the view flag.
    if ( tag == Constants.APPLICATION_INIT_DATA) {
      //初始化数据完成
      SDKIntervalUtils.getInstance().removeCallBack(this)
    }else if ( tag == Constants.APPLICATION_DISCONNECTED_DATA) {
      SDKIntervalUtils.getInstance().removeCallBack(this)
      SDKIntervalUtils.getInstance().addCallBack(this)
    }else if ( tag == "switch_account" || tag == "logout_account") {
      isViewCreated = true
      initGuideView()
    }else if ( tag == "show_red_point") {
      // The dot tags take effect at once, without waiting for lazyInitView's preference read.
      requireView().findViewById<ImageView>(R.id.ivNotificationDot).visibility = View.VISIBLE
    }else if ( tag == "hidder_red_point") {
      requireView().findViewById<ImageView>(R.id.ivNotificationDot).visibility = View.GONE
    }
  }

  override fun showCouponList() {
    // A count of 99 or more shows "99+", an empty list hides the badge and still keeps its space,
    // and any other count shows the number, so 5 shows "5".
    if (mPresenter.dataList.size >= 99) {
      requireView().findViewById<TextView>(R.id.tv_coupon_count).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.tv_coupon_count).text = "99+"
    } else if (mPresenter.dataList.size < 1) {
      requireView().findViewById<TextView>(R.id.tv_coupon_count).visibility = View.INVISIBLE
    } else {
      requireView().findViewById<TextView>(R.id.tv_coupon_count).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.tv_coupon_count).text = mPresenter.dataList.size.toString()
    }
  }


}
