/*
 * Fetches the nation list with an empty parameter map while a loading dialog is shown. It then
 * passes the groups to the view, or shows the server message as a toast.
 */
package cn.com.valbenia.page.user.forgotPwdFirst

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.selectNation.bean.NationGroupObj
import cn.com.valbenia.page.common.selectNation.bean.NationListBean
import io.reactivex.disposables.Disposable

class SelectNationPresenter : SelectNationContract.Presenter() {



    override fun getNationList() {
        mView.showNetDialog()

        val map = HashMap<String, String>()

        mModel.getNationTion(map,object : BaseObserver<NationListBean>() {
            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onNext(data: NationListBean) {
                mView?.hideNetDialog()
                if (data?.resultCode == "V00000") {
                    // A success reply without data still updates the view, with an empty list.
                    mView.updateListData(data.data?.obj ?: arrayListOf<NationGroupObj>())

                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            // Hides the dialog after the base error handling. The list is not updated on error.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })

    }



}
