/*
 * Sends the requests of the profile screen. Each method gives its parameters to the matching call
 * of the Retrofit service, lets HttpUtils.loadData deliver the parsed bean to the caller's
 * observer, and returns that observer's disposable for the presenter to cancel. The requests cover
 * event images, trading account type, the second account list, trading account info, the user and
 * IB home data, the account-opening guide and whether proof of address is needed.
 */
package cn.com.valbenia.profile.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.AccountInfoData
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.page.user.accountManager.bean.AccountListSecondBean
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.profile.bean.IbAccountHomeData
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import unnamed.ProfileContract

class ProfileModel : ProfileContract.Model {

    override fun mainEventImgQuery(map: HashMap<String, Any>, baseObserver: BaseObserver<HomeEventImgBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().mainEventImgQuery(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The caller's String-valued map goes to the queryMT4AccountType call of the service.
     */
    override fun queryMT4AccountState(map: HashMap<String, String>, baseObserver: BaseObserver<MT4AccountTypeBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMT4AccountType(map), baseObserver)
        return baseObserver.disposable
    }

    override fun getAccountSecond(map: HashMap<String, Any>, baseObserver: BaseObserver<AccountListSecondBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAccountSecond(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * This is the only method that takes a ready-built RequestBody instead of a map, so the caller
     * must encode the body itself.
     */
    override fun tradeAccountInfo(body: RequestBody, baseObserver: BaseObserver<AccountInfoData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().tradeAccountInfo(body), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The user and IB home data come from two separate endpoints with separate beans; the caller
     * picks one.
     */
    override fun accountHome(map: HashMap<String, Any>, baseObserver: BaseObserver<AccountHomeData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().accountHome(map), baseObserver)
        return baseObserver.disposable
    }

    override fun ibAccountHome(map: HashMap<String, Any>, baseObserver: BaseObserver<IbAccountHomeData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().ibAccountHome(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The reply's obj.type is read by the caller to pick the guide step.
     */
    override fun accountOpeningGuide(map: HashMap<String, Any>, baseObserver: BaseObserver<AccountOpeningGuideBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().accountOpeningGuide(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The parsed reply is a NeedUploadAddressProofBean, which tells the caller whether the address
     * step is still required.
     */
    override fun needUploadAddressProof(map: HashMap<String, Any>, baseObserver: BaseObserver<NeedUploadAddressProofBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().needUploadAddressProof(map), baseObserver)
        return baseObserver.disposable
    }
}
