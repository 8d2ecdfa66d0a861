/*
 * Sends the prepared map to the updateTel call of the shared Retrofit service and passes the
 * result to the given observer through HttpUtils.loadData. It adds no fields or checks of its own.
 */
package cn.com.valbenia.profile.activity.changePhoneNumberPwd

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper

import java.util.HashMap

class ChangePhoneNumberPwdModel : ChangePhoneNumberPwdContract.Model {
    override fun updateTel(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().updateTel(map), baseObserver)
    }


}
