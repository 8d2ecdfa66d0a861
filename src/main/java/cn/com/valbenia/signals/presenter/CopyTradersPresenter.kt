/*
 * Loads three copy-trading lists through mModel and keeps each in a public mutable list that the
 * view reads after the matching refresh callback. Every request registers its subscription with
 * mRxManager and checks a fixed success code. Any other code returns quietly, leaving the previous
 * list contents intact. On success the list is cleared, refilled and logged as JSON at warning
 * level, and the view is notified; a transport error only calls refreshFinish. The three requests
 * are independent and can be issued in any order.
 */
package cn.com.valbenia.signals.presenter

import android.content.Context
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.home.bean.home.HomeEventData
import cn.com.valbenia.page.st.bean.HighestSignalData
import cn.com.valbenia.page.st.bean.StSignalAllDiscoverBean
import cn.com.valbenia.page.st.bean.StSignalDiscoverHighestBean
import cn.com.valbenia.page.st.bean.TimePoint
import cn.com.valbenia.page.st.model.StSignalDiscoverBannerBean
import com.google.gson.Gson
import io.reactivex.disposables.Disposable

class CopyTradersPresenter : CopyTradersContract.Presenter() {

    var bannerList = ArrayList<HomeEventData>()

    /**
     * Image URLs kept index-aligned with bannerList, one entry per banner.
     */
    var picList = ArrayList<String>()

    /**
     * Holds the server items followed by one extra entry appended in getHighestList.
     */
    var randomHighest = ArrayList<StSignalDiscoverHighestBean.RandomHighestPositiveReturnRateSignal.RandomHighestPositiveReturnRateSignalX>()

    /**
     * Filled by allSignal with exactly four sections in a fixed order.
     */
    var  highestSignalData = ArrayList<HighestSignalData>()
    override fun getBannerList(
        imgType: String,
        userId: String,
        mt4AccountId: String
    ) {
        mModel.bannerList(imgType, userId, mt4AccountId, object : BaseObserver<StSignalDiscoverBannerBean>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: StSignalDiscoverBannerBean) {
                // A response with any other result code is dropped without notifying the view, so
                // neither bannerList nor picList changes.
                if("00000000" != dataBean.resultCode){
                    return
                }
                val gson = Gson()
                val dats = gson.toJson(dataBean)
                LogUtil.w("===========","${dats}")
                // Both lists are cleared together so they stay the same length and aligned by
                // index.
                bannerList.clear()
                picList.clear()
                bannerList.addAll(dataBean.data.obj)
                for(i in bannerList.indices) {
                    val banner = bannerList.getOrNull(i)
                    // A banner without an image URL gets an empty string rather than being
                    // skipped, which keeps positions aligned; for example, three banners where the
                    // second lacks imgUrl give ["a", "", "c"].
                    picList.add(banner?.imgUrl ?: "")
                }
                mView?.refreshBanner()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.refreshFinish()
            }
        })
    }

    override fun getHighestList() {
        mModel.highestList(object : BaseObserver<StSignalDiscoverHighestBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: StSignalDiscoverHighestBean) {
                if("200" != dataBean.code){
                    return
                }
                val gson = Gson()
                val dats = gson.toJson(dataBean)
                LogUtil.w("===========","${dats}")
                randomHighest.clear()
                randomHighest.addAll(dataBean.data.randomHighestPositiveReturnRateSignal)
                // Every argument is a zero, empty or false value except the last one. The entry is
                // added after the server items, so a response with five signals yields six entries
                // with this one last.
                var header = StSignalDiscoverHighestBean.RandomHighestPositiveReturnRateSignal.RandomHighestPositiveReturnRateSignalX(0.0,0.0,
                    "",0,"",0.0,"",0.0,0.0,0.0,"",false,false,"","","",0.0,0.0,ArrayList<TimePoint>(),0.0,"","0.0",0.0,"",0.0,0.0,"",0.0,"","",0.0,"",0.0,1)
                randomHighest.add(header)
                mView?.refreshHighest()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.refreshFinish()
            }
        })
    }

    override fun allSignal(mContext: Context) {
        mModel.allSignal(object : BaseObserver<StSignalAllDiscoverBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: StSignalAllDiscoverBean) {
                if("200" != dataBean.code){
                    return
                }
                // Cleared first so repeated calls replace the four sections instead of appending
                // another four.
                highestSignalData.clear()
                val gson = Gson()
                val dats = gson.toJson(dataBean)
                LogUtil.w("===========","${dats}")
                // Each section pairs one data group from the response with a title and subtitle
                // read from string resources through the passed context, so mContext must still be
                // usable when the response arrives.
                highestSignalData.add(HighestSignalData(dataBean.data.awesomeNinja,mContext.getString(R.string.filter_highest_returns),
                    mContext.getString(R.string.traders_with_the_highest_winning_rate)))
                highestSignalData.add(HighestSignalData(dataBean.data.longTermWinner,mContext.getString(R.string.filter_most_copied_aum),
                    mContext.getString(R.string.traders_with_the_highest_return_for_the_past_months)))
                highestSignalData.add(HighestSignalData(dataBean.data.monthStar,mContext.getString(R.string.filter_most_traded),
                    mContext.getString(R.string.top_winners_for_the_past_month)))
                highestSignalData.add(HighestSignalData(dataBean.data.steadyWinner,mContext.getString(R.string.filter_most_copied),
                    mContext.getString(R.string.traders_with_low_risk_and_high_returns)))
                mView?.refreshSignal()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.refreshFinish()
            }
        })
    }
}
