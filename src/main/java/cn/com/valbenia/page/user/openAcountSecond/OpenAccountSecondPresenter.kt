/*
 * Drives the employment and finance questionnaire step of opening an account. getListData loads
 * the questions, then chains into getRealInfo, which restores any saved answers for step "2-1"
 * into employmentSelected. saveRealInfo checks the choices, submits them and then opens the next
 * screen. employmentList and listData_2 receive the same question objects, and employmentSelected
 * maps a question's index in employmentList to the index of its chosen option, with -1 meaning
 * none. The loading dialog opened in getListData stays up until getRealInfo gets a response or
 * either request fails.
 */
package cn.com.valbenia.page.user.openAcountSecond

import android.os.Bundle

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.openAccountSecondOrther.OpenAccountSecondSecondActivity
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.openAcountFirst.RealAccountQuestionBean
import cn.com.valbenia.page.user.openAcountSecond.bean.EmploymentBean
import cn.com.valbenia.page.user.openAcountSecond.bean.QuestionObj

import io.reactivex.disposables.Disposable

class OpenAccountSecondPresenter : OpenAccountCacheContract.Presenter() {
    /**
     * Passed unchanged to the next screen under the "souce_open_acount" key once saving succeeds;
     * it stays -1 unless the caller sets it.
     */
    var isFrom = -1
    val employmentList: MutableList<QuestionObj> = ArrayList()

    /**
     * Keys are positions in employmentList and values are positions in that question's
     * questionOptions. A value of -1 marks a question that must still be answered, and a missing
     * key is treated as option 0 when saving.
     */
    val employmentSelected: HashMap<Int, Int> = HashMap()
    /**
     * Rows for the list adapter: getListData appends the questions and getRealInfo may append a
     * BaseData footer. setListData must hand in the adapter's list before loading for those rows
     * to reach it.
     */
    var listData_2: MutableList<Any> = ArrayList()
        private set
    fun setListData(listData: MutableList<Any>) {
        listData_2 = listData
    }

    var cacheData: RealAccountCacheObj? = null

