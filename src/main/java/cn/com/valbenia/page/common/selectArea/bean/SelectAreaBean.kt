/*
 * Response wrapper extending BaseBean whose optional data carries the area list.
 */
package cn.com.valbenia.page.common.selectArea.bean

import cn.com.valbenia.common.base.BaseBean

data class SelectAreaBean(
    var data: SelectAreaData? = null
) : BaseBean() {
}
