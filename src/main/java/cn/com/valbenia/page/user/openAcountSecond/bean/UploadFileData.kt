/*
 * Wraps one optional UploadFileObj, which is null by default.
 */
package cn.com.valbenia.page.user.openAcountSecond.bean

import cn.com.valbenia.page.user.openAcountForth.bean.UploadFileObj

class UploadFileData(

    var obj: UploadFileObj? = null
)
