/*
 * Formats every chart value as an empty string, so labels using it show no text.
 */
package cn.com.valbenia.page.st.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class StSignalSourceBarChartEmptyLabelFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return ""
    }
}
