/*
 * Implements the contract's Model by mapping each method onto one call of the Retrofit service
 * from RetrofitHelper.getHttpService(). Every method passes the request map to that call unchanged
 * and hands the call, with the caller's observer, to HttpUtils.loadData. It then returns the
 * observer's disposable, so the caller can dispose of it to cancel the request. No state is kept
 * between calls, so methods can be called in any order.
 */
package cn.com.valbenia.page.user.openAcountFirst

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.openAcountSecond.bean.EmploymentBean
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouBean
import cn.com.valbenia.page.user.openAcountThird.bean.AccountTypeBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

open class OpenAccountCacheModel : OpenAccountCacheContract.Model {
    /**
     * The disposable is read as soon as loadData returns, so the value returned is whatever the
     * observer holds at that moment.
     */
    override fun getRealInfo(map: java.util.HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getRealInfo(map),  baseObserver)
        return baseObserver.disposable
    }

    override fun saveRealInfo(map: java.util.HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().saveRealInfo(map),  baseObserver)
        return baseObserver.disposable
    }

    /**
     * The options come from the service's moreAboutYouBean endpoint rather than a method named
     * like this one.
     */
    override fun getSelectData(map: java.util.HashMap<String, String>, baseObserver: BaseObserver<MoreAboutYouBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().moreAboutYouBean(map),  baseObserver)
        return baseObserver.disposable
    }

    /**
     * Both this method and getFinanceData yield EmploymentBean but use different endpoints:
     * employmentFinance here and getTradingData there.
     */
    override fun getEmploymentData(map: java.util.HashMap<String, String>, baseObserver: BaseObserver<EmploymentBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().employmentFinance(map),  baseObserver)
        return baseObserver.disposable
    }

    /**
     * Despite the name, the request goes to getTradingData, and the result is parsed into the same
     * bean type as employment data.
     */
    override fun getFinanceData(map: java.util.HashMap<String, String>, baseObserver: BaseObserver<EmploymentBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getTradingData(map),  baseObserver)
        return baseObserver.disposable
    }

    override fun getAccountType(map: java.util.HashMap<String, Any>, baseObserver: BaseObserver<AccountTypeBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAccountType(map),  baseObserver)
        return baseObserver.disposable
    }
    /**
     * Email check results arrive as RealAccountCacheBean, the same type that getRealInfo and
     * saveRealInfo use.
     */
    override fun checkEmail(map: java.util.HashMap<String, Any>,  baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().checkEmail(map),  baseObserver)
        return baseObserver.disposable
    }
    /**
     * Uses a String-only map like the option lookups, not the Any-valued map of the account calls.
     */
    override fun getSameNameAcountInfo(map: HashMap<String, String>, baseObserver: BaseObserver<SameNameAcountInfoBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getSameNameAcountInfo(map), baseObserver)
        return baseObserver.disposable
    }

}
