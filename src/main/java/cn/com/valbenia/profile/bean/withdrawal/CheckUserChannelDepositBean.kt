/*
 * Wraps the nullable channel-deposit check data in a BaseBean subclass.
 */
package cn.com.valbenia.profile.bean.withdrawal

import cn.com.valbenia.common.base.BaseBean

data class CheckUserChannelDepositBean(
    var data:CheckUserChannelDepositData?,
) : BaseBean()
