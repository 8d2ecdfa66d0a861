/*
 * Fetches consult data with the stored user's login token and passes a successful reply to the
 * view. init shows the network dialog and sends the request through mModel. onNext hides the
 * dialog and then either renders the bean or toasts its msgInfo.
 */
package cn.com.valbenia.page.msg.activity.customerService

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.msg.bean.customerService.CSConsultBean

import io.reactivex.disposables.Disposable

class CSPresenter: CSContract.Presenter() {
    /**
     * Read once when the presenter is built, so a later login or logout is not seen here.
     */
    var userInfo: UserInfoDetail? = DbManager.getInstance().userInfo

    override fun init() {
        // mView and mModel must be attached before init, or these calls fail.
        mView.showNetDialog()
        val hashMap: HashMap<String, Any> = HashMap()
        // With no user or no token, an empty userToken is sent rather than leaving the key out.
        hashMap.put("userToken", userInfo?.loginToken ?: "")
        mModel.getCSConsult(
            hashMap,
            object : BaseObserver<CSConsultBean>() {
                override fun onHandleSubscribe(d: Disposable?) {}
                override fun onNext(obj: CSConsultBean?) {
                    mView?.hideNetDialog()
                    obj?.apply {
                        // Only this resultCode renders the bean; any other value shows msgInfo as
                        // a toast.
                        if (resultCode == "00000000") {
                            mView.renderView(obj)
                        } else {
                            ToastUtils.showToast(msgInfo)
                        }
                    }
                }
            }
        )
    }
}
