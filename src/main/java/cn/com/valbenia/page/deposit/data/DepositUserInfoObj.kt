/*
 * Carries a nullable country string and a nullable integer superVision value.
 */
package cn.com.valbenia.page.deposit.data

data class DepositUserInfoObj(
    var userCountry: String?,
    var superVision: Int?
)
