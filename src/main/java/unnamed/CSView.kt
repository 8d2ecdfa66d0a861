package unnamed

import cn.com.valbenia.page.msg.bean.customerService.CSConsultBean

/** What the help centre's customer-service presenter tells its screen. */
interface CSView {
    /** The consultation info (department by supervision) arrived. */
    fun showConsultInfo(bean: CSConsultBean)

    /** The chat channel key arrived; [isAutoIntoCS] says whether the chat opens at once. */
    fun onChannelKeyResult(isAutoIntoCS: Boolean)
}
