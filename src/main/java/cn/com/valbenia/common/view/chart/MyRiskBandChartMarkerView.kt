/*
 * Marker popup that shows whole numbers only. Candle highs are formatted with zero decimals and a
 * "%" appended, without scaling. Other entries show their own y value with zero decimals, followed
 * by the time of the TimePoint at index x from the list given to setData.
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

class MyRiskBandChartMarkerView(context: Context, layoutResource: Int) :
    MarkerView(context, layoutResource) {

    private val tvContent: OverViewArrowTextView = findViewById(R.id.tvContent)

    private var timeData = ArrayList<TimePoint>()
    fun setData(data: ArrayList<TimePoint>) {
        timeData = data
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        if(e is CandleEntry){
            // Unlike the fraction-based markers there is no ×100, so a high of 42.4 shows as the
            // formatted 42 followed by "%".
            tvContent.text = DataUtil.format(e.high.toDouble(),0,true)+"%"
        }else {
            tvContent.text = """
            ${(DataUtil.format(e.y.toDouble(),0,false))}
            ${timeData[e.x.toInt()].time}
            """.trimIndent()
        }
        super.refreshContent(e, highlight)
    }

    private var mOffset: MPPointF? = null
    override fun getOffset(): MPPointF {
        // mOffset is not read here; a new centred-above point is built on every call.
        return MPPointF(-(width / 2).toFloat(), (-height).toFloat())
    }
}
