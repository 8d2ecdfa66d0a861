/*
 * Sends the favourites edited on the page to the server and trims the older favourites list to
 * match. updOptionalProdApi reads ShareDataManager's list and rebuilds TradeDataUtils.optionalList
 * from it. It then picks the request by login kind and shows a progress dialog, which the shared
 * observer hides on any answer or error.
 */
package cn.com.torrovo.trade.presenter

import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.trade.bean.ManageOptionalNetBean
import cn.com.valbenia.trade.model.ManageSymbolsModel
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.MySymbolsView
import unnamed.ShareDataManager

/**
 * The presenter of the favourites editing page (unnamed.MySymbolsFragment): the page edits ShareDataManager's
 * favourites in place; updOptionalProdApi sends them, in their order, as the account's favourites, and keeps the
 * older favourites list (TradeDataUtils.optionalList, which the add-symbols page marks from) in step.
 */
class MySymbolsPresenter : BasePresenter<ManageSymbolsModel, MySymbolsView>() {

    var netBean = ManageOptionalNetBean()

    fun updOptionalProdApi() {
        val favourites = ShareDataManager.getExtraList()
        val optionalList = TradeDataUtils.getInstance().optionalList
        // Keeps only the older list's entries whose symbol is still a favourite, in the
        // favourites' order. A favourite missing from the older list is not added: favourites A,C
        // with an older list C,B,A give A,C.
        val kept = favourites.mapNotNull { p -> optionalList.firstOrNull { it.symbol == p.symbol } }
        optionalList.clear()
        optionalList.addAll(kept)
        val symbols = favourites.joinToString(",") { it.symbol }
        // One observer serves both requests. Both local lists are changed before it runs and stay
        // as they are whatever the answer.
        val observer = object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onNext(baseData: BaseData?) {
                mView?.hideNetDialog()
                // The account server's success code is "00000000"; any other code shows the
                // server's message.
                if ("00000000" != baseData?.resultCode) {
                    ToastUtils.showToast(baseData?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        }
        mView?.showNetDialog()
        // Copy-trading logins send the symbols with the ST account id as a JSON body. Other logins
        // send login, token and symbols as a map through the model.
        if (DbManager.getInstance().userInfo.isStLogin()) {
            val json = JsonObject()
            json.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId)
            json.addProperty("symbols", symbols)
            HttpUtils.loadData(RetrofitHelper.getStHttpService().updSTOptionalProd(json.toString().toRequestBody("application/json".toMediaTypeOrNull())), observer)
        } else {
            val map = hashMapOf<String, Any>(
                "login" to (DbManager.getInstance().userInfo.accountCd ?: ""),
                "token" to (DbManager.getInstance().userInfo.loginToken ?: ""),
                "symbols" to symbols
            )
            mModel.updOptionalProd(map, observer)
        }
    }
}
