/*
 * A bottom popup whose list adapter highlights the option last tapped. The mark is kept in
 * selected, which starts as the value given to the constructor. Confirm passes that mark to the
 * stored callback and then dismisses the popup.
 */
package cn.com.valbenia.common.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * A bottom sheet listing options: a tap marks one, Confirm hands the marked one to the callback
 * given to selectTitle and closes the sheet.
 */
class BottomListPopup<T : SelectTitleImpl>(
    context: Context,
    private val options: MutableList<T>,
    private var selected: SelectTitleImpl? = null
) : BottomPopupView(context) {

    private var onSelect: ((T) -> Unit)? = null

    fun selectTitle(select: (T) -> Unit) {
        onSelect = select
    }

    override fun getImplLayoutId(): Int = R.layout.popup_bottom

    override fun onCreate() {
        super.onCreate()
        // The adapter gets a copy typed as the base interface, and its positions still match
        // options, which the click handler indexes.
        val adapter = SelectTitleAdapter<SelectTitleImpl>(options.toMutableList<SelectTitleImpl>(), selected)
        adapter.setOnItemClickListener { _, _, position ->
            selected = options[position]
            adapter.selectTitle = selected
            adapter.notifyDataSetChanged()
        }
        popupImplView.findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // With nothing marked, or no callback set, Confirm only closes the sheet.
        popupImplView.findViewById<TextView>(R.id.confirm).setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            (selected as? T)?.let { onSelect?.invoke(it) }
            dismiss()
        }
    }
}
