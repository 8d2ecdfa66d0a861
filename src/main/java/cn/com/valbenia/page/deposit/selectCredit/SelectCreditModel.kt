/*
 * Implements the card deposit Model by routing each request to the Retrofit service from
 * RetrofitHelper. The four observer-based calls hand the service call and the observer to
 * HttpUtils.loadData and return the observer's disposable, so the presenter can cancel the
 * request. Their results arrive only through the observer. depositUserInfo instead returns the
 * service Observable unsubscribed.
 */
package cn.com.valbenia.page.deposit.selectCredit

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.DepositUserInfoBean
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.HashMap

class SelectCreditModel:SelectCreditContract.Model {
    override fun checkDepositInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<DepositeCheckBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().checkDepositeInfo(map),baseObserver)
        // The disposable is read after loadData returns, so it is whatever the observer holds at
        // that point.
        return baseObserver.disposable
    }

    override fun goApplyOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<DepositData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().fundDeposit(map), baseObserver)
        return baseObserver.disposable
    }

    //  信用卡充值下单
    override fun goPayCredit(map: HashMap<String, Any>, baseObserver: BaseObserver<NetellerOrderBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().goPayCredit(map), baseObserver)
        return baseObserver.disposable
    }

    override fun goPayCredit3D(map: HashMap<String, Any>, baseObserver: BaseObserver<PayToDayPreOrderBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().goPayCredit3D(map), baseObserver)
        return baseObserver.disposable
    }


    override fun depositUserInfo(map: HashMap<String, Any>): Observable<DepositUserInfoBean> {
        // Nothing is subscribed here, so the request runs only once the caller subscribes.
        return RetrofitHelper.getHttpService().depositUserInfo(map)
    }
}
