/*
 * Advert entry with an image address and an optional jump model.
 */
package cn.com.valbenia.profile.bean.main

import cn.com.valbenia.home.bean.push.PushBean

data class ProfileAdvertData (

    val appJumpDefModel: PushBean?,                 // 跳转模式
    val imgUrl: String,                // 图片地址
)
