package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Redraws only the rows of a quote list whose prices changed, so a tick does not rebind the
 * whole list.
 */
class DragSortHelper(
    recyclerView: RecyclerView,
    private val adapter: RecyclerView.Adapter<*>?
) {

    /** Rebinds the rows at these positions; positions outside the list are skipped. */
    fun refreshPositions(positions: List<Int>) {
        val count = adapter?.itemCount ?: return
        positions.filter { it in 0 until count }.forEach { adapter.notifyItemChanged(it) }
    }
}
