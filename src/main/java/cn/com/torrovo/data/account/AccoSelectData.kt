/*
 * Reply carrying two option lists, account ID types and genders, under data.obj; either list may
 * be null.
 */
package cn.com.torrovo.data.account

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.page.accountOpen.bean.AccoSelectItem

data class AccoSelectData(
    var data: Data? = null
) : BaseBean() {
    data class Data(
        var obj: Obj? = null
    )

    data class Obj(
        var accountIdTypeList: List<AccoSelectItem>? = null,
        var accountGenderList: List<AccoSelectItem>? = null
    )
}
