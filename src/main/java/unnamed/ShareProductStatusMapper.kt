/*
 * Maps product data to a status: null is Unknown, and a closed market wins over any enable code.
 * Unrecognised enable codes are Unavailable, the same as "2".
 */
package unnamed

import cn.com.torrovo.data.init.ShareProductData

fun toStatus(productData: ShareProductData?): ShareProductStatus {
    return when {
        productData == null -> ShareProductStatus.Unknown
        productData.isMarketClose -> ShareProductStatus.MarketClosed
        productData.enable == "2" -> ShareProductStatus.Unavailable
        productData.enable == "1" -> ShareProductStatus.Available
        productData.enable == "0" -> ShareProductStatus.Disabled
        else -> ShareProductStatus.Unavailable
    }
}
