package cn.com.valbenia.trade.bean

import cn.com.valbenia.home.bean.push.PushBean

/**
 * Function: 点击通知跳转的数据
 */
data class InviteJumpDataBean(val obj: PushBean)
