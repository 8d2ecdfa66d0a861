/*
 * Holds one symbol's trading settings and live quote as mutable fields, so callers can fill and
 * overwrite it in place. Volume, swap, margin and tick settings are kept as strings, while prices,
 * digits and counts are numbers that start at zero.
 */
package cn.com.valbenia.common.socket.data

class ShareSymbolData {
	var symbol: String = ""
	var gtc: String = ""
	var currency: String = ""
	var margin_currency: String = ""
	/**
	 * Starts as the string "0" rather than empty, unlike the other string fields.
	 */
	var lasttime: String = "0"

	var marginmodel: String = ""
	var refresh: Boolean = false
	var isAddOptional: Boolean = false

	var maxvolume: String = ""
	var minvolume: String = ""
	var stepvolume: String = ""

	var swapmodel: String = ""
	var swapsell: String = ""
	var swapbuy: String = ""

	var stoplossmodel: String = ""
	var margininit: String = ""
	var marginlock: String = ""
	var swap: String = ""
	var profit_currency: String = ""
	var stopslevel: String = ""
	var leverage: Float = 0f

	var contractsize: Int = 0
	var open: Float = 0f     // 今开盘
	var minprice: Float = 0f   //最低
	var maxprice: Float = 0f   //最高
	var rose: Float = 0f
	var digits: Int = 0
	var pips: Int = 0
	var enable: Int = 0

	var ask: Float = 0f   // 卖价
	var askType: Int = 0

	var originalAsk: Float = 0f   // 原始卖价
	var bid: Float = 0f   //买价
	var bidType: Int = 0
	var originalBid: Float = 0f

	var marginpercent: Float = 0f

	//开市收市时间
	var tradetime = mutableListOf<TradetimeData>()

	var tickSize: String = ""
	var tickValue: String = ""

	var marketClose: Boolean = false


	var weekDataList = arrayListOf<Float>()

}
