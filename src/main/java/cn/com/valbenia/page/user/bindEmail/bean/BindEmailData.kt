/*
 * Middle layer of the bind-email response, holding a nullable BindEmailObj.
 */
package cn.com.valbenia.page.user.bindEmail.bean

data class BindEmailData(
    var obj: BindEmailObj?
)
