package unnamed

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** The pull-to-refresh layout as the refresh and load-more listeners get it. */
typealias RefreshCallback = RefreshLayout

/**
 * SmartRefreshLayout under the one-letter member names the newer code calls on it (the names its
 * minified build gave the library's members). Which member each is follows from how the callers use
 * it (F(false) before a list can page, u() when a refresh ends, w(false) when it failed...) and
 * from the order of the names, which follows the members' own names.
 */
class AppRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    fun E(): RefreshLayout = resetNoMoreData()

    fun F(enabled: Boolean): RefreshLayout = setEnableLoadMore(enabled)

    fun G(enabled: Boolean): RefreshLayout = setEnableRefresh(enabled)

    fun J(listener: OnLoadMoreListener): RefreshLayout = setOnLoadMoreListener(listener)

    fun K(listener: OnRefreshListener): RefreshLayout = setOnRefreshListener(listener)

    fun m(): Boolean = autoRefresh()

    fun o(): RefreshLayout = closeHeaderOrFooter()

    fun p(): RefreshLayout = finishLoadMore()

    fun s(success: Boolean): RefreshLayout = finishLoadMore(success)

    fun t(): RefreshLayout = finishLoadMoreWithNoMoreData()

    fun u(): RefreshLayout = finishRefresh()

    fun w(success: Boolean): RefreshLayout = finishRefresh(success)
}
