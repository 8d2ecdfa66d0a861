/*
 * Extends BaseBean with data.obj typed as CollectDataObj; data-class equals compares only data,
 * not inherited state.
 */
package cn.com.torrovo.data.init

import cn.com.valbenia.common.base.BaseBean

data class CollectDataBean(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: CollectDataObj? = null
    )
}
