/*
 * Mutable record of one followed account with its money totals and its open positions, which can
 * be serialized with Java serialization.
 */
package cn.com.valbenia.common

import cn.com.valbenia.common.socket.data.ShareOrderBean
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Java serialization of this object only succeeds if every ShareOrderBean held in positions is
 * serializable as well.
 */
class StFollowOrderBean: Serializable {
    var accountId :String?= ""
    var accountLevel :String? = ""
    /**      0:正常接单   2：对应周期内停止接单
     */
    var followingStatus :String?= ""
    var portfolioId :String?= ""
    var profilePictureUrl :String?= ""
    var signalAccountId :String?= ""
    var signalName :String?= ""
    var balance :Double= 0.0
    var equity :Double= 0.0
    var marginUsed :Double= 0.0
    var profit :Double= 0.0
    var totalAmount :Double= 0.0
    var totalHistoryProfit :Double= 0.0
    /**
     * Null until it is assigned; because it is copy-on-write, iterating over it reads a snapshot
     * even while other threads change it.
     */
    var positions: CopyOnWriteArrayList<ShareOrderBean>?= null
    /**
     * Starts as true for every new instance.
     */
    var isRefresh: Boolean= true
    var signalFaceStatus  = ""       //:就是个人信号是否展示  0  不展示  1 展示
}
