/*
 * Presenter for a live-stream screen: each method sends one request, mostly through mModel, and
 * attaches a ResponseCallback that registers its subscription handle with mRxManager. Callbacks
 * compare the response's resultCode with a fixed string and only on a match push results to mView.
 * The view is reached through safe calls, so nothing is shown once mView is null, and no request
 * is sent when mModel is null. Chat history and promo events are kept in messageData and
 * activeData so the view can read them after refreshMessages or showPromo. The two account queries
 * show loading before the request and hide it on both the success and error paths.
 */
package cn.com.torrovo.signals.presenter

import cn.com.valbenia.common.base.BaseBean
import cn.com.torrovo.data.DataObjStringBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeData
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.torrovo.data.discover.AddAWSData
import cn.com.torrovo.data.discover.ChatRecord
import cn.com.torrovo.data.discover.FilterChartData
import cn.com.torrovo.data.discover.HistoryMessageData
import cn.com.torrovo.data.discover.LiveInfoData
import cn.com.torrovo.data.discover.LiveLikes
import cn.com.torrovo.data.discover.LivePromoData
import cn.com.torrovo.data.discover.PromoEventData
import cn.com.torrovo.data.discover.WbpStatusData
import cn.com.torrovo.data.enums.EnumLinkSkipState

import unnamed.AccountEntry
import unnamed.Dismissible
import unnamed.EventBusManager
import unnamed.RequestHelper
import unnamed.ResponseCallback
import unnamed.ApiService2
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.openAccountPage
import unnamed.orDefault

class LivePresenter : LiveContract.Presenter() {

    var wbpDataBean: WbpStatusData.Obj? = null

    //本地聊天数据
    var messageData = ArrayList<ChatRecord.ChartMessage>()

    //本地推广数据
    var activeData = ArrayList<PromoEventData>()

