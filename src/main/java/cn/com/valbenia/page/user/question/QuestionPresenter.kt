/*
 * Loads questionnaire items into dataList and validates and submits answers through QusetionModel,
 * reporting to the view. A resultCode of "V00000" counts as success in both calls. Each call shows
 * the network dialog before the request and hides it in onNext and onError.
 */
package cn.com.valbenia.page.user.question

import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.question.data.QuestionBean
import cn.com.valbenia.page.user.question.data.QuestionObj
import cn.com.valbenia.page.user.transfer.QuestionContract

import io.reactivex.disposables.Disposable

class QuestionPresenter :
    QuestionContract.Presenter() {

    var dataList: MutableList<QuestionObj> = mutableListOf()

    override fun getQustionList() {
        val map = hashMapOf<String, Any>()
        mView.showNetDialog()
        mModel.getQustionList(map, object : BaseObserver<QuestionBean>() {
            override fun onNext(questionBean: QuestionBean) {
                mView?.hideNetDialog()
                if (questionBean.resultCode == "V00000") {
                    val obj = questionBean.data.obj
                    // A null or empty obj changes nothing and triggers no refresh.
                    if (obj?.isNotEmpty() == true) {
                        // Items are appended, not replaced, then the view is told to redraw.
                        dataList.addAll(obj!!)
                        mView.updateView()
                    }
                } else {
                    ToastUtils.showToast(questionBean.msgInfo)
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()

            }

            override fun onHandleSubscribe(d: Disposable) {}

        })
    }

    override fun submitAnswer(selectMap: Map<Int, String>?) {
        // Fewer than 10 selected entries stops before any request is made.
        if (selectMap == null || selectMap.size < 10){
            ToastUtils.showToast(mView.getAc().getString(R.string.please_finish_the_questionnaire))
            return
        }
        // 提交账户问卷
        val userInfo = DbManager.getInstance().userInfo
        val pMap = hashMapOf<String, Any>()
        pMap["userId"] = userInfo.userId
        // Only indices of loaded questions are read, so selectMap keys outside dataList are
        // ignored, and null or empty answers are skipped.
        for (index in dataList.indices) {
            var currentSelect = selectMap[index]
            if (!TextUtils.isEmpty(currentSelect)){
                pMap["userAnswer[$index]"] = currentSelect!!
            }
        }
        // userId takes one slot, so 11 entries means at least 10 non-empty answers. For example,
        // 10 selections with one empty string give userId plus 9 answers, which is 10 entries, and
        // the submission is rejected.
        if (pMap.size < 11){
            ToastUtils.showToast(mView.getAc().getString(R.string.please_finish_the_questionnaire))
            return
        }
        mView.showNetDialog()
        mModel.submitAnswer(pMap, object : BaseObserver<BaseBean>() {
            override fun onNext(response: BaseBean) {
                mView?.hideNetDialog()
                // On success the congratulation text is shown; otherwise the server's msgInfo is
                // shown.
                ToastUtils.showToast(if (response.resultCode == "V00000") mView.getAc().getString(R.string.congratulations_your_account_trade) else response.msgInfo)
                mView.onSubmitResult(response.resultCode == "V00000")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {}

        })
    }
}
