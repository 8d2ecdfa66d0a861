/*
 * Implements the live screen's model by building each request on ApiService2 and handing it,
 * together with the caller's callback, to RequestHelper.execute. No state is kept between calls.
 * Every method turns its arguments into one request, leaves running it and delivering the outcome
 * to the helper and callback, and returns the callback's own dismissible. Results therefore arrive
 * only through the callback, never as return values.
 */
package cn.com.torrovo.signals.model

import cn.com.torrovo.signals.presenter.LiveContract
import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

class LiveModel : LiveContract.Model {

    override fun queryLivePromo(baseObserver: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().getListByListStream(), baseObserver)
        return baseObserver.dismissible
    }

    /**
     * The caller's map is sent unchanged as the parameters of getMt4AccountApplyType.
     */
    override fun queryMT4AccountState(map: HashMap<String, String>, baseObserver: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().getMt4AccountApplyType(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun queryMT4AccountType(map: HashMap<String, String>, baseObserver: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().getMt4AccountApplyType(map), baseObserver)
        return baseObserver.dismissible
    }

    /**
     * userId and roomArn go to getToken as given, with no checks, so empty strings reach the
     * request.
     */
    override fun getChartToken(userId: String, roomArn: String, baseObserver: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().getToken(userId, roomArn), baseObserver)
        return baseObserver.dismissible
    }

    /**
     * All three ids are passed straight through to addAwsWatchUser.
     */
    override fun addAWSLive(userId: String, roomArn: String, channelId: Long, baseObserver: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().addAwsWatchUser(userId, roomArn, channelId), baseObserver)
        return baseObserver.dismissible
    }

    override fun exitLive(userId: String, channelId: Long, baseObserver: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().awsWatchUserSignOutLiveStream(userId, channelId), baseObserver)
        return baseObserver.dismissible
    }

    /**
     * isLike is passed through without conversion, so only the caller decides which values are
     * sent.
     */
    override fun giveLikes(isLike: Int, channelId: Long, baseObserver: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().addAndCancelLike(isLike, channelId), baseObserver)
        return baseObserver.dismissible
    }

    override fun getChatContent(channelId: Long, baseObserver: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.instance().getChatRecord(channelId), baseObserver)
        return baseObserver.dismissible
    }

    override fun filterChatContent(userId: String, roomId: Long, chatContent: String, baseObserver: ResponseCallback<*>): Dismissible {
        // A fixed string literal is inserted as the second argument between userId and roomId, and
        // chatContent is sent as is.
        RequestHelper.execute(ApiService2.instance().filterChatContent(userId, "pu", roomId, chatContent), baseObserver)
        return baseObserver.dismissible
    }

    override fun getWatchCount(channelId: Long, baseObserver: ResponseCallback<*>): Dismissible {
        // No count is requested directly: this asks getChannelById for the channel, and the
        // callback receives that response.
        RequestHelper.execute(ApiService2.instance().getChannelById(channelId), baseObserver)
        return baseObserver.dismissible
    }

}
