/*
 * Turns each questionnaire request map into a call on the Retrofit HTTP service.
 * HttpUtils.loadData runs that call with the caller's observer, and the observer's disposable is
 * returned.
 */
package cn.com.valbenia.page.user.question

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.question.data.QuestionBean
import cn.com.valbenia.page.user.transfer.QuestionContract

import io.reactivex.disposables.Disposable

class QusetionModel : QuestionContract.Model {
    override fun getQustionList(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<QuestionBean>
    ): Disposable {
        // The map is sent unchanged as the request parameters.
        val observable = RetrofitHelper.getHttpService().getQustionList(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun submitAnswer(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        val observable = RetrofitHelper.getHttpService().submitAnswer(map)
        HttpUtils.loadData(observable, baseObserver)
        // This is the disposable held by the observer passed in, so callers can cancel through it.
        return baseObserver.disposable
    }

}
