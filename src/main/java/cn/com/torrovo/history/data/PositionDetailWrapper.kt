/*
 * Holds one closed position's history record in mutable fields, with amounts, prices and times
 * kept as strings except closeTime; closeDetails may be null and partClose flags a partial close.
 */
package cn.com.torrovo.history.data

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class PositionDetailWrapper(
    var cmd : Int,
    var totalVolume : String,
    var symbol : String,
    var swap: String,
    var closedPnl: String,
    var openPrice: String,
    var openTimeStr: String,
    var avgClosePrice: String,
    var takeProfit: String,
    var closeTimeStr: String,
    var closeTime: Long,
    var volume : String,
    var closedNetPnl: String,
    var stopLoss: String,
    var commission: String,
    var order: String,
    var partClose:Boolean,
    var closeDetails:ArrayList<CloseDetails>?
)
