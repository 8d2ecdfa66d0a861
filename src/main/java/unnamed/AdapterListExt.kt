package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import cn.com.torrovo.trade.st.model.ListUiState
import cn.com.torrovo.trade.st.model.bindListWithRefresh
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Feeds each page into adapter (a refresh replaces the rows, a further page appends them); with a refreshLayout its
 * refresh or load-more ends too (bindListWithRefresh). onSuccess runs after each page is shown.
 */
fun <T> LiveData<ListUiState<T>>.observeToAdapter(
    owner: LifecycleOwner,
    adapter: BaseQuickAdapter<T, *>,
    refreshLayout: RefreshLayout? = null,
    onSuccess: () -> Unit = {}
) {
    if (refreshLayout != null) {
        bindListWithRefresh(owner, adapter, refreshLayout)
    } else {
        observe(owner) { state -> if (state.isRefresh) adapter.setList(state.list) else adapter.addData(state.list) }
    }
    observe(owner) { onSuccess() }
}

/** A tap on a row, a tap within a second of the last accepted one ignored (isFastClick). */
fun BaseQuickAdapter<*, *>.singleClickItem(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
    setOnItemClickListener { _, view, position -> if (!isFastClick()) listener(this, view, position) }
}

/** A tap on a row view the adapter registered (addChildClickViewIds), a tap within a second of the last ignored. */
fun BaseQuickAdapter<*, *>.singleClickChild(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
    setOnItemChildClickListener { _, view, position -> if (!isFastClick()) listener(this, view, position) }
}

/** True when the symbol or the description holds key, case aside (as SymbolSearchAdapter highlights it). */
fun cn.com.torrovo.data.init.ShareProductData.isMatch(key: String): Boolean =
    symbol.orEmpty().contains(key, true) || description.orEmpty().contains(key, true)
