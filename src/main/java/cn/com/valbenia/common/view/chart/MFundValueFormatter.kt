package cn.com.valbenia.common.view.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class MFundValueFormatter : ValueFormatter(),IValueFormatter{
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        // No rounding or locale applied; the Float's own toString is used, e.g. 2.5f gives "2.5".
        return value.toString()
    }
}
