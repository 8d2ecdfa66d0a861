/*
 * Mutable, serializable holder of deposit parameters; as a plain class rather than a data class,
 * it gets no generated equals, hashCode, toString or copy.
 */
package cn.com.valbenia.page.deposit.data

import java.io.Serializable

class DepositBundleData : Serializable {
    var bankName: String? = null
    var cardCvv: String? = null
    var cardMonth: String? = null
    var cardName: String? = null
    var cardNumber: String? = null
    var cardYear: String? = null
    var couponId: String? = null
    var creditPath: String? = null
    var currency: String? = null
    var depositRate: String? = null
    var depositeFrom: String? = null
    var isDepositeMuchOf: Int? = null
    var mt4AccountId: String? = null
    var orderAmount: String? = null
    var payType: String? = null
    var realAmount: String? = null
    var title: String? = null
    var tradeType: Int? = null
    var url: String? = null
    var userCouponId: String? = null
    /**
     * This is the only field with a non-null default; every other field starts as null.
     */
    var canChangePayType: Boolean = true
}
