package cn.com.torrovo.page.user.openAccoGuide.lv2

import cn.com.valbenia.page.accountOpen.bean.GetProcessObj
import unnamed.UploadItem

/** The ID documents the server holds (idDocFilePathList), each with its type taken from its name. */
val GetProcessObj.idFileList: List<UploadItem>?
    get() = idDocFilePathList?.map { UploadItem(filePath = it, fileType = it.substringAfterLast('.', "").lowercase()) }
