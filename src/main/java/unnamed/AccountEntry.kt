package unnamed

import android.content.Context
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj

/** Where an account-opening request comes from; DEFAULT: a screen of the app. */
enum class AccountEntry {
    DEFAULT
}

/** Opens the account-opening guide at the step the account state names (the older guide's routing; type as it takes it). */
fun AccountEntry.openAccountPage(context: Context?, obj: MT4AccountTypeObj, type: Int) {
    context ?: return
    OpenStartUtils.openAccountGuide(context, obj, type)
}
