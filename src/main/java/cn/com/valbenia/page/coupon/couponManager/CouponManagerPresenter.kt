/*
 * Presenter for the coupon screen. It runs three requests through mModel, each sending a HashMap
 * of parameters and reporting back to mView. checkCouponOutDate picks one entry from the server
 * list and saves its type. It then shows a tip dialog. confirmCouponOutDate sends that saved type
 * back, so it depends on a check having run first. exchangeCoupon redeems a typed code for an
 * account and currency.
 */
package cn.com.valbenia.page.coupon.couponManager

import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.coupon.couponManager.bean.CouponOutDateBean
import cn.com.valbenia.page.deposit.data.CouponExchangeBean
import io.reactivex.disposables.Disposable

class CouponManagerPresenter :CouponManagerContract.Presenter(){
    var selectCouponId: String? = null//选中的优惠券ID
    var payType: String? = null//充值方式
    var mt4AccountId: String? = null//充值账号
    /**
     * Set by checkCouponOutDate from the chosen entry and read by confirmCouponOutDate. It stays 1
     * if no check has set it.
     */
    var type = 1
    var isFrom = 1
    var isSelected = true//是否选中
    var currency: String? =null
    var userToken: String? =null


    override fun checkCouponOutDate () {
        val map = HashMap<String, Any>()
        val userInfo = DbManager.getInstance().userInfo
        // A missing userId is sent as an empty string rather than failing.
        map["userId"] = userInfo.userId?:""
        mView.showNetDialog()
        mModel.checkCouponOutDate(map, object : BaseObserver<CouponOutDateBean>() {

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: CouponOutDateBean?) {
                mView?.hideNetDialog()
                // Only the result code "00000000" counts as success. Any other code, or a null
                // response, shows the server's message as a toast instead.
                if (dataBean != null && "00000000" == dataBean.resultCode){
                   dataBean.data?.obj?.apply {
                       //找到type为1的对象
                       var couponOutDateObj = this.firstOrNull { it.type == 1 }
                       // Type 1 entries win. For example, [A type 0, B type 1] selects B, and [A
                       // type 0] selects A. Entries with any other or null type are never chosen,
                       // and then no dialog is shown.
                       if(couponOutDateObj == null){//如果没有typer为1的对象，再去找0
                           couponOutDateObj = this.firstOrNull { it.type == 0 }
                       }
                       couponOutDateObj?.let {
                           type = it.type?:1
                           var tipStr = ""
                           // For type 1, the entry's name fills the placeholder in
                           // invited_by_you_removed. For type 0, a fixed string with no name is
                           // used.
                           if(type == 1){
                               val orignTipStr = mView.ac.getString(R.string.invited_by_you_removed)
                               tipStr = java.lang.String.format(orignTipStr,it.name)
                           }else{
                               tipStr = mView.ac.getString(R.string.you_are_not_removed)
                           }
                           mView.showCouponOutDateDialog(tipStr)
                       }
                   }
                }else{
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                // The loading dialog shown before each request is hidden on both the onNext and
                // the onError paths.
                super.onError(e)
                mView?.hideNetDialog()
            }
        })

    }

    override fun confirmCouponOutDate () {
        val map = HashMap<String, Any>()
        val userInfo = DbManager.getInstance().userInfo
        map["userId"] = userInfo.userId?:""
        // Sends the type saved by the last checkCouponOutDate. Calling this before any check sends
        // the default 1.
        map["type"] = type

        mView.showNetDialog()
        mModel.confirmCouponOutDate(map, object : BaseObserver<BaseBean>() {

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: BaseBean?) {
                mView?.hideNetDialog()
                // Only a failure gives feedback. Success just closes the loading dialog.
                if ("00000000" != dataBean?.resultCode){
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })

    }

    override fun exchangeCoupon (exchangeCode : String) {
        // An empty code stops here with a prompt, before any request is made.
        if(TextUtils.isEmpty(exchangeCode)){
            ToastUtils.showToast(mView.ac.getString(R.string.enter_your_promotion_code))
            return
        }
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String, Any>()
        map["userToken"] = userInfo.loginToken
        // Account precedence: an explicitly set mt4AccountId, else the ST server account id when
        // the user is in ST login, else the user's accountCd.
        val mAccount = mt4AccountId?:if(DbManager.getInstance().userInfo.isStLogin){
            DbManager.getInstance().stAccountInfo.serverAccountId
        }else userInfo.accountCd
        map["mt4AccountId"] = mAccount
        // Currency follows the same pattern, falling back to the stored user's currencyType.
        val mCurrency = currency?:userInfo.currencyType
        map["currency"] = mCurrency
        map["exchangeCode"] = exchangeCode

        mView.showNetDialog()
        mModel.couponExchange(map, object : BaseObserver<CouponExchangeBean>() {

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: CouponExchangeBean?) {
                mView?.hideNetDialog()
                if(dataBean != null && "00000000" == dataBean.resultCode){
                    // On success the list is refreshed first, then the coupon dialog is shown.
                    mView.freshFragment()
                    mView.showCouponDialog()
                }else{
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }



}
