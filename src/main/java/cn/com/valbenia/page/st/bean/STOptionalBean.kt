package cn.com.valbenia.page.st.bean

/**
 * The symbols on the copy-trading account's watch list.
 */
class STOptionalBean(val data: List<String>? = null) : BaseStBean()
