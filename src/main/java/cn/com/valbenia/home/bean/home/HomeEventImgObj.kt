/*
 * Data class holding one event image URL together with its PushBean jump target.
 */
package cn.com.valbenia.home.bean.home

import cn.com.valbenia.home.bean.push.PushBean

data class HomeEventImgObj(
    val appJumpDefModel: PushBean,
    val imgUrl: String
)
