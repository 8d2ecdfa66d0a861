package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import cn.com.torrovo.trade.st.model.ListUiState
import cn.com.torrovo.trade.st.model.bindListWithRefresh
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

object ListObserver {

    /** Feeds each page into adapter and ends refreshLayout's refresh or load-more (bindListWithRefresh), then hands the rows shown to onListChanged. */
    fun <T> observe(
        liveData: LiveData<ListUiState<T>>,
        owner: LifecycleOwner,
        adapter: BaseQuickAdapter<T, *>,
        refreshLayout: RefreshLayout,
        onListChanged: (List<T>) -> Unit = {}
    ) {
        liveData.bindListWithRefresh(owner, adapter, refreshLayout)
        liveData.observe(owner) { onListChanged(adapter.data) }
    }
}

/** ListObserver.observe on this list's pages. */
fun <T> LiveData<ListUiState<T>>.observeUiList(
    owner: LifecycleOwner,
    adapter: BaseQuickAdapter<T, *>,
    refreshLayout: RefreshLayout,
    onListChanged: (List<T>) -> Unit = {}
) = ListObserver.observe(this, owner, adapter, refreshLayout, onListChanged)
