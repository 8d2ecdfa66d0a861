/*
 * Drives the search screen: it fetches a hot-product list, filters it against the locally known
 * symbols, and adds or removes one symbol in the user's optional list. querySearchHot puts the
 * server's "Def" array into hotProductMap, then passes the symbols that are known and enabled to
 * the view. editProd checks for fast clicks and for login, then hands off to updOptionalProd.
 * updOptionalProd builds the complete new list, sends it to one of two endpoints depending on
 * isStLogin, and copies it into the shared TradeDataUtils list only when the server reports
 * success.
 */
package cn.com.valbenia.trade.presenter

import android.content.Intent

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.trade.bean.search.ProductHot
import cn.com.valbenia.trade.bean.search.SearchObjProducts
import cn.com.valbenia.trade.kchart.KLineDataUtils

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SearchPresenter : SearchContract.Presenter() {

    /**
     * Only the "Def" key is ever stored here, and the map is cleared on each "V00000" response.
     */
    private val hotProductMap = HashMap<String, MutableList<String>>()


    override fun querySearch(name: String, date: String) {

    }

    override fun querySearchHot() {
        mView!!.showNetDialog()
        var map = HashMap<String, Any>()
        // The account fields are added only when the user is logged in and mt4State is not "4";
        // otherwise the request goes out with an empty map.
        if(DbManager.getInstance().isLogin && DbManager.getInstance().userInfo.mt4State != "4"){
            val userInfo = DbManager.getInstance().userInfo
            map["login"] = userInfo.accountCd
            map["serverId"] = userInfo.serverId
        }
        mModel!!.querySearchHot(map,object :BaseObserver<ProductHot>(){
            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onNext(searchBean: ProductHot) {
                mView?.hideNetDialog()
                // The dialog is already hidden at this point, so any other result code ends
                // silently without calling refreshHot.
                if("V00000" == searchBean.resultCode){
                        hotProductMap.clear()
                        val obj = searchBean.data.obj
                        // The "as JsonObject" cast throws if an element is not an object; if
                        // several elements contain "Def", the last one wins.
                        obj.forEach {
                            val jsonObject:JsonObject = it as JsonObject
                            jsonObject.keySet().forEach {
                                if("Def" == it){
                                    val jsonArray:JsonArray = jsonObject[it] as JsonArray
                                    val arrayList = ArrayList<String>()
                                    jsonArray.forEach {
                                        // JsonElement.toString() returns JSON text, so a string
                                        // element comes back as "\"EURUSD\"" and its quotes are
                                        // stripped here.
                                        arrayList.add(it.toString().replace("\"", ""))
                                    }
                                    hotProductMap.put("Def",arrayList)
                                }
                            }
                        }
                        // "Def" is the only key ever put, so a non-empty map means get("Def")
                        // returns a list; with no "Def" in the response, refreshHot is not called.
                        if(hotProductMap.size > 0){
                            val productList = hotProductMap.get("Def")!!
                            val resultList:MutableList<String> = ArrayList()
                            productList.forEach {
                                // Server order is kept and unknown or disabled symbols are
                                // dropped: with Def ["A","B"], A enabled and B having enable 0,
                                // the view gets ["A"].
                                val firstOrNull = TradeDataUtils.getInstance().symbolList.firstOrNull {data ->
                                    data.symbol == it && data.enable!=0
                                }
                                firstOrNull?.let {
                                    resultList.add(it.symbol)
                                }
                            }
                            mView!!.refreshHot(resultList)
                        }
                    }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    override fun addSearchRecord(token: String, code: String, type: String) {
        var map = HashMap<String, Any>()
        // The token is sent only when it is non-empty.
        if("" != token){
            map["token"] = token
        }
        map["code"] = code
        mModel!!.addSearchRecord(map,object :BaseObserver<BaseBean>(){
            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onNext(baseBean: BaseBean) {

            }

        })
    }

    override fun editProd(sop: SearchObjProducts) {
        // Processing continues only when isFastClick() returns true.
        if (!ClickUtil.isFastClick()) return
        if (!DbManager.getInstance().isLogin) {
            KLineDataUtils.isJumpToHKLine=false
            KLineDataUtils.isStartActivity=true
            //没登录过
            val intent = Intent(mView!!.ac, LoginActivity::class.java)
            mView!!.ac.startActivity(intent)
            return
        }
        // isAddOptional true means the symbol is already in the list, so it is removed (type 0);
        // otherwise it is added (type 1).
        if (sop.isAddOptional) {
            //删除自选
            updOptionalProd(0, sop)
        } else {
            //添加自选
            updOptionalProd(1, sop)
        }
    }
    /**
     * type 1 adds and 0 removes; the server receives the whole resulting list, not just the
     * change.
     */
    private fun updOptionalProd(type:Int,sop: SearchObjProducts) {
        mView!!.showNetDialog()
        // A copy of the shared list is changed here; the shared list takes it only once the
        // server accepts it.
        val optionalList: MutableList<ShareSymbolData> = ArrayList(TradeDataUtils.getInstance().optionalList)
        val map = HashMap<String, Any>()
        if(type == 1){//添加自选
            val symbolList = TradeDataUtils.getInstance().symbolList
            // Only the first matching symbol is appended, and there is no check for one already in
            // the list; with no match the unchanged list is still sent.
            for (index in symbolList.indices){
                val data = symbolList[index]
                if (data.symbol == sop.prodName) {
                    optionalList.add(data)
                    break
                }
            }
        }else{//删除自选
            // The loop range is fixed when the loop starts, so the break after removeAt also
            // prevents indexing past the now shorter list.
            for (idx in 0 until optionalList.size) {
                val symbol = optionalList[idx].symbol
                if (symbol == sop.prodName) {
                    optionalList.removeAt(idx)
                    break
                }
            }
        }
        // Symbols are joined with a trailing comma: [A, B] gives "A,B," and an empty list gives
        // "".
        var prods = ""
        for (idx in 0 until optionalList.size) {
            prods += optionalList[idx].symbol
            prods += ","
        }
        map["symbols"] = prods
        // ST accounts get a JSON body holding accountId and symbols, and the map is not used;
        // other accounts send the map with login and token.
        if(DbManager.getInstance().userInfo.isStLogin){
            val stAccountInfo = DbManager.getInstance().stAccountInfo
            val json = JsonObject()
            json.addProperty("accountId", stAccountInfo.accountId)
            json.addProperty("symbols", prods)
            val requestBody =
                json.toString().toRequestBody("application/json".toMediaTypeOrNull());
            mModel!!.updSTOptionalProd(requestBody,object : BaseObserver<BaseData>(){

                override fun onHandleSubscribe(d: Disposable) {
                    // This branch is the only one that registers its subscription with mRxManager.
                    mRxManager?.add(d)
                }

                override fun onNext(baseData: BaseData?) {
                    mView?.hideNetDialog()
                    // Either "00000000" or "200" counts as success here, and the toast appears
                    // only on success; the other branch shows its toast for every response.
                    if ("00000000" == baseData?.resultCode || "200" == baseData?.resultCode) {
                        ToastUtils.showToast(baseData?.msgInfo)
                        // The shared list's contents are replaced in place, so every holder of
                        // that list instance sees the update.
                        TradeDataUtils.getInstance().optionalList.apply { clear(); addAll(optionalList) }
                        sop.isAddOptional = type != 0
                        mView!!.refreshResult()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }

            })
        }else{
            val userInfo = DbManager.getInstance().userInfo
            map["login"] = userInfo.accountCd
            map["token"] = userInfo.loginToken
            mModel!!.updOptionalProd(map,object : BaseObserver<BaseData>(){
                override fun onHandleSubscribe(d: Disposable) {

                }

                override fun onNext(baseData: BaseData) {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(baseData.msgInfo)

                    if ("00000000" == baseData.resultCode) {
                        TradeDataUtils.getInstance().optionalList.apply { clear(); addAll(optionalList) }
                        sop.isAddOptional = type != 0

                        mView!!.refreshResult()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()

                }

            })
        }

    }
}
