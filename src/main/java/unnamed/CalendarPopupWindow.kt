/*
 * Full-width popup that lays out three months as grids of day cells and lets the user pick one
 * day. On construction it fills one shared month list and builds a RecyclerView adapter over that
 * same list. It then wires the close, cell and confirm handlers. A cell's type drives its state: 0
 * means no events, 1 means EventRepository has events, 2 means selected, and -1 means a day
 * spilled over from a neighbouring month. Tapping a cell moves the type-2 mark and refreshes the
 * date label, while confirming reports the marked date through DateSelectListener only when it
 * differs from the last reported one.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.torrovo.R
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.ui.common.CalendarPopData
import cn.com.torrovo.ui.common.DateEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class CalendarPopupWindow(private val context: Context) : PopupWindow() {
    /**
     * Created in setupRecycler over the same list getDayList returns, so changes to that list's
     * entries show after notifyDataSetChanged.
     */
    private var adapter: CalendarAdapter? = null
    /**
     * One list instance for the popup's whole life; loadCalendarDays clears and refills it instead
     * of replacing it, so the reference held by the adapter stays valid.
     */
    private val eventsLazy by lazy {
        createEventList()
    }

    /**
     * The dd/MM/yyyy date last reported to the listener, set to today by loadCalendarDays. It is
     * declared above init, so its initializer runs first and does not overwrite that value.
     */
    private var selectedDate: String = ""
    private var listener: DateSelectListener? = null

    private val bindingLazy by lazy { inflateBinding(this) }

    /**
     * Order matters here. initView fills the month list before setupRecycler builds the adapter on
     * it, and setupRecycler must create the adapter before bindListeners registers the cell
     * handler, because with a null adapter that handler is never set.
     */
    init {
        initView()
        setupRecycler()
        bindListeners()
    }

    /**
     * Each entry is one month: a title plus its cells, with the seven weekday headers first.
     */
    fun getDayList(): ArrayList<CalendarPopData> = eventsLazy

    fun getBindingView() = bindingLazy

    private fun onCloseClick(view: View) {
        // Dismisses without touching the selection, then reports the click to
        // SensorsDataAutoTrackHelper.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onConfirmClick(view: View) {
        // Finds the first cell marked 2 across all months; if none is marked, the popup stays
        // open. The listener fires only on a change, e.g. a stored 05/03/2024 and a marked
        // 05/03/2024 just dismiss.
        loop@ for (calendarPopData in getDayList()) {
            for (dateEntity in calendarPopData.dateList) {
                if (dateEntity.type == 2) {
                    if (dateEntity.likeDate != selectedDate) {
                        selectedDate = dateEntity.likeDate
                        if (listener != null) {
                            listener?.onDateSelected(dateEntity.likeDate);
                        }
                    }
                    dismiss()
                    break@loop
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun inflateBinding(w: CalendarPopupWindow): PopupCalendarBinding {
        return PopupCalendarBinding.inflate(LayoutInflater.from(w.context))
    }

    private fun createEventList(): ArrayList<CalendarPopData> {
        return ArrayList()
    }

    /**
     * Monday-first column labels; every month list starts with these seven, so a month's first day
     * sits at index 7 plus its leading padding.
     */
    private fun createWeekHeaders(): ArrayList<DateEntity> {
        val dataList = ArrayList<DateEntity>()
        dataList.add(DateEntity("M"))
        dataList.add(DateEntity("T"))
        dataList.add(DateEntity("W"))
        dataList.add(DateEntity("T"))
        dataList.add(DateEntity("F"))
        dataList.add(DateEntity("S"))
        dataList.add(DateEntity("S"))
        return dataList
    }

    // Builds three months: two months ago, last month and the current month up to today
    private fun loadCalendarDays() {
        // Clearing in place keeps the list object the adapter already holds.
        getDayList().clear()
        
        val currentTimestamp = System.currentTimeMillis()
        val dateFormat = "dd/MM/yyyy"
        // Today as dd/MM/yyyy, the base for both month shifts below.
        val formattedDate = DateTimeUtil.format(currentTimestamp, dateFormat)
        
        val shiftedMonth = TimeUtil.calendar().shiftMonth(formattedDate, -2)
        
        val year = shiftedMonth.year
        val month = shiftedMonth.mon
        val maxDay = TimeUtil.calendar().daysInMonth(year, month)
        
        val dataList = createWeekHeaders()
        
        val weekday = TimeUtil.calendar().weekdayOf(shiftedMonth.likeDate, dateFormat)
        // Weekday 1 is the first (M) column, so no padding is needed for it; e.g. a month starting
        // on weekday 3 gets two blank cells before its first day.
        if (weekday != 1) {
            for (j in 1 until weekday) {
                dataList.add(DateEntity(""))
            }
        }
        
        // Starts at the shifted date's day rather than 1; each day's type is 1 when
        // EventRepository returns events for that dd/MM/yyyy key, else 0.
        for (day in shiftedMonth.day..maxDay) {
            val date = DimenUtil.twoDigits(day) + "/" + DimenUtil.twoDigits(month) + "/" + year
            val events = EventRepository.getInstance().getEvents(date)
            val type = if (events.size > 0) 1 else 0
            dataList.add(DateEntity(type, day.toString(), date))
        }
        
        val lastDayWeekday = TimeUtil.calendar().weekdayOf(maxDay.toString() + "/" + DimenUtil.twoDigits(month) + "/" + year, dateFormat)
        // Completes the last week with next-month days numbered from 1 as type -1; e.g. a last day
        // on weekday 5 adds cells 1 and 2.
        if (lastDayWeekday != 7) {
            var k = 1
            for (i2 in lastDayWeekday + 1..7) {
                dataList.add(DateEntity(-1, k.toString()))
                k += 1
            }
        }
        
        getDayList().add(CalendarPopData(TimeUtil.calendar().monthTitle(shiftedMonth), dataList))
        
        val m2 = TimeUtil.calendar().shiftMonth(formattedDate, -1)
        val year2 = m2.year
        val month2 = m2.mon
        val maxDay2 = TimeUtil.calendar().daysInMonth(year2, month2)
        
        val dataList2 = createWeekHeaders()
        
        // Leading padding here shows the previous month's final days, using that month's maxDay:
        // with maxDay 30 and a first weekday of 4, cells 28, 29 and 30 are added as type -1.
        val firstWeekday = TimeUtil.calendar().weekdayOf("01/" + DimenUtil.twoDigits(month2) + "/" + year2, dateFormat)
        if (firstWeekday != 1) {
            var k2 = maxDay - firstWeekday + 2
            for (j in 1 until firstWeekday) {
                dataList2.add(DateEntity(-1, k2.toString()))
                k2 += 1
            }
        }
        
        for (day in 1..maxDay2) {
            val date = DimenUtil.twoDigits(day) + "/" + DimenUtil.twoDigits(month2) + "/" + year2
            val events = EventRepository.getInstance().getEvents(date)
            val type = if (events.size > 0) 1 else 0
            dataList2.add(DateEntity(type, day.toString(), date))
        }
        
        val lastDayWeekday2 = TimeUtil.calendar().weekdayOf(maxDay2.toString() + "/" + DimenUtil.twoDigits(month2) + "/" + year2, dateFormat)
        if (lastDayWeekday2 != 7) {
            var k = 1
            for (i2 in lastDayWeekday2 + 1..7) {
                dataList2.add(DateEntity(-1, k.toString()))
                k += 1
            }
        }
        
        getDayList().add(CalendarPopData(TimeUtil.calendar().monthTitle(m2), dataList2))
        
        val today = TimeUtil.calendar().today()
        val todayYear = today.year
        val todayMonth = today.mon
        
        val todayDay = TimeUtil.calendar().todayDay()
        
        val weekHeaders = createWeekHeaders()
        // Same padding scheme with todayDay as the start column and maxDay2 as the previous
        // month's length: maxDay2 31 and todayDay 3 give cells 30 and 31.
        if (todayDay != 1) {
            var offset = maxDay2 - todayDay + 2
            for (j in 1 until todayDay) {
                weekHeaders.add(DateEntity(-1, offset.toString()))
                offset += 1
            }
        }
        
        // The current month runs only up to today's date, so later days are not shown.
        val currentDateNum = Calendar.getInstance().get(Calendar.DATE)
        for (day in 1..currentDateNum) {
            val date = DimenUtil.twoDigits(day) + "/" + DimenUtil.twoDigits(todayMonth) + "/" + todayYear
            val events = EventRepository.getInstance().getEvents(date)
            val type = if (events.size > 0) 1 else 0
            weekHeaders.add(DateEntity(type, day.toString(), date))
        }
        
        // The list always holds at least the headers and day 1, so last() is today's cell; it
        // starts selected and becomes the baseline for onConfirmClick.
        weekHeaders.last().type = 2
        selectedDate = weekHeaders.last().likeDate
        
        getDayList().add(CalendarPopData(TimeUtil.calendar().monthTitle(today), weekHeaders))
    }

    private fun bindListeners() {
        getBindingView().closeButton.setOnClickListener { view ->
            onCloseClick(view)
        }
        
        adapter?.setOnItemClickListener(object : CalendarAdapter.OnItemClickListener {
            override fun onItemClick(rowIndex: Int, columnIndex: Int) {
                // Clears the previous mark first, restoring that cell to 1 or 0 from its events;
                // only the first type-2 cell found is reset.
                loop@ for (calendarPopData in getDayList()) {
                    for (dateEntity in calendarPopData.dateList) {
                        if (dateEntity.type == 2) {
                            dateEntity.type = if (EventRepository.getInstance().getEvents(dateEntity.likeDate).size > 0) 1 else 0
                            break@loop
                        }
                    }
                }
                
                
                // rowIndex picks the month and columnIndex the cell inside it, header cells
                // included; an index out of range yields no cell, so nothing is marked.
                val row = getDayList().getOrNull(rowIndex)
                val column = row?.dateList
                var cellEntity: DateEntity? = null
                if (row != null && column != null) {
                    cellEntity = column.getOrNull(columnIndex)
                }
                
                // Whatever cell the adapter reports is marked, regardless of its previous type.
                cellEntity?.type = 2
                
                val dateString = cellEntity?.likeDate
                
                // likeDate is dd/MM/yyyy; it is reassembled in reverse order
                val dateParts: List<String>? = dateString?.split("/")
                
                
                val monthPart = if (dateParts != null) dateParts.getOrNull(2) else null
                val montPart = if (dateParts != null) dateParts.getOrNull(1) else null
                val yearPart = if (dateParts != null) dateParts.getOrNull(0) else null
                
                // e.g. likeDate 05/03/2024 becomes 2024-03-05 01:02:03; the fixed time gives
                // toTimestampString a full date-time string.
                val timestampStr = "${monthPart}-${montPart}-${yearPart} 01:02:03"
                
                
                val timestamp = DateTimeUtil.toTimestampString(timestampStr)
                
                
                // toTimestampString returns epoch milliseconds as text, which is parsed back to a
                // Long to build the Date.
                val timeMillis = java.lang.Long.parseLong(timestamp)
                val date = Date(timeMillis)
                
                getBindingView().dateText.setText(DateUtil.format(date))
                // Redraws all months so both the cleared mark and the new mark show; selectedDate
                // stays unchanged until confirm.
                adapter?.notifyDataSetChanged()
            }
        })
        
        getBindingView().confirmButton.setOnClickListener { view ->
            onConfirmClick(view)
        }
    }

    private fun initView() {
        // The window spans the screen width and full height, is not focusable, and is filled with
        // months before any adapter exists.
        setContentView(getBindingView().root)
        
        setWidth(DimenUtil.getScreenWidth())
        setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        
        setClippingEnabled(false)
        isFocusable = false
        
        setAnimationStyle(R.style.popupAnimStyleRight)
        
        loadCalendarDays()
    }

    private fun setupRecycler() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            DimenUtil.getStatusBarHeight(context)
        )
        
        // The container is given the status bar's height across the full width.
        getBindingView().container.layoutParams = layoutParams
        
        getBindingView().titleText.setText(context.getString(R.string.select_date))
        
        val currentDate = Date(System.currentTimeMillis())
        // The label starts at today's date, matching the cell loadCalendarDays marks.
        getBindingView().dateText.setText(DateUtil.format(currentDate))
        
        getBindingView().dateText.setText(DateUtil.format(Date(System.currentTimeMillis())))
        
        val layoutManager = WrapContentLinearLayoutManager(context)
        // Stacking from the end and scrolling to the end keep the newest month, the current one,
        // in view when the popup opens.
        layoutManager.setStackFromEnd(true)
        
        getBindingView().recyclerView.setLayoutManager(layoutManager)
        
        adapter = CalendarAdapter(context, getDayList())
        getBindingView().recyclerView.adapter = adapter
        
        getBindingView().recyclerView.scrollToPosition(adapter?.getItemCount() ?: 0)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnPopClickListener(f: DateSelectListener) {
        this.listener = f
    }
    /**
     * Receives the confirmed date as dd/MM/yyyy.
     */
    interface DateSelectListener {
        fun onDateSelected(dateStr: String)
    }
}
