/*
 * Loads the account's current leverage and its allowed choices, then checks and submits a new
 * choice. getLeverage fills oldLeverage and leverageList, which the other two actions read; when
 * either is still null they reload instead of going on, so the user must repeat the action after
 * the load finishes. Each request shows the loading dialog, hides it on success or error, and
 * registers its Disposable with mRxManager.
 */
package cn.com.valbenia.page.user.leverage

import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.leverage.bean.LeverageBean
import io.reactivex.disposables.Disposable

class LeveragePresenter : LeverageContract.Presenter() {
    /**
     * Holds the raw number as the server returns it, without the ":1" suffix, and is sent back as
     * oldLeverage when saving.
     */
    var oldLeverage: String? = null
    var accountCd: String? = null
    var accountServer: String? = null
    /**
     * Stays null until the first successful load, and is empty when the server offers no choices,
     * which selectLeverage reports with a toast.
     */
    var leverageList: ArrayList<String>? = null

    override fun getLeverage() {
        val userInfo = DbManager.getInstance().userInfo

        val map = HashMap<String, Any>()
        map["loginUserId"] = userInfo.userId
        map["mt4AccountId"] = accountCd ?: ""
        map["accountServer"] = accountServer?:""

        mView.showNetDialog()
        mModel.getLeverage(map, object : BaseObserver<LeverageBean>() {
            override fun onNext(data: LeverageBean) {
                mView?.hideNetDialog()
                // Only "V00000" counts as success; any other code shows the server's message and
                // leaves both fields unchanged.
                if ("V00000".equals(data.resultCode)) {
                    oldLeverage = data.data?.obj?.leverage
                    mView.showOldLeverage(oldLeverage + ":1")
                    leverageList = ArrayList()
                    // The list is rebuilt on every successful load, and an item of 500 becomes
                    // "500:1", the format the dialog shows.
                    data.data?.obj?.list?.let{ for ( item in it) leverageList!!.add("${item.toInt()}:1") }
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

        })



    }


    override fun saveCurrentLeverage(selectLeverageStr: String, checked: Boolean) {
        // The checks run in order (data loaded, choice made, agreement ticked), and the first one
        // that fails stops the save.
        if (oldLeverage == null) {
            getLeverage()
            return
        } else if(TextUtils.isEmpty(selectLeverageStr)){
            ToastUtils.showToast(mView.ac.getString(R.string.pls_select_new_leverage))
            return
        }else if(!checked){
            ToastUtils.showToast(mView.ac.getString(R.string.please_read_the_conditions))
            return
        }

        // Strips the ratio suffix, so "500:1" is sent as "500".
        val leverage = selectLeverageStr.split(":")[0]
        val userInfo = DbManager.getInstance().userInfo

        val map = HashMap<String, String>()
        map["mt4AccountId"] = accountCd ?: ""
        map["loginUserId"] = userInfo.userId
        map["leverage"] = leverage
        map["oldLeverage"] = oldLeverage!!

        mView.showNetDialog()
        mModel.saveLeverage(map, object : BaseObserver<BaseBean>() {
            override fun onNext(data:BaseBean) {
                mView?.hideNetDialog()
                ToastUtils.showToast(data.msgInfo)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

        })
    }

    override fun selectLeverage() {
        if(leverageList==null) {
            getLeverage()
            return
        }
        if(leverageList!!.size == 0){
            ToastUtils.showToast(mView.ac.resources.getString(R.string.the_leverage_selected_unavailable));
            return
        }
        mView.showDialog()
    }


}
