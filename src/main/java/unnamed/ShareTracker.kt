/*
 * Exposes companion-level share-tracking hooks that take either a source with a list, or a product
 * with its position.
 */
package unnamed

import cn.com.torrovo.data.init.ShareProductData

abstract class ShareTracker {

    companion object {

        fun trackShare(source: String, list: List<Any?>) {
            // 空实现
        }

        fun trackProductShare(position: Int, product: ShareProductData) {
            // 空实现
        }
    }

}
