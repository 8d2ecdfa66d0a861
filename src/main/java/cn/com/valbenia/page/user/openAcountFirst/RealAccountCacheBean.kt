/*
 * Adds a nullable data payload to BaseBean's result code and message.
 */
package cn.com.valbenia.page.user.openAcountFirst

import cn.com.valbenia.common.base.BaseBean

data class RealAccountCacheBean(
    var `data`: RealAccountCacheData?
) : BaseBean()
