/*
 * Holds one banner entry: an image URL plus the PushBean describing where a tap should jump.
 */
package cn.com.valbenia.home.bean.home

import cn.com.valbenia.home.bean.push.PushBean

class HomeBannerData(
    val appJumpDefModel: PushBean,
    val imgUrl: String
)
