/*
 * Response wrapper that adds a nullable BindEmailData payload to BaseBean.
 */
package cn.com.valbenia.page.user.bindEmail.bean

import cn.com.valbenia.common.base.BaseBean

data class BindEmailBean(
    var data: BindEmailData?
) : BaseBean()
