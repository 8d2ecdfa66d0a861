/*
 * Keeps the coupon list and the current selection for the coupon picker. sortCoupon marks each
 * coupon of the chosen payment method as usable or not and as selected or not, sorts the list and
 * appends it to dataList. exchangeCoupon redeems a typed code through the model; on success it may
 * add the new coupon, select it if usable, then re-marks and re-sorts dataList and refreshes the
 * view. A selection is held as the pair selectCouponId and selectUserCouponId, and an item counts
 * as selected only when both match.
 */
package cn.com.valbenia.page.coupon

import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.coupon.couponManager.CouponManagerContract
import cn.com.valbenia.page.deposit.data.CouponExchangeBean
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.deposit.data.DepositMethodObj

import io.reactivex.disposables.Disposable

class CouponSelectPresenter : CouponManagerContract.Presenter() {

    var selectCouponId: String? = null
    var selectUserCouponId: String? = null
    var depositAmount: String? = null
    var payMethod: DepositMethodObj? = null
    var isBackSelected = false
    var unSelected = false
    var dataList = arrayListOf<DepositCouponDetail>()

    /**
     * Does nothing when payMethod is null; otherwise dataList is appended to and never cleared, so
     * a second call adds every coupon again.
     */
    override fun sortCoupon() {
        // A coupon is usable when the deposit parses to a nonzero value at or above
        // limitMinDeposit and its pay types contain "all" or the method code, e.g. a deposit of
        // 100 against a minimum of 150 is not usable.
        payMethod?.typeCoupons?.forEach {
//            是否显示
            it.isEnable = (StringToNumberUtil.StringToDouble(depositAmount) != 0.0 && (StringToNumberUtil.StringToDouble(depositAmount) >= StringToNumberUtil.StringToDouble(
                it.limitMinDeposit
            ))) && (it.limitPayTypes.contains("all") || it.limitPayTypes.contains(payMethod?.code)
                    )
//            是否选中
            it.hasSelected =
                if (TextUtils.equals(selectCouponId, it.couponId) && TextUtils.equals(selectUserCouponId, it.userCouponId)) 1
                else 2
        }
        (payMethod?.typeCoupons as? MutableList<DepositCouponDetail>)?.sort()
        dataList.addAll(payMethod?.typeCoupons ?: arrayListOf())
    }

    /**
     * An empty code only shows a toast and sends no request.
     */
    override fun exchangeCoupon(exchangeCode: String){
        if (TextUtils.isEmpty(exchangeCode)){
            ToastUtils.showToast(mView.ac.getString(R.string.enter_your_promotion_code));
            return
        }
        val userInfo: UserInfoDetail = DbManager.getInstance().userInfo
        val requestParams = HashMap<String, Any>()
        requestParams["userToken"] = userInfo.loginToken ?:""
        requestParams["mt4AccountId"] = userInfo.accountCd ?: ""
        requestParams["currency"] = userInfo.currencyType ?:""
        requestParams["exchangeCode"] = exchangeCode
        // The loading dialog opens before the request and is closed in both onNext and onError.
        mView.showNetDialog()

        mModel.couponExchange(requestParams, object : BaseObserver<CouponExchangeBean>(){
            override fun onHandleSubscribe(d: Disposable?) {
                // Registering the disposable with mRxManager lets the subscription be disposed
                // along with the presenter's other work.
                mRxManager.add(d)
            }

            override fun onNext(t: CouponExchangeBean?) {
                mView?.hideNetDialog()
                // Only this result code counts as success; any other code shows msgInfo.
                if ("00000000" == t?.resultCode){
                    t?.data?.obj?.apply {
                        expireTime=etime
                        // Only type "1" coupons are added. This check has no nonzero-deposit
                        // condition, so a deposit of 0 with a minimum of 0 counts as usable here
                        // but not in sortCoupon.
                        if (couponType == "1"){
                            isEnable = (StringToNumberUtil.StringToDouble(depositAmount) - StringToNumberUtil.StringToDouble(limitMinDeposit) >= 0) &&
                            (limitPayTypes.contains("all") || limitPayTypes.contains(payMethod?.code))
                                // A usable redeemed coupon replaces the current selection and sets
                                // both flags for the caller.
                                if (isEnable == true){
                                    this@CouponSelectPresenter.selectCouponId = couponId
                                    this@CouponSelectPresenter.selectUserCouponId = userCouponId
                                    this@CouponSelectPresenter.unSelected = true
                                    this@CouponSelectPresenter.isBackSelected = true
                                }
                            this@CouponSelectPresenter.dataList.add(this)
                        }
                    }

                    // Selection marks are recomputed for the whole list, so a previously selected
                    // coupon loses its mark when the redeemed one is selected.
                    dataList.forEach {
                        it.hasSelected = if (TextUtils.equals(this@CouponSelectPresenter.selectCouponId, it.couponId) && TextUtils.equals(this@CouponSelectPresenter.selectUserCouponId, it.userCouponId)) 1
                        else 2
                    }
                    dataList.sort()
                    mView.freshFragment()
                    mView.showCouponDialog()
                }else{
                    ToastUtils.showToast(t?.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }
}
