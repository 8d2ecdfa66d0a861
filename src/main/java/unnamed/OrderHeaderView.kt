package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.com.torrovo.trade.viewmodel.OrderViewModel

/**
 * The orders tab's account header: the account figure chosen on the account card (the orders
 * view model's item), else the account's equity.
 */
class OrderHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var orderViewModel: OrderViewModel? = null

    fun bindViewModel(viewModel: OrderViewModel) {
        orderViewModel = viewModel
        refreshData()
    }

    fun refreshData() {
        text = orderViewModel?.accountInfoItemLiveData?.value?.text
            ?: DecimalFormatUtils.formatDefault(ShareDataManager.getAccountInfo().equity)
    }
}