    /**
     * Forwards userId, roomArn and channelId to the model; the view gets showAwsLive only when
     * resultCode is "V00000" and data.data.obj is non-null.
     */
    override fun addAWSLive(userId: String, roomArn: String, channelId: Long) {
        mModel?.apply {
            addAWSLive(
                userId, roomArn, channelId,
                object : ResponseCallback<AddAWSData>() {
                    override fun onSubscribe(d: Dismissible) {
                        mRxManager.add(d)
                    }

                    override fun onSuccess(data: AddAWSData?) {
                        // The callback receives a nullable value; data is asserted non-null with
                        // !!, while obj is checked explicitly before use.
                        if ("V00000" == data!!.resultCode && data.data.obj != null) {
                            mView?.showAwsLive(data.data.obj)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }
            )
        }

    }

    /**
     * Unlike the other methods, this bypasses mModel and calls ApiService2 through RequestHelper,
     * sending the eventId together with the current session token.
     */
    override fun eventsAddClicksCount(eventId: String) {
        RequestHelper.execute(
            ApiService2.getInstance().eventsAddClicksCount(
                eventId,
                UserSession.getToken()
            ), object :
                ResponseCallback<BaseBean>() {
                override fun onSubscribe(d: Dismissible) {
                    mRxManager.add(d)
                }

                // The response is received but not used; the request is sent only for its effect
                // on the server.
                override fun onNext(bean: BaseBean) {}
            })
    }

    /**
     * Sends userId and channelId to the model; a successful result is ignored and errors go only
     * to the base onError.
     */
    override fun exitLive(userId: String, channelId: Long) {
        mModel?.apply {
            exitLive(
                userId, channelId,
                object : ResponseCallback<BaseBean>() {
                    override fun onSubscribe(d: Dismissible) {
                        mRxManager.add(d)
                    }


                    override fun onSuccess(bean: BaseBean?) {

                    }


                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }
            )
        }

    }

    /**
     * Submits chatContent for userId in roomId, and the view receives the content returned by the
     * server rather than the text that was sent.
     */
    override fun filterChatContent(userId: String, roomId: Long, chatContent: String) {
        mModel?.apply {
            filterChatContent(
                userId, roomId, chatContent,
                object : ResponseCallback<FilterChartData>() {
                    override fun onSubscribe(d: Dismissible) {
                        mRxManager.add(d)
                    }


                    override fun onNext(data: FilterChartData) {
                        if ("V00000" == data.resultCode) {
                            // A chatCode of "0" gives the view both the returned content and its
                            // chatId via showChatIdContent; any other chatCode, such as "1", calls
                            // showChatContent with the content alone.
                            if("0" == data.data.obj.chatCode){
                                mView?.showChatIdContent(data.data.obj.chatContent,data.data.obj.chatId)
                            }else{
                                mView?.showChatContent(data.data.obj.chatContent)
                            }
                        }


                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }
            )
        }
    }

    override fun getChatContent(channelId: Long) {
        mModel?.apply {
            getChatContent(
                channelId,
                object : ResponseCallback<HistoryMessageData>() {
                    override fun onSubscribe(d: Dismissible) {
                        mRxManager.add(d)
                    }

                    override fun onNext(data: HistoryMessageData) {

                         // "V50000" shows the server's msgInfo as a toast; "V00000" stores the
                         // records; any other code is ignored.
                         if ("V50000" == data.resultCode) {
                            ToastUtil.show(data.msgInfo)
                        } else if ("V00000" == data.resultCode) {
                            // data.data?.obj is cast to a list of chat messages and appended, and
                            // the view is then told to redraw from messageData.
                            messageData.addAll(data.data?.obj as ArrayList<ChatRecord.ChartMessage>)
                            mView?.refreshMessages()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }
            )
        }
    }

    /**
     * Calls the model's getChartToken with userId and roomArn and acts only on resultCode
     * "V00000".
     */
    override fun getChatToken(userId: String, roomArn: String) {
        mModel?.apply {
            getChartToken(
                userId, roomArn,
                object : ResponseCallback<DataObjStringBean>() {
                    override fun onSubscribe(d: Dismissible) {
                        mRxManager.add(d)
                    }

                    override fun onNext(bean: DataObjStringBean) {
                        if ("V00000" != bean.resultCode) return
                        // Because data or obj may be null, obj is passed through orDefault before
                        // it reaches showChatToken.
                        mView?.showChatToken(bean.data?.obj.orDefault())
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }
            )
        }
    }

    /**
     * Uses the same model call, result check and view method as getWatchCount, so the two methods
     * behave the same for a given channelId.
     */
    override fun getHistoryWatchCount(channelId: Long) {
        mModel?.apply {
            getWatchCount(
                channelId,
                object : ResponseCallback<LiveInfoData>() {
                    override fun onSubscribe(d: Dismissible) {
                        mRxManager.add(d)
                    }

                    override fun onNext(data: LiveInfoData) {
                        if ("V00000" != data.resultCode) return
                        // The whole data object, not a single count field, is passed to the view.
                        mView?.showWatchCount(data.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }
            )
        }
    }

    override fun getWatchCount(channelId: Long) {
        mModel?.apply {
            getWatchCount(
                channelId,
                object : ResponseCallback<LiveInfoData>() {
                    override fun onSubscribe(d: Dismissible) {
                        mRxManager.add(d)
                    }

                    override fun onNext(data: LiveInfoData) {
                        if ("V00000" != data.resultCode) return
                        mView?.showWatchCount(data.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }
            )
        }
    }

    /**
     * Forwards the isLike flag and channelId as given; on "V00000" the view receives
     * bean.data.obj.
     */
    override fun giveLikes(isLike: Int, channelId: Long) {
        mModel?.apply {
            giveLikes(isLike,channelId,
                object : ResponseCallback<LiveLikes>() {
                    override fun onSubscribe(d: Dismissible) {
                        mRxManager.add(d)
                    }

                    override fun onNext(bean: LiveLikes) {
                        if ("V00000" != bean.resultCode) return
                        bean.data.obj
                        mView?.showLikes(bean.data.obj)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        }
    }

    /**
     * Takes no arguments and replaces the stored promo list on each successful response.
     */
    override fun queryLivePromo(){
        mModel?.apply {
            queryLivePromo(object : ResponseCallback<LivePromoData>() {
                override fun onSubscribe(d: Dismissible) {
                    mRxManager.add(d)
                }

                override fun onNext(data: LivePromoData) {
                    //获取事件列表
                    if ("00000000" == data.resultCode) {
                        val bannerList = data.data.obj as ArrayList<PromoEventData>?
                        activeData.clear()
                        activeData.addAll(bannerList!!)
                        mView?.showPromo(activeData)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
        }
    }

    /**
     * Shows loading, then queries with a parameter map holding only the session token; state is
     * not sent and is only passed back to the view with the result.
     */
    override fun queryMT4AccountState(state: EnumLinkSkipState) {
        mView?.showLoading()
        val params: HashMap<String, String> = HashMap()
        params["token"] = UserSession.getToken()

        mModel?.apply {
            queryMT4AccountState(params, object : ResponseCallback<MT4AccountTypeBean>() {

                override fun onSubscribe(d: Dismissible) {
                    mRxManager.add(d)
                }

                override fun onSuccess(bean: MT4AccountTypeBean?) {
                    mView?.hideLoading()
                    // The event is posted before resultCode is checked, so listeners receive it
                    // whatever the code; onError posts it too.
                    EventBusManager.getInstance().post("html_dialog_net_finish")
                    // For any code other than "V00000" the user sees msgInfo and showMT4Account is
                    // skipped.
                    if ("V00000" != bean!!.resultCode) {
                        ToastUtil.show(bean.msgInfo)
                        return
                    }
                    val data: MT4AccountTypeData? = bean.data
                    val obj = data?.obj
                    // obj may be null here, since only data and obj were read with safe calls.
                    mView?.showMT4Account(state,obj)
                }



                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideLoading()
                    EventBusManager.getInstance().post("html_dialog_net_finish")
                }
            })
        }
    }

    /**
     * Shows loading and calls the model's queryMT4AccountType with the session token; unlike
     * queryMT4AccountState, it posts no event.
     */
    override fun queryStAccountType(needDialog: Boolean) {
        mView?.showLoading()
        val params: HashMap<String, String> = HashMap()
        params["token"] = UserSession.getToken()

        mModel?.apply {
            queryMT4AccountType(params, object : ResponseCallback<MT4AccountTypeBean>() {

                override fun onSubscribe(d: Dismissible) {
                    mRxManager.add(d)
                }

                override fun onSuccess(bean: MT4AccountTypeBean?) {
                    mView?.hideLoading()
                    if ("V00000" == bean!!.resultCode) {
                        val data: MT4AccountTypeData? = bean.data
                        val obj: MT4AccountTypeObj? = data?.obj
                        // The account page opens only when the view is still attached and obj is
                        // non-null; otherwise a "V00000" response does nothing beyond hiding
                        // loading.
                        if (mView != null && obj != null) {
                            // Opens the page through AccountEntry.DEFAULT with the view's
                            // activity, the returned obj and a fixed 0 as the third argument.
                            AccountEntry.DEFAULT.openAccountPage(
                                mView?.getActivity(),
                                obj,
                                0
                            )
                        }

                    } else {
                        ToastUtil.show(bean.msgInfo)
                    }
                }



                // Errors hide loading after the base handling and show no message of their own.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideLoading()
                }
            })
        }
    }
}
