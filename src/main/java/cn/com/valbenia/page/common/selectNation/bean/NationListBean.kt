/*
 * Nation-list response built on BaseBean; its data holds the grouped entries.
 */
package cn.com.valbenia.page.common.selectNation.bean

import cn.com.valbenia.common.base.BaseBean

data class NationListBean(
    var data: NationListData? = null
) : BaseBean()
