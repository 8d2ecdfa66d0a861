/*
 * Holds two nullable image path strings for an upload, both defaulting to null.
 */
package cn.com.valbenia.page.user.openAcountForth.bean

data class UploadFileObj(
    var imgFile : String ?= null,
    var imgFileoos  : String?= null,
)
