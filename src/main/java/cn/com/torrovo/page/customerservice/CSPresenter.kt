/*
 * Loads customer-service data for CSView. initDepartment fetches consult info and derives a
 * department name from its supervision value, while getChannelKey fetches a channel key and tells
 * the view when it is ready. Results are kept in public fields that the view reads after its
 * callback fires. A non-success code only raises a toast and leaves the view without a callback.
 */
package cn.com.torrovo.page.customerservice

import cn.com.valbenia.page.msg.bean.customerService.CSConsultBean
import cn.com.torrovo.data.msg.ChannelKeyBean
import io.reactivex.disposables.Disposable
import unnamed.RequestCallback
import unnamed.ToastUtil
import unnamed.UserManager

class CSPresenter:CSContract.Presenter() {
    var departmentName = "Vantage FX"

    var supervision = ""
    var fromType=""
    var channelKey:String?=""

    override fun initDepartment() {
        val map = HashMap<String, Any>()
        map["userToken"] = UserManager.getUserToken()

        mModel?.getCSConsult(map, object : RequestCallback<CSConsultBean>() {
            override fun onSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: CSConsultBean?) {
                t?.let {
                    if (it.resultCode == "00000000") {
                        supervision = it.data?.obj?.supervision ?: ""
                        // Maps supervision to one of three display names. An absent supervision
                        // has already become empty, so it falls to the else branch, as does any
                        // value that is not listed.
                        departmentName = when (supervision) {
                            "ASIC" -> "Vantage FX ASIC"
                            "FCA" -> "Vantage Prime"
                            else -> "VGL APP"
                        }
                        mView?.showConsultInfo(it)
                    } else {
                        ToastUtil.showToast(it.msgInfo)
                    }
                }
            }
        })

    }

    override fun getChannelKey(isAutoIntoCS:Boolean) {
        // Cleared first, so a rejected request leaves the key empty rather than holding the
        // previous value.
        channelKey=""
        mModel?.customerServiceGetCustomerServiceDetail(object : RequestCallback<ChannelKeyBean>() {
            override fun onSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: ChannelKeyBean?) {
                if(t?.resultCode!="00000000") {
                    ToastUtil.showToast(t?.msgInfo)
                    return
                }
                channelKey=t?.data?.obj?.keyDetail
                mView?.onChannelKeyResult(isAutoIntoCS)
            }
        })
    }
}
