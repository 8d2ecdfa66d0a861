package unnamed

import android.app.Activity
import cn.com.torrovo.data.discover.ChartTokenBean
import cn.com.torrovo.data.discover.LiveInfoBean
import cn.com.torrovo.data.discover.LiveRedBagModel
import cn.com.torrovo.data.discover.PromoEventData
import cn.com.torrovo.data.discover.UserChart
import cn.com.torrovo.data.enums.EnumLinkSkipState
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj

/**
 * The live-stream screen as its presenter (LivePresenter) sees it. The screen implements the
 * first group; the presenter's calls in the second group hand their answers on to them.
 */
interface LiveView : BaseView {

    /** Redraws the chat list from the presenter's messages. */
    fun showChatContent()

    /** Reconnects the chat with a fresh token. */
    fun refreshChatToken(token: String)

    fun showLivePromo(promoData: ArrayList<LiveRedBagModel.Obj>)

    fun showLiveInfo(liveInfoData: LiveInfoBean?)

    fun showTip(content: String)

    fun showLikeCount(count: Long)

    /** Connects the chat with the token (and the chat's user id) handed out on joining. */
    fun onChatToken(token: ChartTokenBean)

    fun onAccountTypeLoaded(linkSkipState: EnumLinkSkipState?, objData: MT4AccountTypeObj?)

    /** Sends a chat line (after the server's filter) over the chat socket. */
    fun sendChatMessage(content: String, chatId: String)

    /** The chat history arrived. */
    fun refreshMessages() = showChatContent()

    /** Joined the stream: the answer carries the viewer's chat sign-in. */
    fun showAwsLive(obj: UserChart?) = onChatToken(ChartTokenBean(obj?.chatToken, obj?.userId.orEmpty()))

    fun showChatToken(token: String) = refreshChatToken(token)

    fun showWatchCount(data: LiveInfoBean?) = showLiveInfo(data)

    /** The stream's like count after this like. */
    fun showLikes(count: String?) = showLikeCount(count?.toLongOrNull() ?: 0L)

    /** A filtered chat line with its id. */
    fun showChatIdContent(content: String?, chatId: String?) = sendChatMessage(content.orEmpty(), chatId.orEmpty())

    /** A filtered chat line without an id. */
    fun showChatContent(content: String?) = sendChatMessage(content.orEmpty(), "")

    fun showPromo(promoData: ArrayList<PromoEventData>) =
        showLivePromo(ArrayList(promoData.map { LiveRedBagModel.Obj(it.id) }))

    fun showMT4Account(state: EnumLinkSkipState?, obj: MT4AccountTypeObj?) = onAccountTypeLoaded(state, obj)

    fun showLoading() = showNetDialog()

    fun hideLoading() = hideNetDialog()

    fun getActivity(): Activity? = getAc()
}
