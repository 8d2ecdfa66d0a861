/*
 * Wraps a NewsLetterDataBean payload under the data field of a BaseData subclass.
 */
package cn.com.valbenia.home.bean.newsletter

import cn.com.valbenia.common.socket.data.BaseData

data class NewsLetterData(val data: NewsLetterDataBean) : BaseData()
