/*
 * Implements the account-manager model as a thin pass-through. Every method hands its parameters
 * unchanged to one endpoint on ApiService2, subscribes the given ResponseCallback to it through
 * RequestHelper, and returns that callback's Dismissible. No method transforms data or keeps
 * state, so results reach the presenter only through the callback. Most calls go to service();
 * stAccountLogin and stAccountAccMargin use stService(), and tradeAccountLogin uses
 * tradingService().
 */
package cn.com.torrovo.page.user.accountManager

import java.util.HashMap
import okhttp3.RequestBody
import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

/**
 * A new request needs a declaration in the contract, an endpoint on the matching ApiService2
 * service, and an override here with the same subscribe-then-return pattern.
 */
class AccountManagerModel : AccountManagerContract.Model {

    override fun accountOpeningGuide(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        // subscribe runs first, so the Dismissible read on the next line is taken after the
        // request has been attached to the callback.
        RequestHelper.subscribe(ApiService2.service().accountOpeningGuide(map), baseObserver)
        return baseObserver.getDismissible()
    }

    /**
     * paramMap is forwarded as is, so filling its keys is the presenter's job.
     */
    override fun accountUpgradeGroup(
        paramMap: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().accountUpgradeGroup(paramMap), baseObserver)
        return baseObserver.getDismissible()
    }

    /**
     * The token is passed alone, with no parameter map.
     */
    override fun queryAccountEquitList(
        token: String,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().queryAccountEquitList(token), baseObserver)
        return baseObserver.getDismissible()
    }

    /**
     * Same shape as addDemoAccount below; the two differ only in which ApiService2 endpoint
     * receives the map.
     */
    override fun addAndDemoAccount(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().addAndDemoAccount(map), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun addDemoAccount(map: HashMap<String, Any>, baseObserver: ResponseCallback): Dismissible {
        RequestHelper.subscribe(ApiService2.service().addDemoAccount(map), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun getAccountFirst(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().getAccountFirst(map), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun synDemo(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().synDemo(map), baseObserver)
        return baseObserver.getDismissible()
    }

    /**
     * Nickname maps are String-to-String, unlike the Any-valued maps of most calls, so numeric or
     * boolean values must be converted to text before they go in.
     */
    override fun modifyNickName(
        map: HashMap<String, String>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().modifyNickName(map), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun modifyStNickName(
        map: HashMap<String, String>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().modifyStNickName(map), baseObserver)
        return baseObserver.getDismissible()
    }

    /**
     * Also takes a String-valued map, matching the String-keyed account-type request.
     */
    override fun queryMT4AccountType(
        map: HashMap<String, String>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().queryMT4AccountType(map), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun queryAccountInfo(
        paramMap: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().queryAccountInfo(paramMap), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun getCopyTradingDefaultImg(
        token: String,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().getCopyTradingDefaultImg(token), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun queryDemoAccount(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().queryDemoAccount(map), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun stAccountLogin(
        requestBody: RequestBody,
        accountRegion: String?,
        ri: String,
        baseObserver: ResponseCallback
    ): Dismissible {
        // Routed through stService() instead of service(); a null accountRegion is passed through
        // unchanged.
        RequestHelper.subscribe(ApiService2.stService().stAccountLogin(requestBody, accountRegion, ri), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun stAccountAccMargin(
        stToken: String,
        baseObserver: ResponseCallback
    ): Dismissible {
        // Also goes to stService() and takes only stToken.
        RequestHelper.subscribe(ApiService2.stService().stAccountAccMargin(stToken), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun queryDemoAccountList(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().queryDemoAccountList(map), baseObserver)
        return baseObserver.getDismissible()
    }

    /**
     * Takes a String-valued map like the nickname calls and is declared in
     * AccountManagerContract.Model rather than the shared contract.
     */
    override fun resetDemoAccount(
        map: HashMap<String, String>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.service().resetDemoAccount(map), baseObserver)
        return baseObserver.getDismissible()
    }

    override fun tradeAccountLogin(
        body: RequestBody,
        accountRegion: String?,
        ri: String,
        baseObserver: ResponseCallback
    ): Dismissible {
        // The only call routed through tradingService(); its parameters otherwise match
        // stAccountLogin.
        RequestHelper.subscribe(ApiService2.tradingService().tradeAccountLogin(body, accountRegion, ri), baseObserver)
        return baseObserver.getDismissible()
    }

}
