/*
 * Holds the optional parameters of a push message. Every field is nullable and defaults to null,
 * so any subset can be set by name.
 */
package cn.com.valbenia.home.bean.push

import java.io.Serializable

/**
 * As a data class it compares and copies by all fields. Serializable allows Java serialization,
 * which every field type here supports.
 */
data class PushParam(

    var id: String?=null,
    var type: String?=null,

    var userid: String?=null,
    var auditStatus: String?=null,

    var targetUserId: String?=null,

    var newsId: String?=null,
    var talk: String?=null,
    var dataId: Int?=null,

    var parentid: String?=null,
    var trendId: String?=null,
    var start: String?=null,
    var pagesize: String?=null,
    var replyid: String?=null,

    var productCode: String?=null,

    var token: String?=null,
    var zone: String?=null,

    var state: String?=null,
    var userId: String?=null,
    var txnSta: String?=null,

    var mt4: String?=null,
    var inviteStatus: String?=null,
    var ibStatus: String?=null,

    var ruleId: String?=null,

    var allowClosePage: Boolean?=null

): Serializable
