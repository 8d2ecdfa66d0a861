/*
 * Supplies the model side of the activities-extract contract. It forwards three requests to the
 * general Retrofit service through HttpUtils.loadData and returns each observer's disposable so
 * the caller can cancel it.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.home.bean.newactivities.rate.ActivitiesRateData
import cn.com.valbenia.page.user.accountManager.NewActivitiesExtractContract
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class NewActivitiesExtractModel : NewActivitiesExtractContract.Model {

    /**
     * This takes a map whose values are all strings and delivers the account list as
     * TransferAcountListBean.
     */
    override fun getTransferAcountList(map: HashMap<String, String>, baseObserver: BaseObserver<TransferAcountListBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getTransferAcountList(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * This is the only call in these files that sends no parameters, so nothing from the caller is
     * included in the request.
     */
    override fun activityRate(baseObserver: BaseObserver<ActivitiesRateData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().activityRate(), baseObserver)
        return baseObserver.disposable
    }

    override fun activityOut(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().activityOut(map), baseObserver)
        return baseObserver.disposable
    }

}
