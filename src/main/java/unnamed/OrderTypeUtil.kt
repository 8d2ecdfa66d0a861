package unnamed

/** Order types by cmd: "0" buy, "1" sell; pending types follow TradeCalculator.isBuyType. */
object OrderTypeUtil {

    @JvmStatic
    fun isBuyOrder(cmd: String?): Boolean = TradeCalculator.isBuyType(cmd)
}
