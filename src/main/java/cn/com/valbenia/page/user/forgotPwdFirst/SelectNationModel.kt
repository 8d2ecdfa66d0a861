/*
 * Starts the nation list request through HttpUtils.loadData using the shared HTTP service, with
 * results delivered to the given observer.
 */
package cn.com.valbenia.page.user.forgotPwdFirst

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.common.selectNation.bean.NationListBean
import io.reactivex.disposables.Disposable

class SelectNationModel : SelectNationContract.Model {

    override fun getNationTion(map: HashMap<String, String>,baseObserver: BaseObserver<NationListBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService()
                .getNationList(map),
            baseObserver
        )
        // Returns the observer's disposable after loadData has been handed the observer.
        return baseObserver.disposable
    }
}
