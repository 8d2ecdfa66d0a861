/*
 * Sends the account-selection query, which yields SelectProdsData, and the account-selection
 * update, which yields BaseData. Each builds its call from RetrofitHelper's HTTP service and hands
 * it, with the caller's observer, to HttpUtils.loadData. The caller gets back the observer's own
 * disposable.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.home.bean.attention.SelectProdsData
import cn.com.valbenia.page.user.accountManager.CustomAttentionContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

class CustomAttentionModel : CustomAttentionContract.Model{
    override fun userSetAccountSelect(map: HashMap<String, Any>,
                                      baseObserver: BaseObserver<SelectProdsData>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().userSetAccountSelect(map),
            baseObserver
        )
        // The disposable is read only after loadData returns, so the caller gets whatever the
        // observer holds once the request has been handed off.
        return baseObserver.disposable
    }

    override fun userSetAccountUpdate(map: HashMap<String, Any>,
                                      baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().userSetAccountUpdate(map),
            baseObserver
        )
        // Same pattern as the select call; the request map goes to the service unchanged.
        return baseObserver.disposable
    }
}