    /**
     * Only on success does it call getRealInfo, leaving the dialog open for that second request;
     * on a failed result code or an error it closes the dialog itself.
     */
    override fun getListData() {
        val map = HashMap<String, String>()
        val token = DbManager.getInstance().userInfo.loginToken
        map["token"] = token
        mView.showNetDialog()
        mModel.getEmploymentData(map, object : BaseObserver<EmploymentBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: EmploymentBean) {
                if (data?.resultCode == "V00000") {
                    if(data?.data?.obj != null) {
                        // Appends to the current contents of both lists rather than replacing
                        // them.
                        employmentList.addAll(data.data!!.obj!!)
                        listData_2.addAll(data.data!!.obj!!)
                    }
                    // Answers are restored only after the questions exist, because getRealInfo
                    // matches them against employmentList.
                    getRealInfo()
                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(data?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun getRealInfo() {
        val userObj: UserInfoDetail = DbManager.getInstance().userInfo
        val map = HashMap<String, Any>()
        map["token"] = userObj.loginToken
        map["step"] = "2-1"
        mModel.getRealInfo(
            map,
            object : BaseObserver<RealAccountCacheBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(data: RealAccountCacheBean) {
                    // Closes the dialog left open by getListData, whatever the result code.
                    mView?.hideNetDialog()
                    if (data.resultCode == "V00000") {
                        val obj: RealAccountCacheObj? = data?.data?.obj
                        val questionList: MutableList<RealAccountQuestionBean>? =
                            obj?.employmentFinanceAnswers
                        // With no saved answers, every question starts on its first option, and
                        // only a question whose option list is present but empty gets -1. A null
                        // option list still gets 0, because its size compares as null rather than
                        // 0.
                        if ((questionList?.size ?: 0) == 0) {
                            employmentList.forEachIndexed { index, questionObj ->
                                employmentSelected[index] =
                                    if (questionObj?.questionOptions?.size != 0) 0 else -1
                            }
                        } else {
                            //单选项回显
                            questionList?.forEachIndexed { index, item ->
                                employmentList.forEachIndexed { ii, Q ->
                                    if (item.questionId == Q?.questionId) {
                                        // Matches by questionId rather than position and picks the
                                        // option whose id equals the first saved answer, or 0 if
                                        // there is none. For example, a saved answer 15 for
                                        // question 2, sitting at index 1 with option ids 14, 15,
                                        // 16, stores 1 under key 1. If no option matches,
                                        // indexOfFirst gives -1, so the question counts as
                                        // unanswered; questions with no saved answer get no entry
                                        // at all.
                                        employmentSelected?.set(
                                            ii,
                                            Q.questionOptions?.indexOfFirst { it.id == (item?.answers?.getOrNull(0) ?: 0) } ?: -1)
                                    }
                                }
                            }
                        }
                        // For this supervision type a BaseData row is appended after the
                        // questions, the item type that OpenTipBottomManager binds as the bottom
                        // tip.
                        if (SupervisionUtil.isSVGbySupervisionType(obj?.supervisionType)) {
                            listData_2?.add(BaseData())
                        }
                        mView.showRealInfo(obj)
                    } else {
                        ToastUtils.showToast(data?.msgInfo)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    override fun saveRealInfo() {
        // Finds the first question in list order still at -1, shows the prompt for its questionId
        // and stops. Ids with no case here, such as 6 and 7, stop the save without a message. Keys
        // missing from the map are not -1 and pass this check.
        if (employmentSelected.values.any { it == -1 }) {
            employmentList.forEachIndexed { index, item ->
                if (employmentSelected[index] == -1) {
                    when (item.questionId) {
                        1, 8 -> {
                            ToastUtils.showToast(mView.ac.getString(R.string.please_select_your_status))//请选择您的雇佣状态
                        }

                        2, 9 -> {
                            ToastUtils.showToast(mView.ac.getString(R.string.please_select_your_income2))//请选择您的年收入
                        }

                        3, 10 -> {
                            ToastUtils.showToast(mView.ac.getString(R.string.please_select_your_investments))//请选择您的投资额
                        }

                        4 -> {
                            ToastUtils.showToast(mView.ac.getString(R.string.select_your_intended_deposit_amount))//请选择您打算的入金金额
                        }

                        5, 11 -> {
                            ToastUtils.showToast(mView.ac.getString(R.string.please_select_your_funds))//请选择您的资金
                        }

                        12 -> {
                            ToastUtils.showToast(mView.ac.getString(R.string.please_select_your_industry))//请选择您所在行业
                        }
                    }
                    return
                }
            }
            return
        }

        // Nothing is sent when no questions were loaded.
        if (employmentList?.size == 0) {
            return
        }

        val userObj: UserInfoDetail = DbManager.getInstance().userInfo
        val map = HashMap<String, Any>()
        map["token"] = userObj.loginToken
        map["step"] = "2-1"
        map["supervisionType"] = SupervisionUtil.getSVGsupervision()
        //把数据放进去提交给接口
        // A question with no saved entry is shown as its first option, so that option is sent.
        employmentList.forEachIndexed { ii, Q ->
            (mView as BaseActivity).mFirebaseAnalytics.setUserProperty(
                "CIMA_" + Q.desc,
                Q.questionOptions?.get(employmentSelected[ii] ?: 0)?.desc
            )
            // Each question becomes indexed form keys, for example
            // employmentFinanceAnswers[0].questionId and employmentFinanceAnswers[0].answers[0]
            // holding the chosen option id. Alongside, the chosen option's description is set as a
            // Firebase user property named "CIMA_" plus the question's desc, which needs the view
            // to be a BaseActivity.
            map["employmentFinanceAnswers[${ii}].questionId"] = Q.questionId ?: 0
            map["employmentFinanceAnswers[${ii}].answers[0]"] =
            //这里集合的是对应选项的id集合，得保持这种结构，我这里只有一个东西
                Q.questionOptions?.get(employmentSelected[ii] ?: 0)?.id
                    ?: 0
        }

        mView.showNetDialog()
        mModel.saveRealInfo(map, object :
            BaseObserver<RealAccountCacheBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                // On success the next questionnaire screen opens with isFrom forwarded; otherwise
                // the server message is shown and the user stays here.
                if (data?.resultCode == "V00000") {
                    val bundle = Bundle()
                    bundle.putInt("souce_open_acount", isFrom)
                    openActivity(OpenAccountSecondSecondActivity::class.java, bundle)
                } else {
                    ToastUtils.showToast(data?.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
