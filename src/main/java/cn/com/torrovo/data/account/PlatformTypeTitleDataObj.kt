/*
 * Holds a PlatformTypeObj from the accountOpen bean package under obj.
 */
package cn.com.torrovo.data.account

import cn.com.valbenia.page.accountOpen.bean.PlatformTypeObj

data class PlatformTypeTitleDataObj(
    var obj: PlatformTypeObj? = null
)
