/*
 * Passes each parameter map unchanged to the Retrofit service from RetrofitHelper and returns its
 * observable as is. Nothing here caches, maps or schedules threads, so subscribers must handle all
 * of that.
 */
package cn.com.valbenia.profile.activity.invitations

import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.profile.bean.invitations.InvitationsBean

import io.reactivex.Observable

/**
 * 邀请有奖
 */
class InvitationsModel : InvitationsContract.Model {
    override fun queryInvitationsQRCode(map: HashMap<String, Any>): Observable<InvitationsBean> {
        return RetrofitHelper.getHttpService().queryInvitationsQRCode(map)
    }

    override fun getAccountList(map: HashMap<String, String>): Observable<TransferAcountListBean> {
      return  RetrofitHelper.getHttpService().getTransferAcountList(map)
    }

}
