/*
 * Sends each request map to the matching endpoint of the Retrofit service, getMobile to getMobile
 * and getBindingTelSMS to getTelSMS, and lets HttpUtils.loadData deliver the response or error to
 * the given observer.
 */
package cn.com.valbenia.profile.activity.setSecurityCode

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean

import java.util.HashMap

class SetSecurityCodeModel : SetSecurityCodeContract.Model {

    override fun getMobile(map: HashMap<String, Any>, baseObserver: BaseObserver<GetMobileBean>) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getMobile(map), baseObserver)
    }

    override fun getBindingTelSMS(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getTelSMS(map), baseObserver)
    }

}
