package cn.com.torrovo.data

import cn.com.valbenia.common.base.BaseBean

/**
 * Account-server reply whose data.obj is a single yes/no answer.
 */
data class DataObjBooleanBean(
    var data: Data? = null
) : BaseBean() {

    data class Data(
        var obj: Boolean? = null
    )
}
