/*
 * Loads an account's follow history into dataList and tells the view to redraw. The loading dialog
 * is shown, and hidden on a reply, only when Constants.IS_NEED_SHOW_CONNECT_SERVER is set, but an
 * error always hides it. On code "200" the list is replaced wholesale, and a null data field
 * leaves it empty. Other codes toast the server message and keep the previous list.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.StFollowHistoryOrderData
import io.reactivex.disposables.Disposable

class StCopyTradingPresenter : StCopyTradingContract.Presenter() {

    /**
     * The same list instance is kept across loads; each success clears and refills it rather than
     * reassigning it.
     */
    var dataList: ArrayList<StFollowHistoryOrderData.Data> = arrayListOf()

    override fun stAccountListFollowerHistory(accountId : String) {

        if (Constants.IS_NEED_SHOW_CONNECT_SERVER){
            mView?.showNetDialog()
        }

        mModel.stAccountListFollowerHistory(accountId, object : BaseObserver<StFollowHistoryOrderData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: StFollowHistoryOrderData?) {
                if (Constants.IS_NEED_SHOW_CONNECT_SERVER){
                    mView?.hideNetDialog()
                }

                if ("200" == dataBean?.code) {
                    dataList.clear()
                    dataList.addAll(dataBean.data ?: arrayListOf())

                    // Builds a comma-joined string of signal names; for example names A and B give
                    // "A,B", because index 0 gets no leading comma.
                    var newSignalCodeList = ""
                    dataList.forEachIndexed { index, data ->
                        newSignalCodeList += "${if (index == 0) "" else ","}${data.signalName}"
                    }

                    mView?.refreshAdapter()
                } else {
                    ToastUtils.showToast(dataBean?.msg)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }
}
