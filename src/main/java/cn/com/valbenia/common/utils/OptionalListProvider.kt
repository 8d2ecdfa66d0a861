/*
 * Function object whose every invocation returns a new, empty ArrayList of ShareSymbolData.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.common.socket.data.ShareSymbolData
import java.util.ArrayList

internal object OptionalListProvider : () -> ArrayList<ShareSymbolData> {
    override fun invoke() = ArrayList<ShareSymbolData>()
}
