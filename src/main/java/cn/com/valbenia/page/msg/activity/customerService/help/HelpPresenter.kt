/*
 * Drives the help screen's two requests: initData loads the question list, and findAnswer loads
 * the answer for one question id. Both show the view's network dialog and send the stored login
 * token. When a response arrives, each hides the dialog and then either hands the bean to the view
 * or toasts its msgInfo.
 */
package cn.com.valbenia.page.msg.activity.customerService.help

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerBean
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class HelpPresenter : HelpContact.Presenter() {
    /**
     * Read once when the presenter is created, so later requests reuse this same user snapshot.
     */
    var userInfo: UserInfoDetail? = DbManager.getInstance().userInfo
    override fun initData() {
        mView.showNetDialog()
        val map = HashMap<String, String>()
        map["userToken"] = userInfo?.loginToken ?: ""
        mModel.getCSQuests(map, object : BaseObserver<CSQuestsBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }
            override fun onNext(t: CSQuestsBean?) {
                mView?.hideNetDialog()
                // A null response only closes the dialog. A non-null one goes to
                // renderQuestionList when resultCode matches the expected code; otherwise its
                // message is shown as a toast.
                if (t != null) {
                    if (t?.resultCode == "00000000") {
                        mView.renderQuestionList(t)
                    } else {
                        ToastUtils.showToast(t.msgInfo)
                    }
                }
            }
        })
    }
    override fun findAnswer(id: String) {
        mView.showNetDialog()
        val map = HashMap<String, String>()
        map["userToken"] = userInfo?.loginToken ?: ""
        // The tapped question's id tells the model which answer to fetch.
        map["questId"] = id
        mModel.getCSAnswer(map, object : BaseObserver<CSAnswerBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }
            override fun onNext(t: CSAnswerBean?) {
                mView?.hideNetDialog()
                if (t != null) {
                    if (t.resultCode == "00000000") {
                        mView.mergeAnswerList(t)
                    } else {
                        ToastUtils.showToast(t.msgInfo)
                    }
                }
            }
        })
    }
}
