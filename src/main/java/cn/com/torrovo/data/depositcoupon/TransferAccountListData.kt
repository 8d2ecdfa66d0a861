/*
 * Holds an untyped obj that callers cast to the list they expect.
 */
package cn.com.torrovo.data.depositcoupon

data class TransferAccountListData(
    var obj: Any? = null
)
