/*
 * Demo-account pop-up data: a code and a message, both defaulting empty.
 */
package cn.com.valbenia.home.bean.mainpopwindow

data class PopWindowDemoAccount(
    val demoCode: String="",
    val demoMsg: String=""
)
