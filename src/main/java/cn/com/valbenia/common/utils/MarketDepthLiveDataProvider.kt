/*
 * Function object whose every invocation returns a new, empty MutableLiveData for MarketDepthData.
 */
package cn.com.valbenia.common.utils

import androidx.lifecycle.MutableLiveData
import cn.com.valbenia.common.socket.data.MarketDepthData

internal object MarketDepthLiveDataProvider : () -> MutableLiveData<MarketDepthData> {
    override fun invoke() = MutableLiveData<MarketDepthData>()
}
