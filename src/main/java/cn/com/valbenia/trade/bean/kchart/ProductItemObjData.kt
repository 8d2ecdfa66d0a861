/*
 * Groups calendar finIndex entries with ProductNewData items; neither list can be null.
 */
package cn.com.valbenia.trade.bean.kchart

import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex

data class ProductItemObjData(
    val finIndex: List<CalendarObjFinindex>,
    val productNews: List<ProductNewData>
)
