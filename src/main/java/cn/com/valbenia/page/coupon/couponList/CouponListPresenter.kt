/*
 * Loads coupon lists for a coupon page and keeps them in dataList, which the view reads when it is
 * told to show the list. initCouponInfo fills the token and, if not already set, the account and
 * currency from the stored user record. getCouponList then builds the request from those fields
 * and sends it to one of two request methods based on pageType. Page 3 chains a second history
 * request so that both query types end up in one list. queryMT4AccountType fetches the account
 * type and regulator before the view handles a coupon selection.
 */
package cn.com.valbenia.page.coupon.couponList

import android.text.TextUtils
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.deposit.data.CouponManagerBean
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import io.reactivex.disposables.Disposable

class CouponListPresenter : CouponListContract.Presenter() {

    //userToken
    var userToken: String? = null

    //mt4AccountId
    var mt4AccountId: String? = null

    //currency
    var currency: String? = null

    var isFrom = 1

    //已选的优惠券id
    var selectCouponId: String? = null

    //优惠券列表数据
    var dataList: ArrayList<DepositCouponDetail> = ArrayList()

    //页面类型
    var pageType = 1

    //支付类型
    var payType: String? = null

    //-1-未获取
    var realAccount: Int = -1

    //当前账号监管机构
    var regulator: String = ""

    /**
     * The token is refreshed on every call. The account and currency come from the stored user
     * only when no account id was set beforehand, so values the caller assigned are kept. Currency
     * is taken together with the account, never on its own.
     */
    override fun initCouponInfo() {
        val userInfo = DbManager.getInstance().userInfo
        userToken = userInfo.loginToken
        if (TextUtils.isEmpty(mt4AccountId)) {
            mt4AccountId = userInfo.accountCd
            currency = userInfo.currencyType
        }
    }

    /**
     * Null fields are sent as empty strings. Pages 1 and 2 differ only in the couponType they
     * send. Page 3 passes the caller's queryType through, while page 4 always asks for query type
     * "2". Any other pageType sends no request.
     */
    override fun getCouponList(queryType: String) {
        val paramMap = HashMap<String, Any>()
        paramMap["userToken"] = userToken ?: ""
        paramMap["mt4AccountId"] = mt4AccountId ?: ""
        paramMap["currency"] = currency ?: ""
        when (pageType) {
            1 -> {
                paramMap["couponType"] = "1"
                commonCouponList(paramMap)
            }
            2 -> {
                paramMap["couponType"] = "3"
                commonCouponList(paramMap)

            }
            3 -> {
                paramMap["queryType"] = queryType
                outDateCouponList(paramMap, queryType)

            }
            4 -> {
                paramMap["queryType"] = "2"
                outDateCouponList(paramMap, "2")
            }
        }
    }

    /**
     * 普通优惠券列表
     */
    fun commonCouponList(paramMap: HashMap<String, Any>) {
        // An empty payType is still sent. The selected coupon id is added only when it is present,
        // so with no selection the key is left out entirely.
        paramMap["payType"] = payType ?: ""
        if (!TextUtils.isEmpty(selectCouponId)) {
            paramMap["hasSelectCouponId"] = selectCouponId ?: ""
        }
        mView.showNetDialog()
        mModel.getCouponList(paramMap, object : BaseObserver<CouponManagerBean>() {
            override fun onNext(dataBean: CouponManagerBean?) {
                mView?.hideNetDialog()
                // Any resultCode other than this fixed value, including a null body, shows the
                // server message and leaves dataList untouched.
                if ("00000000" != dataBean?.resultCode) {
                    ToastUtils.showToast(dataBean?.msgInfo)
                    return
                }
                // Replaces the list. A null obj leaves the list empty, and the view is still told
                // to refresh.
                dataList.clear()
                dataBean.data.obj?.let { dataList.addAll(it) }
                mView.showCouponList()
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

    /**
     * 已过期和使用记录
     */
    fun outDateCouponList(paramMap: HashMap<String, Any>, queryType: String) {
        // Both history queries always start from offset 0.
        paramMap["start"] = "0"
        mView.showNetDialog()
        mModel.outDateCouponList(paramMap, object : BaseObserver<CouponManagerBean>() {
            override fun onNext(dataBean: CouponManagerBean?) {
                mView?.hideNetDialog()
                if ("00000000" != dataBean?.resultCode) {
                    ToastUtils.showToast(dataBean?.msgInfo)
                    return
                }
                dataBean.data.obj?.let {
                    // For page 3 the list is built in two steps. The "1" response replaces
                    // dataList, then getCouponList("2") fetches query type 2, and its response is
                    // appended before the view refreshes. If obj is null, neither the append nor
                    // the refresh happens.
                    if (queryType == "1") {
                        dataList.clear()
                        dataList.addAll(it)
                        getCouponList("2")
                    } else {
                        dataList.addAll(it)
                        mView.showCouponList()
                    }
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

    override fun queryMT4AccountType(position: Int) {

        // Without a login, nothing is requested and onSelectCoupon is not called.
        if (!DbManager.getInstance().isLogin) {
            return
        }
        mView.showNetDialog()
        val paramMap = HashMap<String, String>()
        paramMap["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        mModel.queryMT4AccountType(paramMap, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onNext(typeBean: MT4AccountTypeBean?) {
                mView?.hideNetDialog()
                if ("V00000" != typeBean?.resultCode) {
                    ToastUtils.showToast(typeBean?.msgInfo ?: "")
                    return
                }
                // A missing applyTpe becomes 0, so after a successful reply realAccount no longer
                // holds the -1 "not fetched" value. The selection callback runs only on success.
                realAccount = typeBean?.data?.obj?.applyTpe ?: 0
                regulator = typeBean?.data?.obj?.regulator ?: ""
                mView.onSelectCoupon(position)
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

}
