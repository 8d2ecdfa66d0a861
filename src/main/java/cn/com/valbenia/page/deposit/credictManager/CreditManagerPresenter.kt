/*
 * Loads the user's credit entries: getCreditList sends the stored login token, shows a loading
 * dialog and asks the model for the list. The observer hides the dialog on a response or an error,
 * refills dataList on success, then calls showCreditList.
 */
package cn.com.valbenia.page.deposit.credictManager

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.deposit.data.CreditDetailObj
import cn.com.valbenia.page.deposit.data.CreditManagerBean
import io.reactivex.disposables.Disposable

class CreditManagerPresenter : CreditManagerContract.Presenter() {

    var couponId: String? = null
    var userCouponId: String? = null
    var orderAmount:String = "0.00"
    var mt4AccountId:String? = null
    var currency:String? = null
    var realAmount:String? = null


    /**
     * Refilled in place rather than replaced, so code holding this list sees the new entries once
     * showCreditList runs.
     */
    var dataList: ArrayList<CreditDetailObj> = ArrayList()

    override fun getCreditList() {

        var userInfo = DbManager.getInstance().userInfo
        var map = HashMap<String, Any>()
        map["userToken"] = userInfo.loginToken
        mView.showNetDialog()

        mModel.getCreditList(map,object : BaseObserver<CreditManagerBean>(){
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(dataBean: CreditManagerBean?) {
                mView?.hideNetDialog()
                // Only this result code counts as success; any other code toasts msgInfo and
                // leaves dataList unchanged.
                if ("00000000" == dataBean?.resultCode) {
                    dataList!!.clear()
                    val list: List<CreditDetailObj>? = dataBean!!.data?.obj

                    // A null obj still clears the list and calls showCreditList, so an empty list
                    // is shown.
                    if (list != null) {
                        dataList.addAll(list);
                    }
                    mView.showCreditList()
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {}

        })
    }

}
