/*
 * Backs the ID information step with three requests: reading real-account info, saving process
 * data and loading select options. Each method takes the same path: build the service call, pass
 * it with the caller's observer to HttpUtils.loadData, then return the observer's disposable. The
 * class keeps no state between calls, so they can be made in any order.
 */
package cn.com.valbenia.page.accountOpen.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.accountOpen.bean.AccoSelectBean
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.accountOpen.contract.IdInformationContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class IdInformationModel :IdInformationContract.Model{
    override fun getRealInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getRealInfo(map),baseObserver)
        return baseObserver.disposable
    }

    override fun saveProcess(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseAccountBean<SaveProcessData>>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().saveProcess(map),baseObserver)
        return baseObserver.disposable
    }

    /**
     * Takes no request parameters, so the options request is sent without a map.
     */
    override fun getItemValue(baseObserver: BaseObserver<BaseAccountBean<AccoSelectBean>>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAccountSelect(),baseObserver)
        return baseObserver.disposable
    }
}
