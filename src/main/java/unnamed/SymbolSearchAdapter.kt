package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareProductData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale

class SymbolSearchAdapter(var query: String? = null) :
    ns<ShareProductData, BaseViewHolder>(
        R.layout.item_recycler_signal_search_symbol
    ) {

    /**
     * When query is set, the first case-insensitive match is highlighted in both the symbol and
     * the description.
     */
    override fun r(holder: BaseViewHolder, item: ShareProductData) {
        holder.setText(R.id.tvName, item.symbol)
            .setText(R.id.tvAllName, item.description.ifNull())
        query?.let { query ->
            holder.getViewOrNull<AppCompatTextView>(R.id.tvName)?.let {
                highlightMatch(it, query, ContextCompat.getColor(x(), R.color.ce35728))
                it.typeface = loadFont(x(), R.font.gilroy_regular)
            }

            holder.getViewOrNull<AppCompatTextView>(R.id.tvAllName)?.let {
                highlightMatch(it, query, ContextCompat.getColor(x(), R.color.ce35728))
                it.typeface = loadFont(x(), R.font.gilroy_regular)
            }
        }
    }

    private fun highlightMatch(textView: TextView, query: String, @ColorInt color: Int) {
        val targetStr = textView.text.toString()
        // Locale.ROOT keeps matching independent of the device locale, for example Turkish dotless
        // i.
        val startIndex = targetStr.lowercase(Locale.ROOT).indexOf(query.lowercase(Locale.ROOT))

        val spannable = SpannableString(textView.text)
        // Without a match, the text, text color and highlight color are left as they were.
        if (startIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                startIndex + query.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
            textView.setTextColor(
                AttrResourceUtil.getColor(
                    textView.context,
                    R.attr.color_c1e1e1e_cebffffff
                )
            )
            // A transparent highlight stops selection tint from covering the span color.
            textView.setHighlightColor(ContextCompat.getColor(x(), R.color.transparent))
        }

    }

}
