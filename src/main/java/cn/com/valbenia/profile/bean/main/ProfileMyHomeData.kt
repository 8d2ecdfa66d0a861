/*
 * Home data for the profile page: user and account details, counts, deposit and commission
 * figures, status flags and carousel adverts. The status fields are typed as strings holding codes
 * such as "0" or "1", not as booleans, so compare them as text.
 */
package cn.com.valbenia.profile.bean.main

import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.profile.bean.AccountHomeData

class ProfileMyHomeData (

    val appJumpDefModel: PushBean?,             // 首页通栏广告
    val userNickName: String,                   // 用户名
    val mt4AccountId: Int,                      // 账户id
    val pic: String,                            // 头像
    val userCountActive: Int,                   // 活跃账户数
    val userCountSilent: Int,                   // 非活跃账户数
    val depositCount: Double,                   // 入金
    val pipCommission: Double,                  // 下级返点
    val accountType: Int,                       // 账户类型：0-真实，1-模拟
    val isReadDiagram: String,                  // Tradingview更新状态：0-未更新；1-已更新
    val facebookeStatus: String,                // Facebooke领取状态：0-未领取；1-已领取
    val userRealName: String,                   // 真实姓名
    val inviteStatus: String?,                  // 邀请好友状态 0: 不发送，1: 发送，2: 不发送
    val advert: List<AccountHomeData.ProfileAdvertData>,       // 轮播图
    val versionName: String?,                   // 最新版本号
    val currency: String?,                      // 货币代号
)
