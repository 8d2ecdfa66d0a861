/*
 * Wraps the nullable PopWindowObj between PopWindowData and the pop-up fields.
 */
package cn.com.valbenia.home.bean.mainpopwindow

data class PopWindowDataBean(
    val obj: PopWindowObj?=null
)
