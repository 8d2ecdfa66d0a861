/*
 * Carries a nullable list of bank entries, so readers must handle null.
 */
package cn.com.valbenia.page.deposit.data

data class ThaiBanListData(
    var obj : List<ThaiBanListObj>?
)
