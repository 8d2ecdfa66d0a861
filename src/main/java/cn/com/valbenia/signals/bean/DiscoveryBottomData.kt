/*
 * Carries pagePosition and fitterIndex, which defaults to 1, as a BaseStBean.
 */
package cn.com.valbenia.signals.bean

import cn.com.valbenia.page.st.bean.BaseStBean

data class DiscoveryBottomData(
    var pagePosition:Int,
    var fitterIndex:Int =1,
) : BaseStBean()
