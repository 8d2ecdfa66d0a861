/*
 * Holds a response whose optional payload lists maps of float lists.
 */
package cn.com.valbenia.common.base

data class NewCustomBaseBean(var code: Int  ,var info:String, var obj: List<Map<String, ArrayList<Float>>>? = null)
