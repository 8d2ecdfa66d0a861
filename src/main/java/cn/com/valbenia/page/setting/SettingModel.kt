/*
 * Gives the settings presenter its network calls: version check, system setting, user setting sync
 * and FCM binding. Each method fetches the endpoint's Observable from RetrofitHelper, subscribes
 * the caller's observer through HttpUtils.loadData, and returns that observer's disposable so the
 * caller can cancel the request.
 */
package cn.com.valbenia.page.setting

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.setting.bean.AppVersionBean
import cn.com.valbenia.page.user.accountManager.SettingContract

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SettingModel() : SettingContract.Model {
    override fun checkVersion(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<AppVersionBean>
    ): Disposable {
        val observable: Observable<AppVersionBean> =
            RetrofitHelper.getHttpService().checkVersion(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun systemSetting(
        map: java.util.HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        val observable: Observable<BaseBean> =
            RetrofitHelper.getHttpService().systemSetting(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun synSetting(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        // The map is sent to the userSetItems endpoint.
        val observable = RetrofitHelper.getHttpService().userSetItems(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun unBindFcmService(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>):Disposable {
        // Unbinding goes through the messageFcmBind endpoint; what the request does depends on the
        // values in the map.
        val observable = RetrofitHelper.getHttpService().messageFcmBind(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }


}
