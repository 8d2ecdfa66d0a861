/*
 * Loads the chart data and settlement details for one signal and pushes each result to the view.
 * Each method hands a request to mModel with a BaseObserver that puts its subscription into
 * mRxManager. The observer forwards the payload to a view update only when the response code is
 * "200", and otherwise shows the server message as a toast. The return-rate and risk-band requests
 * send a JSON body. The follower, category, fund and product requests pass the id and the token
 * read when the presenter is built. No method depends on another, so they can be called in any
 * order.
 */
package cn.com.valbenia.page.st.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.STSignalDataCategoryItemBean
import cn.com.valbenia.page.st.bean.STSignalDataFollowerItemBean
import cn.com.valbenia.page.st.bean.STSignalDataFundItemBean
import cn.com.valbenia.page.st.bean.STSignalDataProductItemBean
import cn.com.valbenia.page.st.bean.STSignalDataReturnRateItemBean
import cn.com.valbenia.page.st.bean.STSignalDataRiskBandChartBean
import cn.com.valbenia.page.st.contract.StSignalSourceContract
import cn.com.valbenia.signals.bean.StSignalDataSettlementBean

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class StSignalSourcePresenter : StSignalSourceContract.Presenter() {
    //获取登录后保存在数据库中的st-token
    val token = DbManager.getInstance().stAccountInfo.stToken ?: ""

    override fun chartReturnRate(signalId: String) {
        // 创建 OkHttp 的 RequestBody
        val jsonObject = JsonObject().apply {
            // The signal id goes under the accountId key, so the body is {"accountId":
            // "<signalId>"}.
            addProperty("accountId", signalId)
        }
        // The JSON text becomes the request body with a JSON media type; toMediaTypeOrNull gives
        // null only for a type string it cannot parse.
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel?.chartReturnRate(body, object :
            BaseObserver<STSignalDataReturnRateItemBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                // The subscription joins those of every other request made by this presenter in
                // mRxManager.
                mRxManager.add(d)
            }

            override fun onNext(data: STSignalDataReturnRateItemBean?) {
                // A null response fails this check and falls to the else branch, where a null msg
                // shows nothing; a "200" response whose data is null updates nothing.
                if (data?.code == "200") {
                    data.data?.let {
                        mView?.updateReturnRateChartUI(it)
                    }
                } else {
                    data?.msg?.let { ToastUtils.showToast(it) }
                }
            }

            override fun onError(e: Throwable?) {
                // The base handler runs first, then any loading dialog on the view is dismissed.
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun chartRiskBand(signalId: String) {
            // 创建 OkHttp 的 RequestBody
        val jsonObject = JsonObject().apply {
            // Same body shape as the return-rate request, with the signal id under accountId.
            addProperty("accountId", signalId)
        }
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            mModel?.chartRiskBand(body,
                object : BaseObserver<STSignalDataRiskBandChartBean>() {
                    override fun onHandleSubscribe(d: Disposable?) {
                        mRxManager.add(d)
                    }

                    override fun onNext(data: STSignalDataRiskBandChartBean?) {
                        if (data?.code == "200") {
                            data.data?.let {
                                mView?.updateRiskBandChartUI(it)
                            }
                        } else {
                            data?.msg?.let { ToastUtils.showToast(it) }
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        mView?.hideNetDialog()
                    }
                })

    }

    override fun chartFollower(signalId: String) {
        // Unlike the two JSON requests, this passes the raw id and the stored token straight to
        // the model.
        mModel?.chartFollower(signalId,token, object :
            BaseObserver<STSignalDataFollowerItemBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(data: STSignalDataFollowerItemBean?) {
                if (data?.code == "200") {
                    data.data?.let {
                        mView?.updateFollowerChartUI(it)
                    }
                } else {
                    data?.msg?.let { ToastUtils.showToast(it) }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun chartCategory(signalId: String) {
        // Same flow as the follower request: id plus stored token, view updated only on "200" with
        // non-null data.
        mModel?.chartCategory(signalId,token, object :
            BaseObserver<STSignalDataCategoryItemBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(data: STSignalDataCategoryItemBean?) {
                if (data?.code == "200") {
                    data.data?.let {
                        mView?.updateCategoryChartUI(it)
                    }
                } else {
                    data?.msg?.let { ToastUtils.showToast(it) }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun chartFund(signalId: String) {
        // Same id-plus-token request; the fund chart is updated only when data is present.
        mModel?.chartFund(signalId,token, object :
            BaseObserver<STSignalDataFundItemBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(data: STSignalDataFundItemBean?) {
                if (data?.code == "200") {
                    data.data?.let {
                        mView?.updateFundChartUI(it)
                    }
                } else {
                    data?.msg?.let { ToastUtils.showToast(it) }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun chartProduct(signalId: String) {
        // Same id-plus-token request, here for the product chart.
        mModel?.chartProduct(signalId, token,object :
            BaseObserver<STSignalDataProductItemBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(data: STSignalDataProductItemBean?) {
                if (data?.code == "200") {
                    data.data?.let {
                        mView?.updateProductChartUI(it)
                    }
                } else {
                    data?.msg?.let { ToastUtils.showToast(it) }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }
        })
    }

    override fun profitSignalDetails(accountId: String,signalId: String) {
        // This request takes both an account id and a signal id and sends no token.
        mModel?.profitSignalDetails(accountId,signalId,object : BaseObserver<StSignalDataSettlementBean>(){
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(data: StSignalDataSettlementBean?) {
                    if (data?.code == "200") {
                        // The data field goes to the view as it is, even when it is null.
                        mView?.upDataSettlementView(data.data)
                    }else{
                        // The message is passed to the toast even when it is null.
                        ToastUtils.showToast(data?.msg)
                    }
                }
            })
    }

}
