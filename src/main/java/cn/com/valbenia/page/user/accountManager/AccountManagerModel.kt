/*
 * Implements the account-manager model as a stateless relay: each method builds a request on one
 * of three Retrofit services, hands it together with the caller's observer to HttpUtils.loadData,
 * and returns that observer's disposable so the caller can cancel it. getHttpService serves the
 * account list, nickname, demo-account and opening-guide requests. getTradeHttpService serves only
 * the MT4 login, and getStHttpService serves both st calls. Results and errors reach the caller
 * only through the observer it passed in; nothing here inspects or stores them.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.StAccMarginData
import cn.com.valbenia.common.StAccountLogin
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.accountManager.bean.AccountListFirstBean
import cn.com.valbenia.page.user.accountManager.bean.AccountListSecondBean
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.ResetAccountBean
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

/**
 * Has no fields, so no state carries from one request to the next and calls may come in any order.
 */
class AccountManagerModel : AccountManagerContract.Model {

    override fun getAccountFirst(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<AccountListFirstBean>
    ): Disposable {
        // The response type is fixed by the observer's type argument, here AccountListFirstBean,
        // and the service method must produce the same type.
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAccountFirst(map), baseObserver)
        // Reads the disposable from the observer after loadData has run, not from the service
        // call, so the caller gets whatever the observer holds at that point.
        return baseObserver.disposable
    }

    override fun getAccountSecond(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<AccountListSecondBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAccountSecond(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Takes a String-to-String map, while the list, add-demo, guide and demo-query calls take
     * String-to-Any maps.
     */
    override fun modifyNickName(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().modifyNickName(map), baseObserver)
        return baseObserver.disposable
    }

    override fun bindMT4Login(
        body: RequestBody,
        baseObserver: BaseObserver<BindMT4Bean>
    ): Disposable {
        // This call uses getTradeHttpService rather than getHttpService, and it sends a prebuilt
        // RequestBody instead of a map.
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body), baseObserver)
        // As in every method here, the observer, not the returned disposable, carries the result.
        return baseObserver.disposable
    }

    override fun queryMT4AccountType(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<MT4AccountTypeBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMT4AccountType(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The name resetDemoAcount must match the Model contract and the service method as spelled.
     */
    override fun resetDemoAcount(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<ResetAccountBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().resetDemoAcount(map), baseObserver)
        return baseObserver.disposable
    }

    override fun addDemoAccount(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().addDemoAccount(map), baseObserver)
        return baseObserver.disposable
    }

    override fun accountOpeningGuide(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<AccountOpeningGuideBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().accountOpeningGuide(map), baseObserver)
        return baseObserver.disposable
    }

    override fun queryDemoAccount(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<DemoAccountBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryDemoAccount(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Goes to the st service and sends a prebuilt RequestBody, so the caller must serialize the
     * login fields before calling.
     */
    override fun stAccountLogin(
        requestBody: RequestBody,
        baseObserver: BaseObserver<StAccountLogin>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stAccountLogin(requestBody),baseObserver)
        return baseObserver.disposable
    }

    /**
     * Takes only a token string and no map, so this token is the one caller-supplied value in the
     * request.
     */
    override fun stAccountAccMargin(
        stToken: String,
        baseObserver: BaseObserver<StAccMarginData>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stAccountAccMargin(stToken),baseObserver)
        return baseObserver.disposable
    }

}
