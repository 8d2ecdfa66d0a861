package unnamed

import cn.com.torrovo.data.account.KycVerifyLevelObj
import cn.com.torrovo.data.discover.StrategyRecommendAllData
import cn.com.valbenia.common.base.mvp.BaseView

/**
 * What the copy-trading home page (StHomepageFragment) offers its presenter: the recommended strategies,
 * the user's KYC level, and the end of a load (its pull to refresh stops).
 */
interface HomeTabCallback : BaseView {

    fun showStrategyRecommend(data: StrategyRecommendAllData?)

    fun onKycVerifyLevelChanged(kycInfo: KycVerifyLevelObj?)

    fun onPageHidden()
}
