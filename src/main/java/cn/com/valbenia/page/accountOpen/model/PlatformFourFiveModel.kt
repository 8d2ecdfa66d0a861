/*
 * Gathers four requests for the PlatformFourFive step: real-account info, same-name account info,
 * process saving and audit status. Every method hands its service call and the caller's observer
 * to HttpUtils.loadData and returns the observer's disposable. Results reach the caller only
 * through that observer. The class has no fields, so the calls share no state and need no set
 * order.
 */
package cn.com.valbenia.page.accountOpen.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.accountOpen.contract.PlatformFourFiveContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean
import cn.com.valbenia.profile.bean.AuditStatusDataBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class PlatformFourFiveModel : PlatformFourFiveContract.Model {
    override fun getRealInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getRealInfo(map),baseObserver)
        return baseObserver.disposable
    }

    /**
     * Unlike the other map-based calls here, this one takes a String-to-String map, so callers can
     * pass only string values.
     */
    override fun getSameNameAccountInfo(map: HashMap<String, String>, baseObserver: BaseObserver<SameNameAcountInfoBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getSameNameAcountInfo(map),baseObserver)
        return baseObserver.disposable
    }

    override fun saveProcess(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseAccountBean<SaveProcessData>>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().saveProcess(map),baseObserver)
        return baseObserver.disposable
    }

    override fun getAuditStatus(token: String, baseObserver: BaseObserver<AuditStatusDataBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAuditStatus(token),baseObserver)
        return baseObserver.disposable
    }
}
