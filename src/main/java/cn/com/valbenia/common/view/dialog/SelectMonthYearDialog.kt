/*
 * Shows a sheet at the bottom of the screen with a month picker and a year picker that offer only
 * month–year pairs from the current month onward, and passes the pair to an OnSelectListener when
 * finish is tapped. selectYear and selectMonth hold the current choice. yearData() builds the year
 * list from selectMonth, and monthData() builds the month list from selectYear, so a change in one
 * picker can rebuild the other's list. Both lists are cleared and refilled in place, then handed
 * to their PickerView again. Cancel and finish both dismiss the dialog, but only finish reports a
 * choice.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.view.timeSelection.view.PickerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * 选择月份年弹窗
 */
class SelectMonthYearDialog(context: Context): Dialog(context, R.style.commonDialog){

    /**
     * 确认点击事件
     */
    private var listener: OnSelectListener? = null

    private var selectYear: String? = null
    private var selectMonth: String? = null
    /**
     * Months are kept as two-digit strings so that indexOf can match them against selectMonth.
     */
    private var monthData: MutableList<String> = mutableListOf()
    private var yearData: MutableList<String> = mutableListOf()

    /**
     * 选择事件回调
     */
    interface OnSelectListener {
        // selectYear arrives as its last two digits and selectMonth as a two-digit string.
        fun onSelect(selectYear: String?, selectMonth: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_month_year)
        initView()
        initListener()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        window!!.apply {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            attributes = lp
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // Both values must be set before yearData() and monthData() run, because those methods
        // read them to choose their ranges. With the current month, the year list starts at the
        // current year; with the current year, the month list starts at the current month.
        selectYear = DateUtils.getNowTime("yyyy")
        selectMonth = DateUtils.getNowTime("MM")

        yearData()
        monthData()

        findViewById<PickerView>(R.id.pvMonth).setData(monthData)
        findViewById<PickerView>(R.id.pvYear).setData(yearData)
        // Index 0 of each list is the current year and the current month, so the dialog opens on
        // today's month.
        selectMonth = monthData[0]
        selectYear = yearData[0]
        findViewById<PickerView>(R.id.pvMonth).setSelected(0)
        findViewById<PickerView>(R.id.pvYear).setSelected(0)
    }

    /**
     * 按钮事件
     */
    private fun initListener() {
        findViewById<PickerView>(R.id.pvMonth).setOnSelectListener {
            // The year list is rebuilt only when the choice crosses the current month. For
            // example, with current month 05, moving from 07 to 03 flips the comparison from true
            // to false, so the year list shifts from starting at this year to starting at next
            // year.
            val isSelectMonthEqual = StringToNumberUtil.StringToInt(selectMonth) >= StringToNumberUtil.StringToInt(DateUtils.getNowTime("MM"))
            val isMonthEqual = StringToNumberUtil.StringToInt(it) >= StringToNumberUtil.StringToInt(DateUtils.getNowTime("MM"))

            selectMonth = it

            // 不是同一个月份 刷新年份
            if ( isSelectMonthEqual != isMonthEqual ) {
                yearData()
                findViewById<PickerView>(R.id.pvYear).setData(yearData)
                // Keeps the previously chosen year if it is still offered; otherwise falls back to
                // the first entry and updates selectYear to match.
                var index = yearData.indexOf(selectYear)
                if (index == -1) {
                    selectYear = yearData[0]
                    index = 0
                }
                findViewById<PickerView>(R.id.pvYear).setSelected(index)
            }
        }

        findViewById<PickerView>(R.id.pvYear).setOnSelectListener {
            // Follows the same pattern for years: the month list is rebuilt only when the choice
            // moves onto or off the current year, because only then does its lower bound change.
            val isSelectMonthEqual = StringToNumberUtil.StringToInt(selectYear) == StringToNumberUtil.StringToInt(DateUtils.getNowTime("yyyy"))
            val isMonthEqual = StringToNumberUtil.StringToInt(it) == StringToNumberUtil.StringToInt(DateUtils.getNowTime("yyyy"))

            selectYear = it

            // 是否当前年份发生变化 刷新月份
            if ( isSelectMonthEqual != isMonthEqual ) {
                monthData()
                findViewById<PickerView>(R.id.pvMonth).setData(monthData)
                var index = monthData.indexOf(selectMonth)
                if (index == -1) {
                    selectMonth = monthData[0]
                    index = 0
                }
                findViewById<PickerView>(R.id.pvMonth).setSelected(index)
            }
        }

        findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            // substring(2) drops the first two characters, so a four-digit year is reported by its
            // last two digits.
            listener?.onSelect(selectYear?.substring(2), selectMonth)
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 年份数据处理
     */
    fun yearData() {
        // Observable.range without a scheduler emits synchronously, so yearData is full when this
        // method returns and callers can pass it to the picker straight away.
        yearData.clear()
        val year = StringToNumberUtil.StringToInt(DateUtils.getNowTime("yyyy"))

        // When selectMonth is before the current month, the current year is left out. For example,
        // with current month 05 and current year Y, selectMonth 03 gives start Y+1 and count 11,
        // that is Y+1 to Y+11, while selectMonth 05 gives Y to Y+9.
        Observable.range(
                if (StringToNumberUtil.StringToInt(selectMonth) >= StringToNumberUtil.StringToInt(
                        DateUtils.getNowTime("MM"))) year else year + 1,
                if (StringToNumberUtil.StringToInt(selectMonth) >= StringToNumberUtil.StringToInt(
                        DateUtils.getNowTime("MM"))) 10 else 11
        ).subscribe(
                object : BaseObserver<Int>() {
                    override fun onNext(t: Int) {
                        yearData.add(t.toString())
                    }

                    override fun onHandleSubscribe(d: Disposable) {

                    }

                    override fun onComplete() {
                        super.onComplete()
                        disposable.dispose()
                    }
                }
        )
    }

    /**
     * 月份数据处理
     */
    fun monthData() {
        monthData.clear()
        val isYear = StringToNumberUtil.StringToInt(
            selectYear
        ) == StringToNumberUtil.StringToInt(DateUtils.getNowTime("yyyy"))

        // For the current year, the range runs from the current month to 12: with current month
        // 05, start is 5 and count is 13-5=8, giving 05 to 12. Any other year gives 01 to 12.
        Observable.range(
            if (isYear) StringToNumberUtil.StringToInt(DateUtils.getNowTime("MM")) else 1,
            if (isYear) (13 - StringToNumberUtil.StringToInt(DateUtils.getNowTime("MM"))) else 12
        ).subscribe(object : BaseObserver<Int>() {
            override fun onNext(t: Int) {
                // Single digits are padded so entries match the two-digit MM form used for
                // selectMonth.
                val date = if (t < 10) {
                    "0$t"
                } else {
                    t.toString()
                }
                monthData.add(date)
            }

            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onComplete() {
                super.onComplete()
                disposable.dispose()
            }
        })
    }

    /**
     * 传递回调事件
     */
    fun setOnSelectListener(listener: OnSelectListener): SelectMonthYearDialog {
        this.listener = listener
        return this
    }
}
