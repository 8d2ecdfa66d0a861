/*
 * Builds the symbol sheet in code, without a layout file. Builder.build assembles a vertical
 * title, search field and list, and wires the field's edits and the list's taps to the view model.
 * It then subscribes the adapter to symbolList before asking the view model to fill it. The
 * returned wrapper only shows and dismisses the sheet.
 */
package cn.com.torrovo.history.ui

import android.app.Activity
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.history.data.ItemSymbolData
import cn.com.torrovo.history.viewmodel.HistoryPositionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The symbol filter of the trade history: a search field above the view model's symbols ("ALL"
 * first), the chosen one in bold. Typing filters the list (inputSymbolFilter); a tapped symbol is
 * chosen (selectSymbol), which reloads the history, and the screen then closes this.
 */
class BottomSymbolsDialog private constructor(private val dialog: BottomSheetDialog) {

    fun showDialog() = dialog.show()

    fun dismissDialog() = dialog.dismiss()

    class Builder(private val activity: Activity, private val viewModel: HistoryPositionViewModel) {

        fun build(): BottomSymbolsDialog {
            // Converts 16dp to pixels; at density 2.0 that is 32 px on each side.
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            val adapter = SymbolAdapter(viewModel)
            val view = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(TextView(activity).apply { setText(R.string.symbols); textSize = 18f })
                addView(EditText(activity).apply {
                    isSingleLine = true
                    // Every edit sends the whole current text to the filter, or an empty string
                    // once the field is cleared.
                    doAfterTextChanged { viewModel.inputSymbolFilter(it?.toString().orEmpty()) }
                })
                addView(RecyclerView(activity).apply {
                    layoutManager = LinearLayoutManager(activity)
                    this.adapter = adapter
                })
            }
            // The activity must also be a LifecycleOwner or this cast throws ClassCastException.
            // The observer stops receiving updates once that lifecycle is destroyed.
            viewModel.symbolList.observe(activity as LifecycleOwner) { adapter.setList(it) }
            viewModel.initSymbolList()
            val dialog = BottomSheetDialog(activity)
            dialog.setContentView(view)
            return BottomSymbolsDialog(dialog)
        }
    }

    private class SymbolAdapter(private val viewModel: HistoryPositionViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var list: List<ItemSymbolData> = emptyList()

        /**
         * Replaces the whole list and redraws every row, with no diffing.
         */
        fun setList(list: List<ItemSymbolData>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Gives each row 12dp of vertical padding, for example 36 px at density 3.0.
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            val view = TextView(parent.context).apply { setPadding(0, padding, 0, padding) }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = list[position]
            val view = holder.itemView as TextView
            view.text = item.symbol
            view.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
            // Reads bindingAdapterPosition at tap time rather than the position bound here, so the
            // index follows rows that have shifted. It can be NO_POSITION (-1) while an update is
            // pending.
            view.setOnClickListener { viewModel.selectSymbol(holder.bindingAdapterPosition) }
        }
    }
}
