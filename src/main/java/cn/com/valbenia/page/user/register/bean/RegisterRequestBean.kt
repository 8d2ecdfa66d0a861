/*
 * Serializable holder of registration request fields: Facebook profile data, mobile and country
 * details, SMS code and flags.
 */
package cn.com.valbenia.page.user.register.bean

import java.io.Serializable

/**
 * Every field is a mutable var with a default, so an instance can start empty.
 */
data class RegisterRequestBean(
        var facebookNick: String? = null,
        var facebookEmail: String? = null,
        var facebookHeadImage: String? = null,
        var mobile: String? = null,
        var randStr: String? = null,
        var msgInfo: String? = null,
        var countryCode: String? = null,
        var countryName: String? = null,
        var countryNum: String? = null,
        var styleType: Int = 1,
        var smsCode: String? = null,
        var accountType: Int? = 0,
        var handleType: Int = 0,
        var readingProtocol: Boolean? = null
) : Serializable
