/*
 * Implements the main screen's model contract by forwarding each request to a Retrofit service
 * from RetrofitHelper and handing that call, with the caller's BaseObserver, to HttpUtils. Each
 * method passes its map, RequestBody or strings straight through and keeps no state between calls.
 * Methods that go through HttpUtils.loadData return the observer's disposable so the caller can
 * cancel the request. The two that go through HttpUtils.getData return nothing.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.AccountInfoData
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ProductsAttrData
import cn.com.valbenia.common.socket.data.ProductsData
import cn.com.valbenia.common.socket.data.TradeRecordsData
import cn.com.valbenia.home.bean.SeasonData
import cn.com.valbenia.home.bean.UserOnlineBean
import cn.com.valbenia.home.bean.commandorder.CommandOrderData
import cn.com.valbenia.home.bean.mainpopwindow.PopWindowData
import cn.com.valbenia.home.presenter.MainContract
import cn.com.valbenia.page.accountOpen.bean.BankVerifyBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.profile.bean.IbAccountHomeData

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

class MainModel : MainContract.Model {

    /**
     * The map goes to the service's selectCommandByCopyCode. The disposable is read only after
     * loadData has run, so it reflects whatever the observer holds once the request has been
     * handed over.
     */
    override fun selectCommandByCopyCode(map: HashMap<String, Any>, baseObserver: BaseObserver<CommandOrderData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().selectCommandByCopyCode(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Although this method is named queryMT4AccountState, it calls the service's
     * queryMT4AccountType. Unlike most calls here, the map values must be strings.
     */
    override fun queryMT4AccountState(map: HashMap<String, String>, baseObserver: BaseObserver<MT4AccountTypeBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMT4AccountType(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The map is passed through to the popWindow endpoint, and the reply reaches the observer
     * typed as PopWindowData.
     */
    override fun popWindow(map: HashMap<String, Any>, baseObserver: BaseObserver<PopWindowData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().popWindow(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * From here through tradeSeason the calls use getTradeHttpService instead of getHttpService. All
     * of them take a prebuilt RequestBody except tradeSeason, which takes a map.
     */
    override fun tradeProductList(requestBody: RequestBody, baseObserver: BaseObserver<ProductsData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeProductList(requestBody), baseObserver)
        return baseObserver.disposable
    }

    override fun tradeProductAttr(requestBody: RequestBody, baseObserver: BaseObserver<ProductsAttrData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeProductAttr(requestBody), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The body is sent to the trade service's mt4Login call, and the reply is typed as
     * BindMT4Bean.
     */
    override fun bindMT4Login(requestBody: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(requestBody), baseObserver)
        return baseObserver.disposable
    }

    override fun tradeAccountInfo(requestBody: RequestBody, baseObserver: BaseObserver<AccountInfoData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeAccountInfo(requestBody), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The records come from the trade service's tradeOrderPositionList call, typed as
     * TradeRecordsData.
     */
    override fun tradeRecords(requestBody: RequestBody, baseObserver: BaseObserver<TradeRecordsData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeOrderPositionList(requestBody), baseObserver)
        return baseObserver.disposable
    }

    override fun tradeSeason(map: HashMap<String, Any>, baseObserver: BaseObserver<SeasonData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeSeason(map), baseObserver)
        return baseObserver.disposable
    }

    override fun userOnline(map: HashMap<String, Any>, baseObserver: BaseObserver<UserOnlineBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().userOnline(map), baseObserver)
        return baseObserver.disposable
    }

    override fun updateAccountLogin(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().updateAccountLogin(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * This has the same shape as updateAccountLogin but is sent to the service's
     * updateStAccountLogin endpoint.
     */
    override fun updateStAccountLogin(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().updateStAccountLogin(map), baseObserver)
        return baseObserver.disposable
    }

    override fun accountHome(map: HashMap<String, Any>, baseObserver: BaseObserver<AccountHomeData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().accountHome(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * This endpoint is separate from accountHome and has its own IbAccountHomeData reply type; the
     * caller decides which of the two to use.
     */
    override fun ibAccountHome(map: HashMap<String, Any>, baseObserver: BaseObserver<IbAccountHomeData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().ibAccountHome(map), baseObserver)
        return baseObserver.disposable
    }

    override fun fcmRefresh(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().fcmRefresh(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * This is routed to the service's messageFcmBind call, while fcmRefresh above uses fcmRefresh;
     * both reply with BaseData.
     */
    override fun fcmBind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().messageFcmBind(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * This uses HttpUtils.getData instead of loadData and returns nothing, so the caller gets no
     * Disposable for the click-count request. The eventId and token go as separate arguments
     * rather than in a map.
     */
    override fun eventsAddClicksCount(eventId: String, token: String, baseObserver: BaseObserver<BaseData>) {
        HttpUtils.getData(RetrofitHelper.getHttpService().eventsAddClicksCount(eventId, token), baseObserver)
    }

    /**
     * This also goes through getData with no return value, so the status reaches the caller only
     * through the observer, as BankVerifyBean.
     */
    override fun validateBankIdPoaStatus(userToken: String, baseObserver: BaseObserver<BankVerifyBean>) {
        HttpUtils.getData(RetrofitHelper.getHttpService().validateBankIdPoaStatus(userToken), baseObserver)
    }
}
