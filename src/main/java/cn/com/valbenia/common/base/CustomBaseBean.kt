/*
 * Holds a response code, info text and an untyped payload.
 */
package cn.com.valbenia.common.base

data class CustomBaseBean(var code: Int  ,var info:String, var obj: Any)
