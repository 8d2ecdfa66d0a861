/*
 * Open, generic response envelope: data of type T plus code, type and message.
 */
package cn.com.valbenia.page.accountOpen.bean

import java.io.Serializable

open class BaseAccountBean<T>(
    var data: T? = null,
    var resultCode: String? = null,
    var resultType: String? = null,
    var msgInfo: String? = null
) : Serializable
