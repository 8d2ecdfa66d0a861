/*
 * Function object returning a freshly constructed StShareAccountInfoBean on each invocation.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.common.socket.data.StShareAccountInfoBean

internal object StShareAccountBeanProvider : () -> StShareAccountInfoBean {
    override fun invoke(): StShareAccountInfoBean = StShareAccountInfoBean()
}
