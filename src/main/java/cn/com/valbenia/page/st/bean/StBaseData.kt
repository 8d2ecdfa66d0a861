package cn.com.valbenia.page.st.bean

/**
 * A copy-trading answer with nothing beyond code and msg (pause, resume, stop following).
 */
class StBaseData : BaseStBean()
