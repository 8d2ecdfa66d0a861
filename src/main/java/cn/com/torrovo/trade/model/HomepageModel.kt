package cn.com.torrovo.trade.model

import cn.com.valbenia.common.base.mvp.BaseModel
import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

/**
 * The requests of the trade tab's home page (unnamed.TradeHomeFragment): the account-opening guide,
 * the user's KYC level, the virtual and first accounts, the MT4 account state and closing the
 * banner. Each hands its request to RequestHelper.execute and returns the callback's Dismissible.
 */
open class HomepageModel : BaseModel {

    fun accountOpeningGuide(map: HashMap<String, Any>, callback: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().accountOpeningGuide(map), callback)
        return callback.dismissible
    }

    fun queryUserLevel(map: HashMap<String, Any>, callback: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().queryUserLevel(map), callback)
        return callback.dismissible
    }

    fun queryVirtualAccount(callback: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().queryVirtualAccount(), callback)
        return callback.dismissible
    }

    fun queryFirstAccountAuditStatus(callback: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().queryFirstAccountAuditStatus(), callback)
        return callback.dismissible
    }

    fun queryMT4AccountState(map: HashMap<String, String>, callback: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().getMt4AccountApplyType(map), callback)
        return callback.dismissible
    }

    fun imgClose(map: HashMap<String, Any>, callback: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().imgClose(map), callback)
        return callback.dismissible
    }
}
