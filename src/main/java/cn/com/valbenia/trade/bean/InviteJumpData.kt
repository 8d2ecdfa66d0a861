package cn.com.valbenia.trade.bean

import cn.com.valbenia.common.socket.data.BaseData

/**
 * Function: 点击通知跳转的返回数据
 */
data class InviteJumpData(val data: InviteJumpDataBean? = null) : BaseData()
