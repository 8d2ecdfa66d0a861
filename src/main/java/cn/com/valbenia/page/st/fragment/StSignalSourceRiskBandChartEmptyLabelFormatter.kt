/*
 * Returns an empty string for every value, so any labels using it stay blank.
 */
package cn.com.valbenia.page.st.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class StSignalSourceRiskBandChartEmptyLabelFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return ""
    }
}
