package cn.com.torrovo.trade.model

import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

/** The requests of the copy-trading home page (unnamed.StHomepageFragment): the trade home's, and the recommended strategies. */
open class StHomepageModel : HomepageModel() {

    fun strategyDiscoverListAll(accountId: String, callback: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().strategyDiscoverListAll(accountId), callback)
        return callback.dismissible
    }
}
