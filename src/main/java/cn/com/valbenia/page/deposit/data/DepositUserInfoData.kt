/*
 * Sits between DepositUserInfoBean and DepositUserInfoObj, and its obj may be null.
 */
package cn.com.valbenia.page.deposit.data

data class DepositUserInfoData(
    var obj: DepositUserInfoObj?
)
