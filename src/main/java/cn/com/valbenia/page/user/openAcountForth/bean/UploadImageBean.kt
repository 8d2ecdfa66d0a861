/*
 * Response bean that carries an optional UploadFileData payload on top of BaseBean's common
 * fields.
 */
package cn.com.valbenia.page.user.openAcountForth.bean

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.page.user.openAcountSecond.bean.UploadFileData

data class UploadImageBean(
    var data: UploadFileData ?= null
) : BaseBean()
