/*
 * Defines the contract between the live screen's model and presenter. Each Model method starts one
 * request, hands its outcome to the given ResponseCallback, and returns a Dismissible. Presenter
 * methods take no callback and return nothing, so any result must be delivered another way, with
 * LiveView as the presenter's view type. The two sides only partly mirror each other, since
 * several presenter methods differ in name or parameters from the model call they resemble.
 */
package cn.com.torrovo.signals.presenter

import cn.com.torrovo.data.enums.EnumLinkSkipState
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.LiveView
import unnamed.ResponseCallback

interface LiveContract {

    interface Model : BaseModel {

        fun queryLivePromo(baseObserver: ResponseCallback<*>): Dismissible

        fun queryMT4AccountState(map: HashMap<String, String>, baseObserver: ResponseCallback<*>): Dismissible

        fun queryMT4AccountType(map: HashMap<String, String>, baseObserver: ResponseCallback<*>): Dismissible

        fun getChartToken(userId: String, roomArn: String, baseObserver: ResponseCallback<*>): Dismissible

        fun addAWSLive(userId: String, roomArn: String, channelId: Long, baseObserver: ResponseCallback<*>): Dismissible

        fun exitLive(userId: String, channelId: Long, baseObserver: ResponseCallback<*>): Dismissible

        fun giveLikes(isLike: Int, channelId: Long, baseObserver: ResponseCallback<*>): Dismissible

        fun getChatContent(channelId: Long, baseObserver: ResponseCallback<*>): Dismissible

        fun filterChatContent(userId: String, roomId: Long, chatContent: String, baseObserver: ResponseCallback<*>): Dismissible

        fun getWatchCount(channelId: Long, baseObserver: ResponseCallback<*>): Dismissible

    }

    /**
     * The type arguments fix Model as this presenter's model type and LiveView as its view type.
     */
    abstract class Presenter : BasePresenter<Model, LiveView>() {

        abstract fun queryLivePromo()

        abstract fun queryStAccountType(needDialog: Boolean)

        /**
         * This takes an EnumLinkSkipState, not the map that the model's queryMT4AccountState
         * expects, so the implementation has to build that map.
         */
        abstract fun queryMT4AccountState(state: EnumLinkSkipState)

        abstract fun getChatToken(userId: String, roomArn: String)

        abstract fun addAWSLive(userId: String, roomArn: String, channelId: Long)

        abstract fun exitLive(userId: String, channelId: Long)

        abstract fun giveLikes(isLike: Int, channelId: Long)

        abstract fun getChatContent(channelId: Long)

        abstract fun filterChatContent(userId: String, roomId: Long, chatContent: String)

        abstract fun getWatchCount(channelId: Long)

        /**
         * getHistoryWatchCount and eventsAddClicksCount, below, have no matching Model method.
         */
        abstract fun getHistoryWatchCount(channelId: Long)

        abstract fun eventsAddClicksCount(eventId: String)

    }
}
