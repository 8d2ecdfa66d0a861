/*
 * Marker popup whose two branches format differently. Candle highs are multiplied by 100 and shown
 * as a two-decimal percentage. Other entries show the entry's own y value with two decimals and no
 * "%", and take only the time from the TimePoint at index x. For those, setData must supply a list
 * that covers x.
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

class MyFollowerMarkerView(context: Context, layoutResource: Int) :
    MarkerView(context, layoutResource) {

    private val tvContent: OverViewArrowTextView = findViewById(R.id.tvContent)

    private var timeData = ArrayList<TimePoint>()
    fun setData(data: ArrayList<TimePoint>) {
        timeData = data
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        if(e is CandleEntry){
            tvContent.text = DataUtil.format(e.high.toDouble()*100,2,true)+"%"
        }else {
            tvContent.text = """
            ${(DataUtil.format(e.y.toDouble(),2,false))}
            ${timeData[e.x.toInt()].time}
            """.trimIndent()
        }
        super.refreshContent(e, highlight)
    }

    private var mOffset: MPPointF? = null
    override fun getOffset(): MPPointF {
        // Cached after the first call, so the offset keeps the size the marker had at that moment.
        if (mOffset == null) {
            mOffset = MPPointF(-(width / 2).toFloat(), (-height).toFloat())
        }
        return mOffset as MPPointF
    }
}
