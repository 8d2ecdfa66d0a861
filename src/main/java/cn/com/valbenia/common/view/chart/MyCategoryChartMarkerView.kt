/*
 * Fills a chart marker popup for the highlighted point and places it centred above that point.
 * Candle entries show their raw high value. Other entries look up the TimePoint whose index is the
 * entry's x and show its value as a two-decimal percentage, with its time on the next line.
 * setData must be given a list that covers every x before a non-candle point is highlighted.
 */
package cn.com.valbenia.common.view.chart

import android.content.Context

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.page.st.bean.TimePoint

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class MyCategoryChartMarkerView(context: Context, layoutResource: Int) :
    MarkerView(context, layoutResource) {

    private val tvContent: OverViewArrowTextView = findViewById(R.id.tvContent)

    private var timeData = ArrayList<TimePoint>()
    fun setData(data: ArrayList<TimePoint>) {
        timeData = data
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        if(e is CandleEntry){
            // The high is shown unscaled and with no percent sign, e.g. 1.5f shows "1.5".
            tvContent.text = e.high.toDouble().toString()
        }else {
            // x is truncated to Int, so x 3.7 reads index 3; the TimePoint value is shown as if it
            // were already a percentage, with no scaling.
            tvContent.text = """
            ${(DataUtil.format(timeData[e.x.toInt()].value,2,true))}%
            ${timeData[e.x.toInt()].time}
            """.trimIndent()
        }
        super.refreshContent(e, highlight)
    }

    private var mOffset: MPPointF? = null
    override fun getOffset(): MPPointF {
        // Built once, from the width and height at the first call, and then reused.
        if (mOffset == null) {
            mOffset = MPPointF(-(width / 2).toFloat(), (-height).toFloat())
        }
        return mOffset as MPPointF
    }
}
