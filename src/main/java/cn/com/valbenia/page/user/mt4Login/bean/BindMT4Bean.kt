/*
 * Response type for MT4 login, extending DealBaseData with a nullable obj payload.
 */
package cn.com.valbenia.page.user.mt4Login.bean

import cn.com.valbenia.common.socket.data.DealBaseData

data class BindMT4Bean(var obj:BindMT4Data?): DealBaseData()
