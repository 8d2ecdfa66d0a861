/*
 * Serves the personal information step with three requests: reading real-account info, saving
 * process data and checking an email. Each method passes its service call and the caller's
 * observer to HttpUtils.loadData and returns that observer's disposable. The class holds no state
 * of its own.
 */
package cn.com.valbenia.page.accountOpen.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.accountOpen.contract.PersonalInformationContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class PersonalInformationModel : PersonalInformationContract.Model {
    override fun getRealInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getRealInfo(map),baseObserver)
        return baseObserver.disposable
    }

    override fun saveProcess(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseAccountBean<SaveProcessData>>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().saveProcess(map),baseObserver)
        return baseObserver.disposable
    }

    /**
     * checkEmail uses the same RealAccountCacheBean observer type as getRealInfo, so its response
     * is handled as that same bean.
     */
    override fun checkEmail(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().checkEmail(map),baseObserver)
        return baseObserver.disposable
    }
}
