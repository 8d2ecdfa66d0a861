/*
 * Handles the support reply screen: reply() hands the parameters to the model and turns the server
 * result into a toast, closing the view on success.
 */
package cn.com.valbenia.page.msg.activity.customerService

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.msg.activity.customerService.support.SupportContact
import io.reactivex.disposables.Disposable
import java.util.HashMap

class SupportPresenter : SupportContact.Presenter(){

    var userInfo = DbManager.getInstance().userInfo

    override fun reply(params :HashMap<String, String>){
        mModel.getCSReply(params,object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }
            // Hides the dialog on any reply. A resultCode of "00000000" shows the message and
            // calls back() on the view; other codes only show the message. A null reply only hides
            // the dialog, and view calls are skipped while mView is null.
            override fun onNext(t: BaseBean?) {
                mView?.hideNetDialog()
                if (t != null) {
                    if (t.resultCode == "00000000") {
                        ToastUtils.showToast(t.msgInfo)
                        mView?.back()
                    } else {
                        ToastUtils.showToast(t.msgInfo)
                    }
                }
            }
        })
    }

}
