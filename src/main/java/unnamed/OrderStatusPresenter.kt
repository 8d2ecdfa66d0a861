package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import cn.com.torrovo.trade.viewmodel.OrderViewModel

/** The orders tab's load state: a pull-to-refresh ends as the positions' load ended (succeeded or failed). */
class OrderStatusPresenter(
    private val fragment: Fragment,
    private val orderViewModel: OrderViewModel,
    private val binding: FragmentOrderBinding
) : DefaultLifecycleObserver {

    fun updateStatus(loadSuccess: Boolean) {
        binding.refreshLayout.finishRefresh(loadSuccess)
    }
}
