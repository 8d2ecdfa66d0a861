/*
 * Marker popup that treats values as fractions and multiplies them by 100 before showing them with
 * two decimals and a "%". Candle entries use their high value. Other entries use the TimePoint at
 * index x from the list given to setData, followed by its time.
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

class MyChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val tvContent: OverViewArrowTextView = findViewById(R.id.tvContent)

    private var timeData = ArrayList<TimePoint>()
    fun setData(data: ArrayList<TimePoint>) {
        timeData = data
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        if(e is CandleEntry){
            // A high of 0.0123 becomes 1.23 before formatting with two digits and "%".
            tvContent.text = DataUtil.format(e.high.toDouble()*100,2,true)+"%"
        }else {
            tvContent.text = """
            ${(DataUtil.format(timeData[e.x.toInt()].value*100,2,true))}%
            ${timeData[e.x.toInt()].time}
            """.trimIndent()
        }
        super.refreshContent(e, highlight)
    }
    /**
     * Built again on every call, so the marker stays centred above the point after its size
     * changes.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), (-height).toFloat())
    }
}
