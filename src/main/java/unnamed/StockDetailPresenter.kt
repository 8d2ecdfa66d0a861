package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import cn.com.torrovo.trade.viewmodel.OrderViewModel

/**
 * A behaviour of the orders tab, registered with the others; its callers use no member of it, and
 * the tab itself requests the stock (free orders) detail, so it adds nothing to the lifecycle.
 */
class StockDetailPresenter(
    private val fragment: Fragment,
    private val binding: FragmentOrderBinding,
    private val orderViewModel: OrderViewModel
) : DefaultLifecycleObserver
