/*
 * Models a response whose nested object holds an account list and an integer type; each account
 * supplies the text shown for its list item.
 */
package cn.com.valbenia.common

import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.common.BaseListBean

data class UserAccountData(val data: Data) : BaseData() {
    data class Data(val obj: Obj)
    data class Obj(val listAccount: List<Account>, val type: Int)
    class Account: BaseListBean{
        var accountId: String? = null
        var currencyType: String? = null
        var serverId: String? = null
        var mt4AccountType: String? = null

        override fun getShowItemValue(): String {
           // Accounts with serverId "999" or mt4AccountType "5" show the copy-trading label
           // instead of their id, or an empty string when no application context exists.
           if(serverId == "999" || mt4AccountType == "5") {
               VauApplication.appContext?.run {
                   return this.getString(R.string.copy_trading_main)
               }
               return ""
            } else {
                // A null accountId gives an empty string.
                accountId?.let {
                    return it
                }
               return ""
            }
        }
    }
}
