package cn.com.valbenia.page.st.bean

/**
 * Signal providers matching the community filters.
 */
class StSignalCommunityFilterBean(val data: Data? = null) : BaseStBean() {
    data class Data(
        val signalExtendList: ArrayList<CommunityFilterTotalBean.CommunityFilterBean> = arrayListOf()
    )
}
