/*
 * Nested data classes hold an account home payload: a data wrapper around an optional object
 * carrying a discount icon, profile details, sort entries and an optional account-apply PushBean.
 */
package cn.com.valbenia.profile.bean

import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.home.bean.push.PushBean

data class AccountHomeData(val data: Data) : BaseData() {

    /**
     * Since obj may be null, callers must null-check before reaching myHome or sort.
     */
    data class Data(val obj: Obj?)

    data class Obj(
        val discountIcon: String?,
        val myHome: MyHome?,
        val sort: List<Sort>?,
        val accountApply: PushBean? = null
    )

    /**
     * Fields with defaults may be omitted at construction; showWallet falls back to false, never
     * null.
     */
    data class MyHome(
        val accountType: Int,
        val advert: List<ProfileAdvertData>?,
        val appJumpDefModel: PushBean?,
        val currency: String?,
        val facebookeStatus: String?,
        val inviteStatus: Int,
        val isReadDiagram: String?,
        val mt4AccountId: Int,
        val pic: String?,
        val userRealName: String?,
        val userNickName: String?,
        val versionName: String?,
        val crmUserId: String? = null,
        val mpProfilePic: String? = null,
        val isShowMp: Boolean? = null,
        val isShowReferFriend: Boolean? = null,
        val referFriendUrl: String? = null,
        val showWallet: Boolean = false,
        val transferUrl: String? = null
    )

    /**
     * Each entry wraps a single integer.
     */
    data class Sort(val sort: Int)

    data class ProfileAdvertData(
        val appJumpDefModel: PushBean?,
        val imgUrl: String?
    )
}
