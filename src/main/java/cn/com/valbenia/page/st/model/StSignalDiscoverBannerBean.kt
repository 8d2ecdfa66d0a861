/*
 * Response wrapper extending BaseData whose data field holds the discover-banner payload.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.socket.data.BaseData

class StSignalDiscoverBannerBean(
        val data: StSignalDiscoverBannerBeanBaseBean
) : BaseData()
