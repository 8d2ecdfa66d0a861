/*
 * Data class pairing an image URL with a PushBean jump target, the same shape as HomeBannerData.
 */
package cn.com.valbenia.home.bean.home

import cn.com.valbenia.home.bean.push.PushBean

data class HomeEventData(
    val appJumpDefModel: PushBean,
    val imgUrl: String
)
