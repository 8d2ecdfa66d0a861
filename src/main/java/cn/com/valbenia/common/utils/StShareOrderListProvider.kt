/*
 * Function object returning a new, empty CopyOnWriteArrayList of ShareOrderBean on each
 * invocation.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.common.socket.data.ShareOrderBean
import java.util.concurrent.CopyOnWriteArrayList

internal object StShareOrderListProvider : () -> CopyOnWriteArrayList<ShareOrderBean> {
    override fun invoke() = CopyOnWriteArrayList<ShareOrderBean>()
}
