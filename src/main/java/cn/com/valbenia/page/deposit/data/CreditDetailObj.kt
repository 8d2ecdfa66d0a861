/*
 * Serializable holder for one card's details, with every field a nullable string that defaults to
 * null.
 */
package cn.com.valbenia.page.deposit.data

import java.io.Serializable

data class CreditDetailObj (
    var cardType: String? = null,
    var preFourNum:String? = null,
    var lastFourNum:String? = null,
    var cvv:String? = null,
    var expireDate:String? = null,
    var cardHolder:String? = null,
    ):Serializable
