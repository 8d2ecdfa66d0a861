/*
 * Describes a transfer account and chooses the text shown for it in a list.
 */
package cn.com.valbenia.page.user.transfer.bean

import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.page.common.BaseListBean

class TransferAcountInfo : BaseListBean {
    var availableBalance: String?=null
    var code: String?=null
    var currency: String?=null
    var currencySymbol: String?=null
    var mt4AccountType: String?=null
    var name: String? =null
    var platform: String?=null
    var platformName: String?=null

    override fun getShowItemValue(): String {
        var contentString = ""
        // When mt4AccountType is "5", the text is the copy_trading_main string resource instead of
        // the code. Any other value, null included, shows code or an empty string.
        contentString = if (mt4AccountType == "5") {
            // Without an application context the resource can't be read, so an empty string is
            // returned.
            val context = VauApplication.appContext?:return ""
            context.getString(R.string.copy_trading_main)?:""
        } else {
            code?:""
        }
        return contentString
    }

}
