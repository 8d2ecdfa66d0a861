package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import cn.com.torrovo.trade.st.model.ListUiState
import cn.com.torrovo.trade.st.model.bindListWithRefresh
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** Ties a list's pages to its adapter and pull-to-refresh layout. */
object LiveDataBinder {

    /** Each page into adapter (a refresh replaces the rows), the refresh or load-more of refreshLayout ended (bindListWithRefresh). */
    fun <T> bind(
        liveData: LiveData<ListUiState<T>>,
        owner: LifecycleOwner,
        adapter: BaseQuickAdapter<T, *>,
        refreshLayout: RefreshLayout,
    ) = liveData.bindListWithRefresh(owner, adapter, refreshLayout)
}

/** Starts page (with bundle's extras) from this fragment, in the form that names the page's type. */
fun <T : Activity?> Fragment.openActivity(page: Class<out T>, bundle: Bundle? = null) {
    val intent = Intent(requireContext(), page)
    if (bundle != null) intent.putExtras(bundle)
    startActivity(intent)
}
