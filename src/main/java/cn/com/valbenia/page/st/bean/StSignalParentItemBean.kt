package cn.com.valbenia.page.st.bean

import java.io.Serializable

/**
 * 一级列表项：标题及其下的信号列表
 */
data class StSignalParentItemBean(
    val title:String,
    val childData:ArrayList<StAllSignalData>
):Serializable
