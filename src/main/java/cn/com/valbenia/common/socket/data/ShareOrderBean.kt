/*
 * Mutable, Serializable record of one order, covering side, volume, prices, times, costs, profit
 * and display text. Every public property is @JvmField, so Java code reads and writes it as a
 * plain field with no getter or setter. Values that may be unset are nullable strings, while
 * numeric fields start at zero.
 */
package cn.com.valbenia.common.socket.data

import java.io.Serializable

class ShareOrderBean: Serializable{
    @JvmField var symbol = ""
    /**
     * The side is held as an Int here and as text in direction, and nothing in this class keeps
     * the two in step.
     */
    @JvmField var cmd:Int = 0 //BUY/SELL
    @JvmField var volume:String? = null//手数
    @JvmField var stopLoss:String? = null //止损
    @JvmField var takeProfit:String? = null//止盈
    @JvmField var openPrice:String? = null//开仓价
    @JvmField var closePrice:String? = null//平仓价
    /**
     * Each quote is a Float paired with its own Int precision field: bidType for bid, and askType
     * for ask.
     */
    @JvmField var bid:Float = 0f //买入价?
    @JvmField var bidType:Int = 0 //买入价精度
    @JvmField var ask:Float = 0f //卖出价?
    @JvmField var askType:Int = 0//卖出价精度
    @JvmField var openTime:Long = 0//开仓时间
    private var closeTime:Long = 0//平仓时间
    /**
     * Unlike the nullable price strings, this starts as the text "0" rather than null.
     */
    @JvmField var stopLimitPrice:String = "0" //止损限制价
    @JvmField var login = 0
    @JvmField var order:Int = 0//订单号
    @JvmField var orderId:String? = null
    @JvmField var comment:String? = null
    @JvmField var profit_currency:String? = null
    @JvmField var margin_currency:String? = null
    @JvmField var contractsize:String? = null
    @JvmField var commission:Double = 0.0 //手续费
    @JvmField var commissionagent:Double = 0.0//延期
    @JvmField var swap:Double = 0.0//预估佣金
    @JvmField var profit:Double = 0.0		//浮动盈亏
    @JvmField var pips:Double = 0.0
    @JvmField var totalProfit:Double = 0.0 //平仓订单专用
    @JvmField var minvolume:Float = 0f //最小手数
    @JvmField var stopslevel:Float = 0f //止损止盈设置最小跨度
    private var taxes:String? = null
    /**
     * Defaults to two decimal places until set.
     */
    @JvmField var digits:Int = 2//小数点后位数
    @JvmField var serverId:Int = 0//MT4交易账户
    @JvmField var lasttime:String = "0"
    @JvmField var isUpdate:Boolean = false //是否是需要更新自选gid项的订单
    /**
     * Starts true, whereas isUpdate starts false.
     */
    @JvmField var isRefresh:Boolean = true//是否刷新最小手数，最大手数
    @JvmField var direction:String? = null //BUY/SELL
    @JvmField var tradetype:String? = null //MARKET/LIMIT/STOP
    @JvmField var openTimeMT4 = ""//MT4的开仓时间
    @JvmField var orderIdDisplay:String = ""//MT4的订单号
    @JvmField var status:String = ""//MT4的订单状态
    @JvmField var product:String? = null //产品名称 返回order(持仓)
}
