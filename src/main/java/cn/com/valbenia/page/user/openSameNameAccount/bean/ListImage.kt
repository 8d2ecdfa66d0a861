/*
 * Holds one image's size, type and URL, all optional.
 */
package cn.com.valbenia.page.user.openSameNameAccount.bean

data class ListImage(
    var imgSize: String? = null,
    var imgType: Int? = null,
    var imgUrl: String? = null,
)
