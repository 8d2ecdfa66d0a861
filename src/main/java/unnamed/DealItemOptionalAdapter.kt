package unnamed

import android.content.Context
import cn.com.torrovo.data.init.ShareProductData

/**
 * The quote list adapter of the product and watchlist pages: the rows of DealItemAdapter over the
 * page's own list, in the list mode given (0 classic, 1 buy/sell).
 */
class DealItemOptionalAdapter(
    context: Context,
    items: ArrayList<ShareProductData>,
    selectedTab: Int
) : DealItemAdapter(context, items, selectedTab)
