package cn.com.valbenia.page.st.bean

/**
 * A position opened (or its take profit / stop loss set) on the copy-trading account.
 */
class StTradeOrderOpenData(val data: Data? = null) : BaseStBean() {
    data class Data(val id: String? = null)
}
