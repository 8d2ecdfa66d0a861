package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.torrovo.trade.viewmodel.OrderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The orders tab's positions behaviour: tells the tab whether the open positions loaded
 * (onOpenTradesSucceed with true when the app's order request succeeded, false when it failed).
 */
class PositionsPresenter(
    private val fragment: Fragment,
    private val viewModel: OrderViewModel,
    private val binding: FragmentOrderBinding,
    private val onOpenTradesSucceed: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        EventBusManager.getInstance().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBusManager.getInstance().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        when (tag) {
            "data_success_order" -> onOpenTradesSucceed(true)
            "data_error_order" -> onOpenTradesSucceed(false)
        }
    }
}
