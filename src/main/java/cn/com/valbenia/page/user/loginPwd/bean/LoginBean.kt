/*
 * Top level of a login response, adding a nullable data payload to BaseBean.
 */
package cn.com.valbenia.page.user.loginPwd.bean

import cn.com.valbenia.common.base.BaseBean

data class LoginBean(
        var data: LoginDataBean?
) : BaseBean()
