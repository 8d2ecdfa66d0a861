package unnamed

import cn.com.torrovo.R
import cn.com.torrovo.data.strategy.SearchStrategyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Search results of the copy-trading search: strategies by name, or signal providers (isSignalProvider) by nickname,
 * with the row's button (copy a strategy, view a provider). searchKey is the query the rows shown were searched with
 * (byKey: the list comes from a typed query, not a chosen symbol).
 */
class SearchStrategyAdapter(private val isSignalProvider: Boolean, private val byKey: Boolean) :
    BaseQuickAdapter<SearchStrategyBean, BaseViewHolder>(R.layout.item_signal_search) {

    var searchKey: String? = null

    init {
        addChildClickViewIds(R.id.tvButton)
    }

    override fun convert(holder: BaseViewHolder, item: SearchStrategyBean) {
        holder.setText(R.id.tvName, if (isSignalProvider) item.nickname.ifNull() else item.signalName.ifNull())
    }
}
