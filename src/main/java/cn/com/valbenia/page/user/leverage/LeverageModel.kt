/*
 * Forms a thin network layer: each method passes the matching Retrofit service call and the
 * presenter's observer to HttpUtils.loadData, then returns that observer's disposable. It keeps no
 * state, and all response handling lives in the observer that the presenter supplies.
 */
package cn.com.valbenia.page.user.leverage

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.leverage.bean.LeverageBean
import io.reactivex.disposables.Disposable

class LeverageModel : LeverageContract.Model {



    override fun saveLeverage(map: HashMap<String, String>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().saveLeverage(map),
                baseObserver)
        return baseObserver.disposable

    }

    override fun getLeverage(map: HashMap<String, Any>, baseObserver: BaseObserver<LeverageBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getLeverage(map),
                baseObserver)
        return baseObserver.disposable

    }
}
