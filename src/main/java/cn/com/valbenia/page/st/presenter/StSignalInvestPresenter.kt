/*
 * Requests the open "MARKET" orders of one portfolio and passes the returned list to the view. The
 * ST token is sent only when the user is logged in to ST, and an empty string is sent otherwise.
 * No loading dialog is used here.
 */
package cn.com.valbenia.page.st.presenter

import cn.com.valbenia.common.StTradeListOrderData
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.page.st.contract.StSignalContract

import com.blankj.utilcode.util.LogUtils

import io.reactivex.disposables.Disposable

/**
 * 持仓
 */
class StSignalInvestPresenter : StSignalContract.StSignalInvestPresenter() {

    override fun getInvestData(portfolioId: String) {
        val token: String = if (DbManager.getInstance().userInfo.isStLogin) {
            DbManager.getInstance().stAccountInfo.stToken
        } else {
            ""
        }
        // This observer does not override onError, so transport failures get only BaseObserver's
        // own handling.
        mModel!!.stTradeListOrderStToken(token, "MARKET",portfolioId,object: BaseObserver<StTradeListOrderData>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(response: StTradeListOrderData?) {
                    LogUtils.w(GsonUtil.buildGson().toJson(response))
                    // A null response makes code null, the comparison false, and the else branch
                    // then does nothing, because msg is null too.
                    if (response?.code.equals("200")) {
                        val list = response!!.data
                        if (list != null) {
                            LogUtils.w(GsonUtil.buildGson().toJson(list))
                            mView.updateInvestData(list)
                        }
                    } else {
                        // A failed reply with no message reaches the view silently, so errorReturn
                        // is not called.
                        if (response?.msg != null) {
                            mView.errorReturn(response.msg)
                        }
                    }

                }

            }
            )
    }

}
