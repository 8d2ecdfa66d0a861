/*
 * Binds symbol search results, showing each product's symbol and description and colouring the
 * first case-insensitive match of the current query in both. Callers pass rows that pair a product
 * with a favourite flag. The adapter displays only the products but keeps the rows, so click
 * listeners map a position back to its row. The product-only submitList builds those rows itself
 * from the favourites ShareDataManager holds at that moment.
 */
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
import cn.com.torrovo.trade.bean.SymbolItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale

/**
 * Null turns highlighting off; convert reads it at bind time, so a change affects rows bound
 * afterwards.
 */
class SymbolSearchAdapter(var query: String? = null) :
    BaseQuickAdapter<ShareProductData, BaseViewHolder>(
        R.layout.item_recycler_signal_search_symbol
    ) {

    override fun convert(holder: BaseViewHolder, item: ShareProductData) {
        holder.setText(R.id.tvName, item.symbol)
            .setText(R.id.tvAllName, item.description.ifNull())
        query?.let { query ->
            holder.getViewOrNull<AppCompatTextView>(R.id.tvName)?.let {
                highlightMatch(it, query, ContextCompat.getColor(context, R.color.ce35728))
                it.typeface = loadFont(context, R.font.gilroy_regular)
            }

            holder.getViewOrNull<AppCompatTextView>(R.id.tvAllName)?.let {
                highlightMatch(it, query, ContextCompat.getColor(context, R.color.ce35728))
                it.typeface = loadFont(context, R.font.gilroy_regular)
            }
        }
    }

    /** The rows as the symbol pages hand them over: each product with its favourite star. */
    private var rows: List<SymbolItemBean> = emptyList()

    /** Shows the products of [list], then runs [commitCallback]. */
    fun submitList(list: List<SymbolItemBean>, commitCallback: (() -> Unit)? = null) {
        // rows and the adapter data come from the same list, so one position indexes both.
        rows = list
        setList(list.map { it.product })
        commitCallback?.invoke()
    }

    /** Shows [list], each product with its favourite star as the favourites stand now, then runs [commitCallback]. */
    @JvmName("submitProducts")
    fun submitList(list: List<ShareProductData>, commitCallback: (() -> Unit)? = null) {
        // Favourites are read once per call into a hash set, so later changes to them do not
        // update rows already submitted.
        val favourites = ShareDataManager.getExtraList().map { it.symbol }.toHashSet()
        submitList(list.map { SymbolItemBean(it, "", it.symbol in favourites) }, commitCallback)
    }

    fun setOnItemClickListener(listener: (Int, SymbolItemBean) -> Unit) =
        setOnItemClickListener { _, _, position -> rows.getOrNull(position)?.let { listener(position, it) } }

    fun setOnItemLongClickListener(listener: (SymbolItemBean) -> Unit) =
        setOnItemLongClickListener { _, _, position -> rows.getOrNull(position)?.let(listener) != null }

    /** The favourite star of a row: the row layout has none, so it is the row's long press. */
    fun setOnOptionalClickListener(listener: (SymbolItemBean) -> Unit) = setOnItemLongClickListener(listener)

    private fun highlightMatch(textView: TextView, query: String, @ColorInt color: Int) {
        val targetStr = textView.text.toString()
        // Finds the first match in lowercase copies and spans the original text from that index
        // for query.length characters, e.g. "EURUSD" with "usd" colours 3..6.
        val startIndex = targetStr.lowercase(Locale.ROOT).indexOf(query.lowercase(Locale.ROOT))

        val spannable = SpannableString(textView.text)
        if (startIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                startIndex + query.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
            // The base text colour is set only when a match exists; without one, text and colour
            // stay as bound.
            textView.setTextColor(
                AttrResourceUtil.getColor(
                    textView.context,
                    R.attr.color_c1e1e1e_cebffffff
                )
            )
            // A transparent highlight colour hides the TextView's selection highlight.
            textView.setHighlightColor(ContextCompat.getColor(context, R.color.transparent))
        }

    }

}
