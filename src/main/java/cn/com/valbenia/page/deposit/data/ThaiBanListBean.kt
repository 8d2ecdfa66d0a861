/*
 * Adds a nullable ThaiBanListData payload to the fields inherited from BaseBean.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

data class ThaiBanListBean(
    var data : ThaiBanListData?
) : BaseBean()
