/*
 * Wraps the nullable H5 withdrawal data in a response type that extends BaseBean.
 */
package cn.com.valbenia.profile.bean.withdrawal

import cn.com.valbenia.common.base.BaseBean

data class NeedH5WithdrawBean(
    var data: NeedH5WithdrawData?,
) : BaseBean()
