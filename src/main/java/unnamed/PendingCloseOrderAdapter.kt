package unnamed

import android.content.Context
import cn.com.torrovo.data.init.ShareOrderData

/** The strategy's orders waiting to close, with the close price and profit their page put in. */
class PendingCloseOrderAdapter(context: Context, orders: ArrayList<ShareOrderData>) :
    BaseOrderAdapter(context, orders)
