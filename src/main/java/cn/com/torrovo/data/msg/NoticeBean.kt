package cn.com.torrovo.data.msg

import cn.com.valbenia.home.bean.push.PushBean

/**
 * One in-app message (its title and text): read once opened; redirectInfo is where tapping it
 * leads (a push target).
 */
data class NoticeBean(
    var id: String? = null,
    var read: Boolean? = null,
    var redirectInfo: PushBean? = null,
    var title: String? = null,
    var content: String? = null
)
