/*
 * Function object returning a new, empty CopyOnWriteArrayList of ShareSymbolData on each
 * invocation.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.common.socket.data.ShareSymbolData
import java.util.concurrent.CopyOnWriteArrayList

internal object SymbolListProvider : () -> CopyOnWriteArrayList<ShareSymbolData> {
    override fun invoke() = CopyOnWriteArrayList<ShareSymbolData>()
}
