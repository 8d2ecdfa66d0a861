/*
 * Serves the help screen. Each method sends a request through HttpUtils, either for the question
 * list or for an answer, using the caller's parameter map, and delivers the response to the
 * observer the caller passes in. Both return that observer's disposable so the caller can keep it
 * for later disposal.
 */
package cn.com.valbenia.page.msg.activity.customerService

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.msg.activity.customerService.help.HelpContact
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerBean
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsBean
import io.reactivex.disposables.Disposable
import java.util.HashMap

class HelpModel : HelpContact.Model{
    override fun getCSQuests(map: HashMap<String, String>,baseObserver: BaseObserver<CSQuestsBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCSQuests(map),baseObserver)
        return baseObserver.disposable
    }

    override fun getCSAnswer(map: HashMap<String, String>,baseObserver: BaseObserver<CSAnswerBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCSAnswer(map),baseObserver)
        return baseObserver.disposable
    }
}
