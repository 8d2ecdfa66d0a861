/*
 * Carries a nullable DepositMethodObj list; handle both null and empty.
 */
package cn.com.valbenia.page.deposit.data

data class DepositMethodData(
    var obj: List<DepositMethodObj>?
)
