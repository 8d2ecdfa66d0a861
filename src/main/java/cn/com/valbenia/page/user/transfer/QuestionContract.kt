/*
 * Declares the MVP contract for a question screen: the model sends the question-list request and
 * the answer submission, returning each request's Disposable (which may be null), while the view
 * is told to refresh or is given a boolean submit outcome.
 */
package cn.com.valbenia.page.user.transfer

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.question.data.QuestionBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface QuestionContract {
    interface Model : BaseModel {
        fun getQustionList(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<QuestionBean>
        ): Disposable?

        fun submitAnswer(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<BaseBean>
        ): Disposable?
    }

    interface View : BaseView {
        fun updateView()

        fun onSubmitResult(result: Boolean)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getQustionList()

        /**
         * The presenter receives selections as a nullable map keyed by Int, while the model's
         * submitAnswer takes a HashMap of String to Any, so the selections have to be rebuilt into
         * request parameters between the two.
         */
        abstract fun submitAnswer(selectMap: Map<Int, String>?)
    }

}
