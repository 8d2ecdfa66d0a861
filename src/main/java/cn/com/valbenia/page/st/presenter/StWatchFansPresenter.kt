/*
 * Sends social trading follow requests for a signal. It loads a page of its watch/fans list,
 * follows or unfollows an account, and checks the user's account type before opening the
 * registration or account-guide flow. The list and follow calls build a JSON body with Gson, send
 * it with the stToken stored in DbManager, and treat code "200" as success. Each request shows the
 * net dialog first. The dialog is hidden on success and on error, but on a failed code only while
 * getContext() is non-null. Results return through mView callbacks, and follow results echo the
 * list position so the view can update the matching row.
 */
package cn.com.valbenia.page.st.presenter

import android.os.Bundle

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.STSignalWatchFansListBean
import cn.com.valbenia.page.st.contract.StWatchContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class StWatchFansPresenter : StWatchContract.WatchFansPresenter() {
    override fun getWatchFansList(signalId: String,listCriteria: String, pageNum: Int, pageSize: Int) {
        mView.showNetDialog()
        val jsonObject = JsonObject()
        // The account id falls back to the user id when no social trading account id is stored;
        // the follow calls below fall back to "" instead.
        jsonObject.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId?:DbManager.getInstance().userInfo.userId)
        jsonObject.addProperty("listCriteria",listCriteria)
        // pageNum and pageSize go to the server unchanged, with no range check here.
        jsonObject.addProperty("pageNum",pageNum)
        jsonObject.addProperty("pageSize",pageSize)
        jsonObject.addProperty("signalId",signalId)
        val jsonStr = jsonObject.toString()
        val requestBody = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        // stToken goes to the model as a separate argument, "" when absent.
        mModel.watchFansList(requestBody,DbManager.getInstance().stAccountInfo.stToken?:"",object: BaseObserver<STSignalWatchFansListBean>(){
            override fun onNext(response: STSignalWatchFansListBean?) {
                // Success is only the string "200". A null response fails this check and reaches
                // the else branch.
                if (response?.code == "200") {
                    mView.getWatchFansListSuccess(response.data)
                    mView.hideNetDialog()
                } else if (getContext() != null) {
                    mView.getError(response?.msg)
                    mView.hideNetDialog()
                }

            }
            override fun onHandleSubscribe(d: Disposable?) {mRxManager.add(d)}
            override fun onError(e: Throwable?) {
                super.onError(e)
                if (mView!=null) {
                    mView.hideNetDialog()
                }
            }


        })
    }

    /**
     * 关注粉丝
     */
    override fun addWatchFans(signalId: String,position:Int) {
        mView.showNetDialog()
        val jsonObject = JsonObject()
        // The body matches removeWatchFans: signalId is sent as watchFansAccountId with an empty
        // type. Only the model call and the flag passed to getFanSuccess differ.
        jsonObject.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId?:"")
        jsonObject.addProperty("type","")
        jsonObject.addProperty("watchFansAccountId",signalId)
        val jsonStr = jsonObject.toString()
        val requestBody = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        mModel.watchFans(requestBody,DbManager.getInstance().stAccountInfo.stToken?:"",object: BaseObserver<BaseStBean>(){
            override fun onNext(response: BaseStBean?) {
                if (response?.code == "200") {
                    // position is never sent to the server. It is only echoed back so the view can
                    // change that row, with true meaning followed.
                    mView.getFanSuccess(true,position)
                    mView.hideNetDialog()
                } else if (getContext() != null) {
                    mView.getError(response?.msg)
                    mView.hideNetDialog()
                }

            }
            override fun onHandleSubscribe(d: Disposable?) {mRxManager.add(d)}
            override fun onError(e: Throwable?) {
                super.onError(e)
                if (mView!=null) {
                    mView.hideNetDialog()
                }
            }


        })
    }

    /**
     * 取关粉丝
     * */
    override fun removeWatchFans(signalId: String,position:Int) {
        mView.showNetDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId?:"")
        jsonObject.addProperty("type","")
        jsonObject.addProperty("watchFansAccountId",signalId)
        val jsonStr = jsonObject.toString()
        val requestBody = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        mModel.watchFansRemove(requestBody,DbManager.getInstance().stAccountInfo.stToken?:"",object: BaseObserver<BaseStBean>(){
            override fun onNext(response: BaseStBean?) {
                if (response?.code == "200") {
                    // false marks the row at position as no longer followed.
                    mView.getFanSuccess(false,position)
                    mView.hideNetDialog()
                } else if (getContext() != null) {
                    mView.getError(response?.msg)
                    mView.hideNetDialog()
                }

            }
            override fun onHandleSubscribe(d: Disposable?) {mRxManager.add(d)}
            override fun onError(e: Throwable?) {
                super.onError(e)
                if (mView!=null) {
                    mView.hideNetDialog()
                }
            }


        })
    }

    /**
     * This lookup reports success as "V00000", not "200".
     */
    override fun queryStAccountType() {
        mView.showNetDialog()
        val map = HashMap<String, String>()
        // This request sends a form map with the login token, not a JSON body with stToken like
        // the calls above.
        map["token"] = DbManager.getInstance().userInfo.loginToken?:""
        mModel.queryMT4AccountType(map, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                // The net dialog is hidden before branching, so the registration dialog, guide or
                // toast appears without it.
                mView.hideNetDialog()
                if (resMT4AccountTypeModel.resultCode == "V00000") {
                    val obj = resMT4AccountTypeModel.data?.obj
                    // An applyTpe of 2 shows the registration dialog, and confirming it opens
                    // HtmlActivity with tradeType 17. Every other case with an obj goes to the
                    // account guide.
                    if (obj != null && obj.applyTpe==2) {
                        // The dialog is built on the presenter's context, and its message and
                        // button texts come from string resources. Only the confirm action gets a
                        // listener here.
                        val baseDialog = BaseDialog(context)
                                .setMsg(context.resources.getString(R.string.need_social_trading_account_note))
                                .setConfirmStr(context.resources.getString(R.string.yes_register))
                                .setCancelStr(context.resources.getString(R.string.no))
                        baseDialog.setButtonListener {
                            val bundle = Bundle()
                            bundle.putInt("tradeType", 17)
                            openActivity(HtmlActivity::class.java, bundle)
                        }.show()
                    }else{
                        // When obj is null, nothing follows the hidden net dialog: no registration
                        // dialog, no guide and no toast.
                        if (mView != null && obj != null) {
                            OpenStartUtils.openAccountGuide(mView.ac,obj,0)
                        }
                    }
                }else{
                    // Any resultCode other than "V00000" shows the server's msgInfo.
                    ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                }
            }
            override fun onHandleSubscribe(d: Disposable?) { mRxManager.add(d) }
            override fun onError(e: Throwable?) {
                super.onError(e)
                // Beyond what super.onError does, the error path only hides the net dialog.
                if (mView != null) {
                    mView.hideNetDialog()
                }
            }
        })
    }


}
