/*
 * Presenter that sends two requests through the contract's model and passes the results back: a
 * user setting change and the deal-history list. Each request's Disposable goes into mRxManager.
 * The history request shows the view's loading dialog first and hides it on both reply and error.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderData
import io.reactivex.disposables.Disposable

class StSignalOrderPresenter : StSignalOrderContract.Presenter() {


    /*
* 當前位置
* */
    var currentPosition = 0

    override fun userSetItemset(value: Int) {
        // 当前帐户数据
        val dbUser = DbManager.getInstance().getUserInfo()
        // A missing login token is sent as an empty string, beside the fixed code us0003 and the
        // caller's value.
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["userToken"] = dbUser.loginToken?:""
        map["code"] = "us0003"
        map["value"] = value

        (mModel as StSignalOrderContract.Model).userSetItemset(map, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: BaseData?) {

                // Only the result code 00000000 counts as success; any other reply, or a null
                // body, changes nothing.
                if ("00000000" == dataBean?.resultCode) {
                    // 更新 快速平仓 状态
                    val dbUser = DbManager.getInstance().getUserInfo()
                    dbUser.isFastClose = "1"
                }
            }
        })
    }

    override fun stTradeListDealHistory(map: HashMap<String, Any>) {
        mView.showNetDialog()
        (mModel as StSignalOrderContract.Model).stTradeListDealHistory(map, object : BaseObserver<StTradeHistoryOrderData>() {
            override fun onNext(orderBean: StTradeHistoryOrderData?) {
                mView.hideNetDialog()
                // A null reply or a code other than 200 shows the server message as a toast and
                // leaves the list as it was.
                if ("200" != orderBean?.code) {
                    ToastUtils.showToast(orderBean?.msg)
                    return
                }
                // Null entries are dropped and a null list becomes an empty one, so the view gets
                // a non-null mutable list.
                mView.setAdapterData(orderBean!!.data?.filterNotNull()?.toMutableList() ?: arrayListOf())
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable){
                super.onError(e)
                mView.hideNetDialog()
            }
        })
    }
}
