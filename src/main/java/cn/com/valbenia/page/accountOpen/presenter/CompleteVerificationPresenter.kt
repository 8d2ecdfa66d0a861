/*
 * Fetches the user's audit status with the stored login token and turns it into display state for
 * the completed-verification screen. getAuditStatus shows a loading dialog, sends the request and
 * hides the dialog on success or error. On a "V00000" result code with a non-null object, it
 * passes the object to initAccountData. That method picks a branch by stepNum, which the caller
 * sets before the request. It fills stepState, isNeedToStepNext, permissionTitle,
 * permissionContent and nextStr from the account and POI audit statuses, then calls
 * initAccountView, so the view should read these public fields only from that callback.
 */
package cn.com.valbenia.page.accountOpen.presenter

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.page.accountOpen.contract.CompleteVerificationContract
import cn.com.valbenia.profile.bean.AuditStatusDataBean
import io.reactivex.disposables.Disposable

class CompleteVerificationPresenter : CompleteVerificationContract.Presenter() {
    /**
     * A missing login token is sent as an empty string instead of stopping the request, and the
     * subscription is handed to mRxManager so it is disposed along with the presenter.
     */
    override fun getAuditStatus() {
        mView?.showNetDialog()
        mModel.getAuditStatus(
            DbManager.getInstance().userInfo.loginToken ?: "", object :
                BaseObserver<AuditStatusDataBean>() {
                override fun onNext(data: AuditStatusDataBean?) {
                    mView?.hideNetDialog()
                    // A null response or any other result code stops here with the dialog already
                    // hidden, so initAccountView is not called and the fields keep their earlier
                    // values.
                    if (data?.resultCode != "V00000") return
                    data?.data?.obj?.let {
                        initAccountData(it)
                    }
                }

                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    var isNeedToStepNext = false//账户步骤是否在下一步，是下一步才显示
    var stepState = 0// 步骤进行到哪一步
    /**
     * Matched as a string against "1", "2" and "3"; with the default "-1" no branch runs, yet
     * initAccountView is still called with the fields unchanged.
     */
    var stepNum = "-1" //当前走的步骤
    var permissionTitle = ""
    var permissionContent = ""
    var nextStr = ""

    private fun initAccountData(dataObj: AuditStatusDataBean.AuditStatusObj) {
        val accountAuditStatus = dataObj.accountAuditStatus
        val poiAuditStatus = dataObj.poiAuditStatus

        when (stepNum) {
            "1" -> {
                // This is the only assignment for step "1"; when the account status is not "1"
                // nothing is reset, so values from an earlier call remain.
                if ("1" == accountAuditStatus) {
                    // 这里是需要步骤走下一步才出现
                    isNeedToStepNext = true
                    stepState = 1
                    permissionTitle = context.getString(R.string.read_only_account_registration_successful)
                    permissionContent = context.getString(R.string.you_have_successfully_and_start_trading_)
                }
            }
            "2" -> {
                // Steps "2" and "3" first reset everything to defaults (stepState 0, demo-account
                // label, no next step) and let the checks below overwrite them. The checks split
                // on poiAuditStatus, so at most one applies. Example: account "1" with POI "2"
                // gives stepState 2 and the deposit label, while account "1" with POI "0" gives
                // stepState 1.
                permissionTitle = context.getString(R.string.id_authentication_is_under_review)
                permissionContent = context.getString(R.string.once_your_poi_poa_authentication_successful)
                nextStr = context.getString(R.string.use_demo_account)
                stepState = 0
                isNeedToStepNext = false
                if ("1" == accountAuditStatus && "2" != poiAuditStatus) {
                    // 这里是需要步骤走下一步才出现
                    stepState = 1
                    permissionTitle = context.getString(R.string.id_authentication_is_under_review)
                    permissionContent = context.getString(R.string.once_your_poi_poa_authentication_successful)
                    nextStr = context.getString(R.string.deposit)
                    isNeedToStepNext = true
                }
                if ("1" == accountAuditStatus && "2" == poiAuditStatus) {
                    // 这里是需要步骤走下一步才出现
                    stepState = 2
                    permissionTitle = context.getString(R.string.id_authentication_successful)
                    permissionContent = context.getString(R.string.you_have_successfully_completed_your_authentication)
                    nextStr = context.getString(R.string.deposit)
                    isNeedToStepNext = true
                }
            }
            "3" -> {
                // In step "3" the title and content stay at the under-review text in every case;
                // only nextStr, stepState and isNeedToStepNext vary with the audit statuses.
                permissionTitle = context.getString(R.string.document_is_under_review)
                permissionContent = context.getString(R.string.once_your_poa_authentication_is_successful_you_can_add_funds)
                nextStr = context.getString(R.string.use_demo_account)
                stepState = 0
                isNeedToStepNext = false
                if ("1" == accountAuditStatus && "2" != poiAuditStatus) {
                    nextStr = context.getString(R.string.deposit)
                    stepState = 1
                    isNeedToStepNext = true
                }

                if ("1" != accountAuditStatus) {
                    stepState = 0
                    isNeedToStepNext = false
                }

                if ("1" == accountAuditStatus && "2" == poiAuditStatus) {
                    stepState = 2
                    nextStr = context.getString(R.string.deposit)
                    isNeedToStepNext = true
                }
            }
        }
        // Runs after every usable response whatever branch was taken, so the view always redraws
        // from the current field values.
        mView?.initAccountView()
    }
}
