/*
 * Holds the channel-deposit check result as a nullable Int and also extends BaseBean.
 */
package cn.com.valbenia.profile.bean.withdrawal

import cn.com.valbenia.common.base.BaseBean

data class CheckUserChannelDepositData(
    var obj: Int?,
) : BaseBean()
