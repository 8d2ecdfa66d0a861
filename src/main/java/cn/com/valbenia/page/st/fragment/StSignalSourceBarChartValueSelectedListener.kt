/*
 * Toggles the ll_top section of a category chart marker when a bar is selected: it is hidden for a
 * zero y value and shown otherwise.
 */
package cn.com.valbenia.page.st.fragment

import android.view.View
import android.widget.LinearLayout

import cn.com.valbenia.R
import cn.com.valbenia.common.view.chart.MyCategoryChartMarkerView

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class StSignalSourceBarChartValueSelectedListener(private val markerView: MyCategoryChartMarkerView) :
    OnChartValueSelectedListener {

    /**
     * A null entry makes the comparison false, so the section is shown; only a y of exactly 0.0
     * hides it.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e?.y?.toDouble() == 0.0) {
            markerView.findViewById<LinearLayout>(R.id.ll_top)!!.visibility =
                View.GONE
        } else {
            markerView.findViewById<LinearLayout>(R.id.ll_top)!!.visibility =
                View.VISIBLE
        }
    }

    /**
     * Clearing the selection leaves the section's last visibility unchanged.
     */
    override fun onNothingSelected() {

    }
}
