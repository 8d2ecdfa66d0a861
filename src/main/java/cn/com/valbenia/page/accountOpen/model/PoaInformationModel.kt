/*
 * Supplies the PoaInformation step with real-account info, process saving and select options, each
 * made as a single request. A method builds its service call, passes it with the caller's observer
 * to HttpUtils.loadData, and returns that observer's disposable, which the caller can keep and
 * later dispose.
 */
package cn.com.valbenia.page.accountOpen.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.accountOpen.bean.AccoSelectBean
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.accountOpen.contract.PoaInformationContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class PoaInformationModel :PoaInformationContract.Model{
    override fun getRealInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getRealInfo(map),baseObserver)
        return baseObserver.disposable
    }

    /**
     * The map goes to saveProcess exactly as given; its keys and values are not checked here.
     */
    override fun saveProcess(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseAccountBean<SaveProcessData>>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().saveProcess(map),baseObserver)
        return baseObserver.disposable
    }

    override fun getItemValue(baseObserver: BaseObserver<BaseAccountBean<AccoSelectBean>>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAccountSelect(),baseObserver)
        return baseObserver.disposable
    }
}
