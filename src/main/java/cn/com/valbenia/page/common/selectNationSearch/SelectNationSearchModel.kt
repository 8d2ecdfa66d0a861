/*
 * Sends the nation-list request with the given query map, lets HttpUtils.loadData deliver the
 * response to the observer, and returns that observer's disposable for cancelling.
 */
package cn.com.valbenia.page.common.selectNationSearch

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.common.selectNation.bean.NationListBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class SelectNationSearchModel : SelectNationSearchContract.Model {
    override fun goSearch(map: HashMap<String, String>, baseObserver: BaseObserver<NationListBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getNationList(map), baseObserver)
        return baseObserver.getDisposable()
    }
}
