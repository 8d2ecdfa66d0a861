package cn.com.valbenia.page.st.bean

/**
 * A pending order placed on the copy-trading account: data is the new order's id.
 */
class StNewOrderData(val data: String? = null) : BaseStBean()
