/*
 * A plain class rather than a data class, so equality compares references; obj holds one
 * SelectProdsObjData.
 */
package cn.com.valbenia.home.bean.attention

class SelectProdsDataBean(
    val obj: SelectProdsObjData,
)
