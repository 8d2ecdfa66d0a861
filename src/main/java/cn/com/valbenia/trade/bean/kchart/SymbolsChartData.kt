/*
 * Extends BaseStBean and carries two KChartBean values, exposed as obj and data.
 */
package cn.com.valbenia.trade.bean.kchart

import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.trade.bean.KChartBean

class SymbolsChartData(
    val obj: KChartBean,
    val data: KChartBean,

    ) : BaseStBean()
