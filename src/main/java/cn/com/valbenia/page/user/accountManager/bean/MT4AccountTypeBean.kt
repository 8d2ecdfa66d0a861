/*
 * A BaseBean wrapper whose data holds MT4AccountTypeData, and is null when built empty.
 */
package cn.com.valbenia.page.user.accountManager.bean

import cn.com.valbenia.common.base.BaseBean

data class MT4AccountTypeBean(var data: MT4AccountTypeData?) : BaseBean() {
    constructor() : this(null)
}
