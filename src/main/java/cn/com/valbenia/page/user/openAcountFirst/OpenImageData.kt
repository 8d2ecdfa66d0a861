/*
 * Holds two nullable address strings in a mutable data class.
 */
package cn.com.valbenia.page.user.openAcountFirst

data class OpenImageData(
    var crmAddress: String?,
    var oosAddress: String?
)
