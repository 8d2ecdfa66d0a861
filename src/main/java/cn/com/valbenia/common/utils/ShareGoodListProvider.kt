/*
 * Function object returning a new, empty CopyOnWriteArrayList of ShareGoodData on each invocation.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.common.socket.data.ShareGoodData
import java.util.concurrent.CopyOnWriteArrayList

internal object ShareGoodListProvider : () -> CopyOnWriteArrayList<ShareGoodData> {
    override fun invoke() = CopyOnWriteArrayList<ShareGoodData>()
}
