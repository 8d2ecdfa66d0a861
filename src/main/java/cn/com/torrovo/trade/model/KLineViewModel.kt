package cn.com.torrovo.trade.model

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareProductData
import unnamed.ThemeColors
import unnamed.UnitLiveData

/**
 * The K-line screen's shared state that its pages read: the symbol it shows and its quote, the
 * position picked on entry, whether it is a favourite; the quote refreshes, the share state and
 * whether the title shows the symbol (the page scrolled) go to the pages through the LiveData.
 */
class KLineViewModel : ViewModel() {
    var symbol: String = ""
    var data: ShareProductData? = null
    var selectedOrderNo: String = ""
    var isAddOptional = false
    val refreshCallBack = UnitLiveData<Boolean>()
    val shareLiveData = UnitLiveData<Boolean>()
    val showTitleLiveData = UnitLiveData<Boolean>()

    /** A rise reads green, a fall red, no change in the plain text colour. */
    fun setTextColorByDiff(context: Context?, textView: TextView, diff: Number) {
        val context = context ?: return
        val value = diff.toDouble()
        textView.setTextColor(
            when {
                value > 0 -> ContextCompat.getColor(context, R.color.c00c79c)
                value < 0 -> ContextCompat.getColor(context, R.color.ce35728)
                else -> ThemeColors.getColor(context, R.attr.color_c1e1e1e_cebffffff)
            }
        )
    }
}
