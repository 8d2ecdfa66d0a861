/*
 * An open class whose prodCode starts as an empty string and is never null.
 */
package cn.com.valbenia.trade.bean

open class OptionalObj {
    var prodCode: String = ""
}
