package cn.com.valbenia.page.st.bean

import java.io.Serializable

/**
 * A signal provider listed under a StSignalParentItemBean section.
 */
class StAllSignalData : Serializable
