/*
 * Fetches the audit status for a token by passing the service's getAuditStatus call and the
 * caller's observer to HttpUtils.loadData, then returning that observer's disposable.
 */
package cn.com.valbenia.page.accountOpen.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.accountOpen.contract.CompleteVerificationContract
import cn.com.valbenia.profile.bean.AuditStatusDataBean

import io.reactivex.disposables.Disposable

class CompleteVerificationModel : CompleteVerificationContract.Model {
    override fun getAuditStatus(token: String, baseObserver: BaseObserver<AuditStatusDataBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAuditStatus(token),baseObserver)
        // Read only after loadData has run, so it reflects whatever state loadData leaves the
        // observer in.
        return baseObserver.disposable
    }
}
