package unnamed

import cn.com.torrovo.R
import cn.com.torrovo.data.strategy.StTopBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The most clicked strategies (isStrategy) or signal providers of the copy-trading search, by name; the row opens
 * the strategy or the provider.
 */
class TopListAdapter(private val isStrategy: Boolean) : BaseQuickAdapter<StTopBean, BaseViewHolder>(R.layout.item_signal_search) {

    override fun convert(holder: BaseViewHolder, item: StTopBean) {
        holder.setText(R.id.tvName, if (isStrategy) item.signalName.ifNull() else item.nickname.ifNull())
            .setGone(R.id.tvButton, true)
    }
}
