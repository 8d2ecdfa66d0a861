/*
 * Supplies the text SelectTitleAdapter shows and compares to mark the selection.
 */
package cn.com.valbenia.common.view

interface SelectTitleImpl {
    fun getItemTitle(): String?
}
