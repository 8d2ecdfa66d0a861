/*
 * Implements the contract's model by handing each parameter map, as received, to a matching call
 * on the HTTP service from RetrofitHelper. Each method returns that Observable with no threading,
 * mapping or error handling added here. The presenter chains these calls in the order check,
 * apply, then pay, and handles result codes itself.
 */
package cn.com.valbenia.page.deposit.addCredit

import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import io.reactivex.Observable

class AddCreditModel: AddCreditContract.Model {
    override fun checkDepositInfo(map: HashMap<String, Any>): Observable<DepositeCheckBean> {
        return RetrofitHelper.getHttpService().checkDepositeInfo(map)
    }

    override fun goApplyOrder(map: HashMap<String, Any>): Observable<DepositData> {
        return RetrofitHelper.getHttpService().fundDeposit(map)
    }

    override fun goPayCredit(map: HashMap<String, Any>): Observable<NetellerOrderBean> {
        return RetrofitHelper.getHttpService().goPayCredit(map)
    }


    override fun goPayCredit3D(map: HashMap<String, Any>): Observable<PayToDayPreOrderBean> {
        return RetrofitHelper.getHttpService().goPayCredit3D(map)
    }
}
