/*
 * Backs the home screen. It queries the MT4 account type, loads the HomeData feed and the event
 * image, sets or cancels a reminder, and records a newsletter entry. Each method passes a
 * RetrofitHelper service call and the caller's observer to HttpUtils.loadData, then returns that
 * observer's disposable for the caller to cancel.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.home.bean.home.HomeData
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.page.user.accountManager.HomeContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class HomeModel : HomeContract.Model {
    /**
     * Same call as in FcmSkipModel: the String-valued map goes to queryMT4AccountType, and the
     * result arrives as MT4AccountTypeBean.
     */
    override fun queryMT4AccountState(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<MT4AccountTypeBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryMT4AccountType(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    /**
     * The home feed request takes an Any-valued map and delivers HomeData to the observer.
     */
    override fun getDataHome(map: HashMap<String, Any>, baseObserver: BaseObserver<HomeData>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getDataHome(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * setUpRemind and cancelRemind hit the same service methods as EconomicCalendarModel, so both
     * screens share one reminder endpoint pair.
     */
    override fun setUpRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().setUpRemind(map), baseObserver)
        return baseObserver.disposable
    }

    override fun cancelRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().cancelRemind(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The same newsletter-record request as DailyStrategyModel, reporting through a BaseBean
     * observer.
     */
    override fun newsLetterAddrecord(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().newsLetterAddrecord(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    /**
     * Loads the home event image data as HomeEventImgBean; the map is forwarded unchanged.
     */
    override fun mainEventImgQuery(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<HomeEventImgBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().mainEventImgQuery(map),
            baseObserver
        )
        return baseObserver.disposable
    }
}
