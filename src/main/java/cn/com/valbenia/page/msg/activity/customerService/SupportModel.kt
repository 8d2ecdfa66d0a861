/*
 * Sends a customer service reply through HttpUtils with the caller's parameters. The response goes
 * to the passed observer, and that observer's disposable is returned to the caller.
 */
package cn.com.valbenia.page.msg.activity.customerService

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.msg.activity.customerService.support.SupportContact
import io.reactivex.disposables.Disposable
import java.util.HashMap

class SupportModel : SupportContact.Model {
    override fun getCSReply(map: HashMap<String, String>,baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCSReply(map),baseObserver)
        return baseObserver.disposable
    }
}
