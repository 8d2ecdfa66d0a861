/*
 * Copies a Tick's quote into float fields, plus its symbol and time as strings.
 */
package cn.com.valbenia.common.socket.data

import cn.com.valbenia.common.Tick

class SocketSymbolData(tickObj: Tick) {
	var ask: Float = 0f
	var bid: Float = 0f
	var high: Float = 0f
	var low:Float = 0f
	var symbol: String = ""
	var lasttime: String = ""

	/**
	 * A null price field on the tick becomes 0f instead of failing.
	 */
	init {
		ask = tickObj.a?.toFloat() ?: 0f
		bid = tickObj.b?.toFloat()?: 0f
		high = tickObj.hb?.toFloat()?: 0f
		low = tickObj.lb?.toFloat()?: 0f
		symbol = tickObj.p
		lasttime =tickObj.t.toString()
	}
}
