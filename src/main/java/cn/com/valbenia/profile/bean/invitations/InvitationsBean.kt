/*
 * Top-level invitations response, in which both data and data.obj may be null.
 */
package cn.com.valbenia.profile.bean.invitations

import cn.com.valbenia.common.base.BaseBean

data class InvitationsBean(
    var data: InvitationsData?
): BaseBean()
