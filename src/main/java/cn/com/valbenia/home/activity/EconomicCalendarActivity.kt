/*
 * Shows one economic calendar event: its time, region, title, previous, forecast and actual values
 * with their unit, a line chart and a follow button. The event id and importance come from the
 * launching intent and are stored on the presenter before any request is made. The presenter loads
 * the detail and the chart and calls back refreshView, refreshChartView and refreshFollowView. The
 * value from isRemind decides whether the follow button shows and what it says. A tap on it hands
 * the change to checkFollow, and each resume reloads the detail while isRemind is not -1.
 */
package cn.com.valbenia.home.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.CalendarLineChart
import cn.com.valbenia.home.bean.calendar.EconomicCalendarObjData
import cn.com.valbenia.home.model.EconomicCalendarModel
import cn.com.valbenia.home.presenter.EconomicCalendarContract
import cn.com.valbenia.home.presenter.EconomicCalendarPresenter
import java.text.ParseException
import java.text.SimpleDateFormat

class EconomicCalendarActivity : BaseFrameActivity<EconomicCalendarPresenter, EconomicCalendarModel>(), EconomicCalendarContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_economic_calendar)
    }

    override fun initParam() {
        super.initParam()
        // A missing extra leaves the id as an empty string.
        mPresenter.dataId = intent.extras?.getString("calendar_id")?:""
        // Only the exact strings high and medium are matched; any other value, including a missing
        // extra, is shown as low.
        mPresenter.importance = when(intent.extras?.getString("calendar_importance")?:""){
            "high" -> {
                ac.getString(R.string.high)
            }
            "medium" -> {
                ac.getString(R.string.medium)
            }
            else -> {
                ac.getString(R.string.low)
            }
        }

    }

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.economic_calendar)
        findViewById<TextView>(R.id.tvImportance).text = mPresenter.importance
    }

    override fun initData() {
        super.initData()
        mPresenter.finCalendarDetail()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFollow).setOnClickListener(this)
    }

    override fun refreshView(dataBean: EconomicCalendarObjData) {
        val previous = dataBean.previous
        val consensus = dataBean.consensus
        val actualVal = dataBean.actualVal
        // The publish time is read as day/month/year with a 24-hour clock and shown again with a
        // month name in the device's default locale. Text that does not match the input pattern is
        // shown unchanged.
        try {
            val simpleDateFormat1 = SimpleDateFormat("dd/MM/yyyy HH:mm")
            val date = simpleDateFormat1.parse(dataBean.publishTime)
            val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm")
            val dateStr = simpleDateFormat.format(date)
            findViewById<TextView>(R.id.tvTime).text = dateStr
        } catch (e: ParseException) {
            findViewById<TextView>(R.id.tvTime).text = dataBean.publishTime
            e.printStackTrace()
        }

        findViewById<TextView>(R.id.tvRegion).text = dataBean.country
        findViewById<TextView>(R.id.tvEvent).text = dataBean.title
        // Each of the three values keeps the --- placeholder as it is. Otherwise the unit is
        // stripped from the number, because the unit is shown once in the column title instead.
        // With unit K, 150K becomes 150.
        val previousStr = if (previous=="---"){
            "---"
        }else{
            if (dataBean.unit==null){
                dataBean.previous
            }else{
                previous.replace(dataBean.unit!!,"")
            }
        }
        val fcstStr = if (consensus=="---"){
            "---"
        }else{
            if (dataBean.unit==null){
                dataBean.consensus
            }else{
                consensus.replace(dataBean.unit!!,"")
            }
        }
        val actStr = if (actualVal=="---"){
            "---"
        }else{
            if (dataBean.unit==null){
                dataBean.actualVal
            }else{
                actualVal.replace(dataBean.unit!!,"")
            }
        }
        // Without a unit the titles fall back to a percent sign, so a unitless value such as 2.5
        // is labelled as a percentage.
        if (dataBean.unit==null){
            findViewById<TextView>(R.id.tvPrevTitle).text = resources.getString(R.string.prev) +" (%)"
            findViewById<TextView>(R.id.tvFcstTitle).text = resources.getString(R.string.fcst) +" (%)"
            findViewById<TextView>(R.id.tvActTitle).text = resources.getString(R.string.act) +" (%)"
        }else{
            findViewById<TextView>(R.id.tvPrevTitle).text = resources.getString(R.string.prev) +" (${dataBean.unit})"
            findViewById<TextView>(R.id.tvFcstTitle).text = resources.getString(R.string.fcst) +" (${dataBean.unit})"
            findViewById<TextView>(R.id.tvActTitle).text = resources.getString(R.string.act) +" (${dataBean.unit})"
        }

        findViewById<TextView>(R.id.tvPrev).text = previousStr
        findViewById<TextView>(R.id.tvFcst).text = fcstStr
        findViewById<TextView>(R.id.tvAct).text = actStr

    }

    override fun refreshChartView(timeList: ArrayList<String>,chartDataList: ArrayList<Float>) {
        // Chart data arriving hides the error panel that onResume makes visible before it reloads.
        findViewById<ConstraintLayout>(R.id.clError).visibility = View.GONE
        findViewById<CalendarLineChart>(R.id.lineChart).setDataView(timeList,chartDataList)
    }

    override fun refreshFollowView() {
        // A result of -1 hides the button, 0 shows the follow prompt, and any other value shows
        // the followed text. Both visible states use the same background and differ only in their
        // text.
        findViewById<TextView>(R.id.tvFollow).visibility = if (mPresenter.isRemind()==-1){
            View.GONE
        }else{
            View.VISIBLE
        }
        if (mPresenter.isRemind()==0){
            findViewById<TextView>(R.id.tvFollow).setBackgroundResource(R.drawable.shape_mainblue_r245)
            findViewById<TextView>(R.id.tvFollow).text = resources.getString(R.string.follow_this_topic)
            // Both branches set RESULT_OK, so the caller receives the same code whatever the
            // follow state.
            setResult(RESULT_OK)
        }else{
            findViewById<TextView>(R.id.tvFollow).setBackgroundResource(R.drawable.shape_mainblue_r245)
            findViewById<TextView>(R.id.tvFollow).text = resources.getString(R.string.followed)
            setResult(RESULT_OK)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.ivLeft -> {
                finish()
            }
            // Retries only the chart request, with the network dialog shown while it runs.
            R.id.ivChartDataError -> {
                showNetDialog()
                mPresenter.finCalendarChartData()
            }
            R.id.tvFollow -> {
                // The follow change is left to the presenter; the button text changes only when
                // refreshFollowView is called.
                mPresenter.checkFollow()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On each return to the screen the detail is fetched again, so the values and follow state
        // are reloaded. The error panel stays visible until refreshChartView hides it.
        if (mPresenter.isRemind()!=-1){
            findViewById<ConstraintLayout>(R.id.clError).visibility = View.VISIBLE
            mPresenter.finCalendarDetail()
        }
    }

}
