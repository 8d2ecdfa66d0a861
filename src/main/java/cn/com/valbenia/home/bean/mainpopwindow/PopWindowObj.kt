/*
 * Gathers the pop-up kinds under one object; each field is nullable and stays null when absent.
 */
package cn.com.valbenia.home.bean.mainpopwindow

import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData
import cn.com.valbenia.home.bean.push.PushBean

data class PopWindowObj(
    val appEvent: PopWindowAppEvent? =null,
    val appVersion: PopWindowAppVersion?=null,
    val demoAccount: PopWindowDemoAccount?=null,
    val tokenExpire: String?=null,
    var realAccount: Boolean? = false,
    var accountApply: PushBean?=null,
    var commandOrder:CommandOrderObjData?=null,
    var supervise: String? = null
)
