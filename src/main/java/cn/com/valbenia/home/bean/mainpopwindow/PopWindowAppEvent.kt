/*
 * Pop-up event; id and image URL default empty, the PushBean link is required.
 */
package cn.com.valbenia.home.bean.mainpopwindow

import cn.com.valbenia.home.bean.push.PushBean

data class PopWindowAppEvent(
    val eventId: String="",
    val imgUrl: String="",
    // 关联对象
    val appJumpDefModel: PushBean
)
