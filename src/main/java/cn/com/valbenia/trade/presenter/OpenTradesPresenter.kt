/*
 * Sends close-position, invite-lookup, account-binding and setting requests through mModel, each
 * built from the user record that DbManager holds locally, and reports results back to mView.
 * Close and bind requests serialize an inner JSON object to a string and nest it under a "data"
 * key in the outer JSON body. Certain close failures call bindMT4Login, which stores a fresh
 * mt4Token on the user record so that later close requests send it. The close and invite
 * subscriptions are added to mRxManager, while the bind and settings subscriptions are not.
 */
package cn.com.valbenia.trade.presenter

import android.text.TextUtils

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.InviteJumpData

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus


class OpenTradesPresenter : OpenTradesContract.Presenter() {
    var currentPosition = 0
    /**
     * Shows the network dialog first, and both onNext and onError hide it again. The server's
     * reply decides whether the order is removed, a check-delay dialog opens, or a toast is shown.
     */
    override fun tradeOrdersClose(orderBean: ShareOrderBean,checkDelay:Int) {
        mView.showNetDialog()
        val userInfoDetail = DbManager.getInstance().userInfo
        val jsonObject = JsonObject()
        jsonObject.addProperty("token", userInfoDetail.mt4Token ?: "")
        jsonObject.addProperty("login", userInfoDetail.accountCd ?: "")
        jsonObject.addProperty("order", orderBean.order)
        var volume = ""
        // The volume is scaled by 10000 for MT5 accounts and by 100 otherwise.
        volume = if (DbManager.getInstance().userInfo.isMt5)
            MathUtils.mul(orderBean.volume, "10000")
        else
            MathUtils.mul(orderBean.volume, "100")
        // Any fractional part is dropped, not rounded. For example, 0.015 lots times 100 gives
        // 1.5, and "1" is sent.
        if(volume.contains(".")){
            volume = volume.split(".")[0]
        }
        jsonObject.addProperty("volume", volume)
        jsonObject.addProperty("maxOffset", "999999999")
        jsonObject.addProperty("symbol", orderBean.symbol)
        jsonObject.addProperty("cmd", orderBean.cmd)
        jsonObject.addProperty("lasttime", orderBean.lasttime)
        jsonObject.addProperty("serverId", userInfoDetail.serverId ?: "")
        jsonObject.addProperty("price", orderBean.closePrice ?: "")
        jsonObject.addProperty("st", TradeDataUtils.socketDataSt ?: "")
        jsonObject.addProperty("checkDelay", checkDelay)
        val param = JsonObject()
        // The server receives {"data":"<escaped inner JSON>"}, not the fields at the top level.
        param.addProperty("data", jsonObject.toString())
        val body = RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                param.toString()
        )
        mModel.tradeOrdersClose(body,object :BaseObserver<DealBaseData>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: DealBaseData?) {
                mView?.hideNetDialog()
                // These codes rebind the account to refresh mt4Token. They are not 200, so they
                // also reach the branch below that returns without deleting the order.
                if(dataBean != null && (dataBean.code == 10100051 || dataBean.code == 1011 || dataBean.code == 1012 || dataBean.code == 1013)){
                    bindMT4Login()
                    ToastUtils.showToast(dataBean.info)
                }
                // Code 10500181 hands the order and the server message to the view instead of
                // treating the reply as a failure.
                if(dataBean != null && dataBean.code == 10500181){
                    mView.showCheckDelayDialog(orderBean,dataBean.info)
                }else{
                    if(dataBean==null||dataBean.code!=200){
                        ToastUtils.showToast(dataBean?.info)
                        return
                    }

                    // Only code 200 gets here. The order leaves the list, and the string event
                    // tells EventBus subscribers that positions changed.
                    mView.deletePastOrder(orderBean)

                    //关闭持仓成功
                    EventBus.getDefault().post("order_change_socket")
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })

    }

    /**
     * Only resultCode "00000000" with an openType of "url" opens the invite dialog. Any other
     * result is dropped silently.
     */
    override fun inviteJumpData() {
        val map = HashMap<String, Any>()
        val userInfoDetail =  DbManager.getInstance().userInfo
        map["inviteUserId"] = userInfoDetail.userId ?: ""
        map["mt4AccountId"] = DbManager.getInstance().userInfo.accountCd ?: ""
        mModel.inviteJumpData(map,object :BaseObserver<InviteJumpData>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: InviteJumpData?) {
                if(dataBean == null || dataBean.resultCode != "00000000"){
                    return
                }
                // A missing obj falls back to a new PushBean, so the openType check below never
                // sees null.
                val pushBean = dataBean.data?.obj?:PushBean()
                if("url" == pushBean.openType){
                    //弹框跳转
                    mView.showInviteDialog(pushBean)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }
        })
    }

    /**
     * Skips the request when no account is stored or when mt4State is "4".
     */
    override fun bindMT4Login() {
        val userInfo = DbManager.getInstance().userInfo
        if(TextUtils.isEmpty(userInfo.accountCd)){
            return
        }
        if("4" == userInfo.mt4State){
            return
        }
        //先绑定mt4账号，获取token信息
        val jsonObject = JsonObject()
        jsonObject.addProperty("login", userInfo.accountCd?:"")
        jsonObject.addProperty("serverId",userInfo.serverId?:"")
        jsonObject.addProperty("password",userInfo.mt4PWD?:"")
        jsonObject.addProperty("token",userInfo.loginToken?:"")
        // accountType is mt4State minus one. A null state counts as "9" and sends 8, and a
        // non-numeric state makes toInt throw.
        jsonObject.addProperty("accountType", (userInfo.mt4State?:"9").toInt()-1)

        val param = JsonObject()
        param.addProperty("data", jsonObject.toString())
        val body = RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                param.toString()
        )
        mModel.bindMT4Login(body,object :BaseObserver<BindMT4Bean>(){
            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onNext(baseBean: BindMT4Bean?) {
                if(baseBean == null || baseBean.code != 200){
                    return
                }
                // The token is written to the same userInfo instance read before the request and
                // then persisted, so tradeOrdersClose picks it up on its next call.
                val bindMT4Bean = baseBean.obj
                userInfo.mt4Token = bindMT4Bean?.token
                //更新本地用户信息
                DbManager.getInstance().dao.update(userInfo)
            }

        })
    }

    override fun userSetItemset(value: Int) {
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String, Any>()
        map["userToken"] = userInfo.loginToken?:""
        // The request sends the fixed setting code "us0003" with the caller's value.
        map["code"] = "us0003"
        map["value"] = value
        mModel.userSetItemset(map,object :BaseObserver<BaseData>(){
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(dataBean: BaseData?) {
                // On success the cached user's isFastClose becomes "1" whatever value was sent,
                // and no dao.update follows here.
                if("00000000" == dataBean?.resultCode){
                    DbManager.getInstance().userInfo.isFastClose = "1"
                }
            }
        })
    }
}
