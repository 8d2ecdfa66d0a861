package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows emptyView (often a ViewStub, inflated when first shown) in place of the list while the
 * list's adapter has no rows, and the list again once it has some. onEmptyChanged learns whether
 * the empty view is now shown. Call after the adapter is set.
 */
fun RecyclerView.setEmptyView(emptyView: View, onEmptyChanged: ((Boolean) -> Unit)? = null) {
    val listAdapter = adapter ?: return
    fun check() {
        val empty = listAdapter.itemCount == 0
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
        onEmptyChanged?.invoke(empty)
    }
    listAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = check()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = check()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = check()
    })
    check()
}
