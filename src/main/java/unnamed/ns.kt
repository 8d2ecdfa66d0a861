package unnamed

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The list adapter base of the newer screens: BaseRecyclerViewAdapterHelper's BaseQuickAdapter under
 * the short names its callers use (r binds a row, x the context, y the rows, F the header count,
 * m0 adds a header view, p0 replaces the rows, o0 shows the given list itself, f registers the row views
 * whose clicks are reported, j0 sets the empty view).
 */
abstract class ns<T, VH : BaseViewHolder> @JvmOverloads constructor(
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data) {

    protected abstract fun r(holder: VH, item: T)

    override fun convert(holder: VH, item: T) = r(holder, item)

    fun x(): Context = context

    fun y(): MutableList<T> = data

    fun F(): Int = headerLayoutCount

    fun m0(view: View): Int = addHeaderView(view)

    fun l(view: View): Int = addHeaderView(view)

    fun p0(list: Collection<T>?) = setList(list)

    fun o0(list: MutableList<T>?) = setNewInstance(list)

    /** Registers the row views whose clicks go to the item-child click listener (addChildClickViewIds). */
    fun f(vararg viewIds: Int) = addChildClickViewIds(*viewIds)

    /** Shows view when the list is empty (setEmptyView). */
    fun j0(view: View) = setEmptyView(view)

    /** Adds view under the rows (addFooterView). */
    fun j(view: View): Int = addFooterView(view)

    /** Shows the empty view set (setEmptyView) while the list has no rows. */
    fun setupEmptyView() {
        isUseEmpty = true
    }
}

/** Hands clicks on the row views the adapter registered (addChildClickViewIds) to listener. */
fun ns<*, *>.setItemChildClickListener(listener: (ns<*, *>, View, Int) -> Unit) {
    setOnItemChildClickListener { _, view, position -> listener(this, view, position) }
}
