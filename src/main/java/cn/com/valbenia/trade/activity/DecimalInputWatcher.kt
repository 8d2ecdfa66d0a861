/*
 * Limits the typed number to three digits before the point and two after, deleting one extra
 * character on each change; text that starts with a point is left alone.
 */
package cn.com.valbenia.trade.activity

import android.text.Editable
import cn.com.valbenia.common.view.CustomTextWatcher

internal class DecimalInputWatcher : CustomTextWatcher() {
    override fun afterTextChanged(edt: Editable) {
        val temp = edt.toString()
        if (temp.contains(".")) {
            val posDot = temp.indexOf(".")
            if (posDot <= 0) return
            // 小数点后最多2位，整数部分最多3位
            if (temp.length - posDot - 1 > 2) {
                // For example, with "1.234" the point is at 1 and there are three decimals, so
                // index 4 is removed.
                edt.delete(posDot + 3, posDot + 4)
                return
            }
            if (posDot > 3) {
                edt.delete(posDot - 1, posDot)
            }
        } else {
            if (temp.length > 3) {
                edt.delete(temp.length - 1, temp.length)
            }
        }
    }
}
