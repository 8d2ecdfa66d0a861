/*
 * Fetches profit-sharing follower data for the stored account and passes it to the view, reporting
 * failures through dataError. The subscription is added to mRxManager, and a response code other
 * than "200" shows its msg as a toast before dataError.
 */
package cn.com.valbenia.page.st.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.ProfileSharingFollowerData
import cn.com.valbenia.page.st.contract.TrackerSettlementPageContract
import io.reactivex.disposables.Disposable

class TrackerSettlementPagePresenter : TrackerSettlementPageContract.Presenter() {

    override fun stProfitSharingProfileFollower() {
        // A missing accountId is sent as an empty string.
        mModel.stProfitSharingProfileFollower(DbManager.getInstance().getStAccountInfo().accountId ?: "", object :
            BaseObserver<ProfileSharingFollowerData>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
            override fun onNext(dataBean: ProfileSharingFollowerData?) {
                // A null response also differs from "200", so it takes this error path too.
                if ("200" != dataBean?.code) {
                    ToastUtils.showToast(dataBean?.msg)
                    mView.dataError()
                    return
                }

                // If the code is "200" but data is null, neither initCopiersData nor dataError is
                // called.
                dataBean?.data?.let {
                    mView?.apply {
                        initCopiersData(it)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.dataError()
            }
        })
    }

}
