package cn.com.valbenia.page.st.bean

/**
 * A signal provider's profile (signal/get-signal-details).
 */
class StSignalInfoBean(val data: StSignalInfoData? = null) : BaseStBean()
