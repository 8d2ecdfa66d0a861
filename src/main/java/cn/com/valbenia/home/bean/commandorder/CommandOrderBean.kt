/*
 * Wraps a single CommandOrderObjData under the property obj, adding one level of nesting.
 */
package cn.com.valbenia.home.bean.commandorder

data class CommandOrderBean(
    val obj: CommandOrderObjData
)
