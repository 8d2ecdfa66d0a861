/*
 * Response wrapper extending BaseBean whose optional data carries grouped country entries.
 */
package cn.com.valbenia.page.common.selectArea.bean

import cn.com.valbenia.common.base.BaseBean

data class SelectCountryNumberBean(
    var data: SelectCountryNumberData? = null
) : BaseBean() {
}
