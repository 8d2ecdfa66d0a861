/*
 * Function object returning a new, empty CopyOnWriteArrayList of StFollowOrderBean on each
 * invocation.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.common.StFollowOrderBean
import java.util.concurrent.CopyOnWriteArrayList

internal object StShareFollowOrderListProvider : () -> CopyOnWriteArrayList<StFollowOrderBean> {
    override fun invoke() = CopyOnWriteArrayList<StFollowOrderBean>()
}
