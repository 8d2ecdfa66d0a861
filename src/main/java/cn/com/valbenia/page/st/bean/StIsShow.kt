package cn.com.valbenia.page.st.bean

/**
 * Whether copy trading is offered to the user (isShowSt).
 */
class StIsShow(val data: Boolean? = null) : BaseStBean()
