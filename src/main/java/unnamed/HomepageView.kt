package unnamed

import cn.com.torrovo.data.account.KycVerifyLevelObj
import cn.com.torrovo.data.enums.EnumLinkSkipState
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj

/**
 * What the Trade tab's home page (TradeHomeFragment) offers its presenter: the account's KYC state
 * and level, the new-account notice, where a "go live" or deposit request leads, and a redraw of
 * the account header.
 */
interface HomepageView : BaseView {

    fun onKycCompleted(isCompleteVirtual: Boolean)

    fun onKycLevel(kycInfo: KycVerifyLevelObj?)

    fun showNewTradingReadyDialog()

    fun onLinkSkipState(linkSkipState: EnumLinkSkipState, objData: MT4AccountTypeObj?)

    fun onRefreshData()
}
