/*
 * Turns chart values into plain decimal text with at most two fraction digits and no digit
 * grouping, then removes any trailing zeros left in the fractional part.
 */
package cn.com.valbenia.common.view.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

import java.text.NumberFormat

class MValueFormatter:ValueFormatter(),IValueFormatter{
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        return double2String(value.toDouble(),2)
    }

    private fun double2String(d:Double,num:Int):String{
        val formatter = NumberFormat.getNumberInstance()
        formatter.maximumFractionDigits = num
        formatter.isGroupingUsed = false

        var result = formatter.format(d)
        // Only a "." separator is split on; a result without one, such as "7", is returned as it
        // is.
        if (result.contains(".")){
            var frontStr = result.split(".")[0]
            var backStr = result.split(".")[1]

            // strip trailing zeros from the fractional part
            for(i in backStr.length downTo 1){
                var backStrItem = backStr.substring(i-1,i)
                if (backStrItem != "0"){
                    var backStrResult = backStr.substring(0,i)
                    return "$frontStr.$backStrResult"
                }
            }
            // Every fractional digit was zero, so only the integer part is returned.
            return frontStr
        }else{
            return result
        }
    }
}
