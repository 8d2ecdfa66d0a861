/*
 * Function object returning a freshly constructed ShareAccountInfoBean on each invocation.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.common.socket.data.ShareAccountInfoBean

internal object ShareAccountBeanProvider : () -> ShareAccountInfoBean {
    override fun invoke(): ShareAccountInfoBean = ShareAccountInfoBean()
}
