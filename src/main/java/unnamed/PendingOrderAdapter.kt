package unnamed

import android.content.Context

import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareOrderData

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Cards of the pending (limit/stop) orders: Buy tags green, Sell tags red.
 */
class PendingOrderAdapter(context: Context, orders: CopyOnWriteArrayList<ShareOrderData>) :
    OrderCardAdapter(context, orders) {

    override val sellBackgroundRes: Int = R.drawable.shape_c1ff44040_r4

    override val buyBackgroundRes: Int = R.drawable.shape_c1f00c79c_r4
}
