/*
 * Issues the same video-count request as SignalsModel, but for the StSignals contract: ApiClient
 * builds it with ApiUtils parameters, RxUtils subscribes the caller's observer, and the observer's
 * disposable is returned.
 */
package cn.com.torrovo.signals.model

import cn.com.torrovo.data.DataObjStringBean
import cn.com.torrovo.signals.presenter.StSignalsContract
import io.reactivex.disposables.Disposable
import unnamed.ApiClient
import unnamed.ApiUtils
import unnamed.BaseObserver
import unnamed.RxUtils

class StSignalsModel : StSignalsContract.Model {
    override fun selectVideoCount(baseObserver: BaseObserver<DataObjStringBean>): Disposable {
        val api =
            ApiClient.getInstance().selectVideoCount(ApiUtils.getParams())
        RxUtils.subscribe(api, baseObserver)
        return baseObserver.disposable
    }
}
