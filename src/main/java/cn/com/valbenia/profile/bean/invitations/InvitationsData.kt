/*
 * Middle layer of the invitations response, holding a nullable obj.
 */
package cn.com.valbenia.profile.bean.invitations

class InvitationsData(
    var obj: InvitationsObj?
)
