/*
 * Holds an optional SaveProcessObj in a mutable field that starts null.
 */
package cn.com.valbenia.page.accountOpen.bean

data class SaveProcessData(
    var obj: SaveProcessObj? = null
)
