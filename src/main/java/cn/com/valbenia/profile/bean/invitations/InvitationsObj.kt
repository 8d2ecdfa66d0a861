/*
 * Invitation details: referee identity, links, activity pictures and invite code, all nullable.
 */
package cn.com.valbenia.profile.bean.invitations

class InvitationsObj(
    var isInvite: String?,
    var headPic: String?,
    var nickName: String?,
    var refereeUserId: String?,
    var refereeMt4AccountId: String?,
    var refereeUrl: String?,
    var qrcodeUrl: String?,
    var listActivityPic: List<String>?,
    var inviteCode: String? = null
)
