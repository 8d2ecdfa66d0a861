/*
 * Function object returning a new, empty CopyOnWriteArrayList of StFollowHistoryOrderData.Data
 * entries on each invocation.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.page.st.bean.StFollowHistoryOrderData
import java.util.concurrent.CopyOnWriteArrayList

internal object StShareHistoryFollowOrderListProvider : () -> CopyOnWriteArrayList<StFollowHistoryOrderData.Data> {
    override fun invoke() = CopyOnWriteArrayList<StFollowHistoryOrderData.Data>()
}
