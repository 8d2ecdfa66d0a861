package unnamed

import android.content.Context
import cn.com.torrovo.page.user.openAccoGuide.result.OpenAccountLvResultActivity
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj

/** Opens the account-opening screens for the newer screens. */
object AppRouter {

    /** The account-opening guide at the step the account state names (the older guide's routing). */
    @JvmStatic
    fun openAccountGuide(context: Context, obj: MT4AccountTypeObj) = OpenStartUtils.openAccountGuide(context, obj)

    /** The state of an opening handed in and under review. */
    @JvmStatic
    fun openAccountStatus(context: Context) {
        context.startActivity(android.content.Intent(context, OpenAccountLvResultActivity::class.java))
    }
}
