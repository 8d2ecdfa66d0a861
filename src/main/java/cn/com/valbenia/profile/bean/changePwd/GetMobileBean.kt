/*
 * Top-level response whose nullable data holds an obj with phone details.
 */
package cn.com.valbenia.profile.bean.changePwd

import cn.com.valbenia.common.socket.data.BaseData

data class GetMobileBean(
    var data: GetMobileData?
) : BaseData()
