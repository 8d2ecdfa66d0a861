/*
 * setData swaps in a new result list together with the searched text and redraws every row.
 * onBindViewHolder finds that text in each name, ignoring case, to bold it, and wires each row's
 * tap to the listener from setOnItemClickListener.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.valbenia.trade.bean.search.SearchObjProducts
import java.util.Locale

/**
 * The symbol rows of the symbol picker: one row a product name. With highlightQuery the part of the name that
 * matches the searched text is shown in bold.
 */
class SymbolAdapter(
    private val context: Context,
    private var data: List<SearchObjProducts>,
    private val highlightQuery: Boolean
) : RecyclerView.Adapter<SymbolAdapter.ViewHolder>() {

    /**
     * Empty until setData is called, so rows stay plain before the first search.
     */
    private var query: String = ""
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSymbol: TextView = itemView.findViewById(R.id.tvSymbol)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setData(list: List<SearchObjProducts>, query: String) {
        data = list
        this.query = query
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_symbol, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = data[position].prodName.orEmpty()
        // Both sides are upper-cased in the default locale, so the match ignores case, and indexOf
        // gives only the first hit. Example: name "EURUSD" and query "usd" give start 3 and bold
        // indices 3 to 6, "USD".
        val start = if (highlightQuery && query.isNotEmpty())
            name.uppercase(Locale.getDefault()).indexOf(query.uppercase(Locale.getDefault())) else -1
        if (start >= 0) {
            val text = SpannableString(name)
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.tvSymbol.text = text
        } else {
            holder.tvSymbol.text = name
        }
        // The position is read at tap time, not bind time, so it follows rows moved since binding.
        // With no listener set, the tap does nothing.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
