package cn.com.valbenia.page.user.accountManager.bean

import cn.com.valbenia.common.socket.data.BaseData

/**
 * Where the user stands in opening a live account (accountOpeningGuide): obj.type is the guide
 * step to show (1, 3 and 4 show a guide row).
 */
class AccountOpeningGuideBean(val data: Data? = null) : BaseData() {
    data class Data(val obj: AccountOpeningGuideObj? = null)
}
