package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.bean.SymbolItemBean

/** A copy of the products to hand to the adapter (the page keeps changing its own list). */
@JvmName("copyProductList")
fun copyList(list: List<ShareProductData>): ArrayList<ShareProductData> = ArrayList(list)

/** A copy of the rows (new row objects, so the adapter sees each one's changes), the stars as the favourites stand now. */
fun copyList(list: List<SymbolItemBean>): ArrayList<SymbolItemBean> {
    val favourites = ShareDataManager.getExtraList().map { it.symbol }.toHashSet()
    return list.mapTo(ArrayList()) { it.copy(isSelected = it.product.symbol in favourites) }
}

/**
 * Tells [scrollStateChangedLambda] each change of the list's scroll state: whether it is moving,
 * the new RecyclerView scroll state and the first row in sight.
 */
fun bindScrollListener(
    recyclerView: RecyclerView,
    scrollStateChangedLambda: (isScrolling: Boolean, scrollState: Int, firstItemPosition: Int) -> Unit
) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            scrollStateChangedLambda(newState != RecyclerView.SCROLL_STATE_IDLE, newState, first)
        }
    })
}

fun RecyclerView.addOnScrollStateListener(listener: (isScrolling: Boolean, scrollState: Int, firstItemPosition: Int) -> Unit) =
    bindScrollListener(this, listener)

/** [value] dp in pixels. */
fun dp(value: Number): Int = DimenUtil.dp(value)
