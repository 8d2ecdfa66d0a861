/*
 * Banner payload that holds a mutable list of HomeEventData entries in obj.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.home.bean.home.HomeEventData

data class StSignalDiscoverBannerBeanBaseBean (
        val obj: MutableList<HomeEventData>,
)
