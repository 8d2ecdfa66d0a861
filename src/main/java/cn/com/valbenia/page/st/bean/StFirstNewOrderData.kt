package cn.com.valbenia.page.st.bean

/**
 * Whether the copy-trading account still has its first order to place; false once it has.
 */
class StFirstNewOrderData(val data: Boolean? = null) : BaseStBean()
