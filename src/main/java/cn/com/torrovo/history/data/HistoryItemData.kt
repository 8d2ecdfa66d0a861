package cn.com.torrovo.history.data

import androidx.annotation.Keep

@Keep
data class HistoryItemData(
    val login: String = "",//登录账号
    val order: String = "",//订单号
    val cmd: Int = 0,//订单类型
    val symbol: String = "",//品种
    val volume: String = "",//手数
    val openTimeStr: String = "",//开仓时间字符串
    val openTime: String = "",//开仓时间
    val openPrice: String = "",//开仓价
    val closeTimeStr: String = "",//关闭时间字符串
    val closeTime: String = "",//关闭时间
    val closePrice: String = "",//平仓价
    val commission: String = "",//佣金
    val swap: String = "",//隔夜利息
    val profit: String = "",//获利
    val totalProfit: String = "",//获利总数
    val totalVolume: String = "",//交易量
    val digits: String = "",//小数位数
    val entry: String = "",//开平仓标识
    val positionId: String = "",//持仓Id
    val partClose: Boolean = false,//是否分批平仓
    val recentlyCloseOrderDeal: String = "",//最近平仓订单的交易
)
