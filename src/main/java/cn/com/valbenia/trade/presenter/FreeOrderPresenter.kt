/*
 * Lists the account's entries through stockListDetail, closes one entry by its index in dataList,
 * and stores a fast-close setting. stockListDetail replaces dataList on success. closeStock reads
 * order details from dataList and removes the closed row, so its index refers to the list as the
 * last refresh left it. Success means V00000 for the listing and close calls and 00000000 for the
 * setting.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.trade.bean.StockListData
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import unnamed.FreeOrderContract

class FreeOrderPresenter : FreeOrderContract.Presenter(){
    var currentPosition = 0

    var dataList = arrayListOf<StockListData.Obj>()
    /**
     * finishRefresh has no effect here except being passed back to the view once the list has been
     * replaced.
     */
    override fun stockListDetail(finishRefresh: Boolean) {
        mView.showNetDialog()
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String, Any>()
        map.put("login", userInfo.accountCd?: "")
        map.put("serverID", userInfo.serverId?: "")
        mModel.stockListDetail(map, object : BaseObserver<StockListData>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(dataBean: StockListData?) {
                mView?.hideNetDialog()
                // On any other result code the previous dataList is kept and msgInfo is shown; a
                // network error only dismisses the dialog.
                if ("V00000" == dataBean?.resultCode) {
                    dataList.clear()
                    dataList.addAll(dataBean?.data?.obj?: arrayListOf())
                    mView?.refreshStockListDetail(finishRefresh)

                } else {
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    override fun closeStock(closeStockPosition :Int) {
        // A position outside dataList is ignored and no close request is sent.
        val stock = dataList.getOrNull(closeStockPosition) ?: return
        mView.showNetDialog()
        val userInfo = DbManager.getInstance().userInfo
        val data = HashMap<String, Any>()
        data.put("login", userInfo.accountCd?: "")
        data.put("serverID", userInfo.serverId?: "")
        data.put("token", userInfo.loginToken?: "")
        // A null order or name is sent as -1.
        data.put("order", stock.order ?: "-1")
        data.put("symbol", stock.name?: "-1")
        mModel.closeStock(data, object : BaseObserver<BaseData>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(dataBean: BaseData?) {
                mView?.hideNetDialog()
                if("V00000" == dataBean?.resultCode){
                    // These values are read again by index when the response arrives. If dataList
                    // was replaced in the meantime, they come from whatever row is there now,
                    // falling back to -1, -1 and 0.00 when the index no longer exists.
                    val order = dataList.getOrNull(closeStockPosition)?.order ?: "-1"
                    val symbol = dataList.getOrNull(closeStockPosition)?.name?: "-1"
                    val volume = dataList.getOrNull(closeStockPosition)?.volume ?: "0.00"
                    if (closeStockPosition in dataList.indices) dataList.removeAt(closeStockPosition)
                    mView?.showCloseOrderSuccess(order, symbol, volume)
                    // After the view is told, the string event order_change_socket is posted on
                    // the default EventBus.
                    EventBus.getDefault().post("order_change_socket")
                }else{
                    ToastUtils.showToast(dataBean?.msgInfo?: "")
                }
            }
        })
    }

    override fun userSetItemset(value: Int) {
        val userInfo = DbManager.getInstance().userInfo

        val map = HashMap<String, Any>()
        map.put("userToken", userInfo.loginToken?: "")
        // The setting is identified by the fixed code us0003, and the int value is sent unchanged.
        map.put("code","us0003")
        map.put("value", value)
        mModel.userSetItemset(map, object : BaseObserver<BaseData>(){

            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(dataBean: BaseData?) {
                if("00000000" == dataBean?.resultCode){
                    // The value sent is stored.
                    DbManager.getInstance().userInfo.isFastClose = value.toString()
                }
            }
        })
    }
}
