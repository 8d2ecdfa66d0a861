/*
 * Loads the withdrawal settings in two chained requests. withDrawMethods shows the loading dialog
 * and requests the withdrawal methods. Only when the result code is "00000000" does it store
 * supervision and call checkUserChannelDeposit, which stores hasDeposited and hides the dialog. An
 * error hides the dialog, and a non-success code hides it and also shows the server message as a
 * toast.
 */
package cn.com.valbenia.profile.activity.withdrawal

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.profile.bean.withdrawal.CheckUserChannelDepositBean
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalMethodBean

import io.reactivex.disposables.Disposable

class WithdrawalPresenter : WithdrawalContract.Presenter() {
    /**
     * Both flags stay -1 until a successful response sets them. hasDeposited also goes back to -1
     * when a successful response has no obj.
     */
    var supervision:Int = -1
    var hasDeposited:Int = -1
    override fun withDrawMethods() {
        val userBean = DbManager.getInstance().userInfo
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        // The stored user must have a login token, because the !! throws otherwise.
        map.put("userToken", userBean.loginToken!!)
        map.put("accountId", userBean.accountCd)
        mModel.withDrawMethods(map,object : BaseObserver<WithdrawalMethodBean>() {

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(data: WithdrawalMethodBean) {
                if (data.resultCode == "00000000"){
                    // A successful response without a supervision value counts as 1, not -1, so
                    // supervision is never -1 after this step.
                    supervision = data.data?.obj?.supervision ?: 1
                    checkUserChannelDeposit()
                }else{
                    mView?.hideNetDialog()
                    ToastUtils.showToast(data.msgInfo)
                }
            }

        })
    }

    override fun checkUserChannelDeposit(){
        val userBean = DbManager.getInstance().userInfo
        val map = HashMap<String, Any>()
        map.put("userToken", userBean.loginToken!!)
        map["channelType"] = 1
        mModel.checkUserChannelDeposit(map, object : BaseObserver<CheckUserChannelDepositBean>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(data: CheckUserChannelDepositBean) {
                // The dialog is hidden before the code is checked, so the dialog opened in
                // withDrawMethods closes whatever code comes back.
                mView?.hideNetDialog()
                if (data.resultCode == "00000000"){
                    hasDeposited = data.data?.obj ?: -1
                }else{
                    ToastUtils.showToast(data.msgInfo)
                }
            }
        })
    }
}
