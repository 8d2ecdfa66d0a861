/*
 * Runs the second half of the second account-opening step: it loads the trading questions,
 * restores any cached answers as selected options, then checks and submits the choices before
 * opening the third step. getTradingInfo fills tradingList and, only when that succeeds, chains
 * into getRealInfo, which fills tradingSelected and passes the cached object to the view.
 * saveRealInfo reads those same two collections, so it relies on getRealInfo having run first. The
 * loading dialog is shown once in getTradingInfo and hidden by whichever callback ends the chain.
 */
package cn.com.valbenia.page.user.openAccountSecondOrther

import android.os.Bundle

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountSecond.bean.EmploymentBean
import cn.com.valbenia.page.user.openAcountSecond.bean.QuestionObj
import cn.com.valbenia.page.user.openAcountThird.OpenAccountThirdActivity

import io.reactivex.disposables.Disposable

class OpenAccountSecondSecondPresenter: OpenAccountCacheContract.Presenter() {
    
    /**
     * Receives the same question objects as tradingList, typed as Any.
     */
    var listData:MutableList<Any> = mutableListOf()
    var tradingList:MutableList<QuestionObj> = mutableListOf<QuestionObj>()
    /**
     * Keys are positions in tradingList and values are indexes into that question's
     * questionOptions; -1 marks a question with no options or a cached answer that matched none.
     */
    val tradingSelected = HashMap<Int,Int>()
    /**
     * Sent on to the third step under "souce_open_acount"; nothing in this file sets it.
     */
    var isFrom = -1

    override fun getTradingInfo() {

        mView.showNetDialog()
        var map = HashMap<String, String>()
        map["token"] = DbManager.getInstance().userInfo.loginToken
        mModel.getFinanceData(map, object : BaseObserver<EmploymentBean>() {
            override fun onNext(data: EmploymentBean) {
                // "V00000" is the only result code treated as success here and in the other two
                // calls.
                if (data.resultCode == "V00000") {
                    if (data.data?.obj != null) {
                        listData.addAll(data.data!!.obj!!)
                        tradingList.addAll(data.data!!.obj!!)
                    }
                    // The cached answers are matched against tradingList, so they are fetched only
                    // after the questions have loaded; the dialog stays up until this second call
                    // finishes.
                    getRealInfo()
                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
        })

    }

    override fun getRealInfo() {
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String, Any>()
        map["token"] = userInfo.loginToken
        // Both this load and the save name step "2-2", so they address the same cached page.
        map["step"] = "2-2"

        mModel.getRealInfo(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {

                    val bean = data.data?.obj?.tradingAnswers
                    LogUtil.i("bean $bean")

                    // A null list and an empty list both count as having no cached answers.
                    if ((bean?.size ?: 0) == 0) {
                        // No cached answers: preselect the first option, or -1 when there is none
                        for (index in tradingList.indices) {
                            val item = tradingList[index]
                            if (item.questionOptions.isNotEmpty()) {
                                tradingSelected[index] = 0
                            } else {
                                tradingSelected[index] = -1
                            }
                        }
                    } else {
                        if (bean != null) {
                            // Restore the cached answer as the selected option index of each matching question
                            for (b in bean) {
                                for ((tIndex, t) in tradingList.withIndex()) {
                                    if (b.questionId == t.questionId) {
                                        // The first answer id is looked up among the option ids,
                                        // e.g. cached answers [12] against option ids [10, 12, 15]
                                        // gives index 1; missing answers compare as 0, and no
                                        // match gives -1.
                                        tradingSelected[tIndex] = t.questionOptions.indexOfFirst { it.id == (b.answers?.getOrNull(0) ?: 0) }
                                    }
                                }
                            }
                        }
                    }
                    // The view gets the cached object even when nothing was restored.
                    mView.showRealInfo(data.data?.obj)
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

        })

    }

    override fun saveRealInfo() {

        // Only the first question still at -1 is reported, with a toast for question ids 6 and 7
        // and silently for any other id; the submit stops either way.
        if (tradingSelected.values.contains(-1)) {
            for (index in tradingList.indices) {
                val item = tradingList[index]
                if (tradingSelected[index] != -1) continue
                when (item.questionId) {
                    6 -> ToastUtils.showToast(mView.ac.getString(R.string.please_select_intended_trades2))
                    7 -> ToastUtils.showToast(mView.ac.getString(R.string.please_select_intended_trades))
                }
                return
            }
            return
        }
        // With no questions loaded there is nothing to send.
        if (tradingList.size == 0) {
            return
        }
        val userInfo = DbManager.getInstance().userInfo
        mView.showNetDialog()
        var map = HashMap<String, Any>()
        map["token"] = userInfo.loginToken
        map["step"] = "2-2"
        // The answers are sent as flat form fields with indexed keys, for example
        // "tradingAnswers[0].questionId" and "tradingAnswers[0].answers[0]", one answer per
        // question.
        map["supervisionType"] = SupervisionUtil.getFSAsupervision()
        for (index in tradingList.indices) {
            val item = tradingList[index]
            // A question the cache did not match has no entry; the list shows it as the first
            // option, so that option is sent.
            (mView as BaseActivity).mFirebaseAnalytics.setUserProperty("CIMA_" + item.desc, item.questionOptions[tradingSelected[index] ?: 0].desc)
            // A null question id is sent as 0, and a null option id is sent as 0 on the next line.
            map["tradingAnswers[$index].questionId"] = item.questionId ?: 0
            map["tradingAnswers[$index].answers[0]"] = item.questionOptions[tradingSelected[index] ?: 0].id ?: 0
        }
        mModel.saveRealInfo(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    val bundle = Bundle()
                    // The origin value is handed on so the third step receives the same source
                    // flag.
                    bundle.putInt("souce_open_acount", isFrom)
                    openActivity(OpenAccountThirdActivity::class.java,bundle)
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

        })

    }


}
