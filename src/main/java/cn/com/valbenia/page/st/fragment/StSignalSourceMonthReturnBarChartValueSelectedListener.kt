/*
 * Toggles the ll_top section of a chart marker for the selected month-return bar: it is hidden for
 * a zero y value or when the selection clears, and shown otherwise.
 */
package cn.com.valbenia.page.st.fragment

import android.view.View
import android.widget.LinearLayout

import cn.com.valbenia.R
import cn.com.valbenia.common.view.chart.MyChartMarkerView

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class StSignalSourceMonthReturnBarChartValueSelectedListener(private val markerView: MyChartMarkerView) :
    OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry compares unequal to 0.0, so the section is shown; only an exact zero hides
        // it.
        if (e?.y?.toDouble() == 0.0) {
            markerView.findViewById<LinearLayout>(R.id.ll_top)!!.visibility =
                View.GONE
        } else {
            markerView.findViewById<LinearLayout>(R.id.ll_top)!!.visibility =
                View.VISIBLE
        }
    }

    override fun onNothingSelected() {
        // Clearing the selection hides the section whatever its previous state.
        markerView.findViewById<LinearLayout>(R.id.ll_top)!!.visibility =
            View.GONE
    }
}
