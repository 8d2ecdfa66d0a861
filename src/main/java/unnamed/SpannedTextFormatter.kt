package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import cn.com.torrovo.R

/** A profit as shown in the history lists: green when above zero, red when below, plain at zero. */
object SpannedTextFormatter {

    @JvmStatic
    fun format(profit: String): SpannedString {
        val sign = compareStrings(profit, "0")
        if (sign == 0) return SpannedString(profit)
        val color = ContextCompat.getColor(AppContextProvider.getApp(), if (sign > 0) R.color.c00c79c else R.color.cf44040)
        val text = SpannableString(profit)
        text.setSpan(ForegroundColorSpan(color), 0, profit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(text)
    }
}
