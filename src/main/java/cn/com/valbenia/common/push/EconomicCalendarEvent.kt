/*
 * Carries an economic calendar event's actual value and data identifier, both optional.
 */
package cn.com.valbenia.common.push

data class EconomicCalendarEvent(
    /**
     * 实际值
     */
    var actualVal: String? = null,
    /**
     * 数据标识
     */
    var dataId: String? = null,
)
