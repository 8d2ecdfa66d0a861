/*
 * Callback interface that reports the current page number as an Int.
 */
package cn.com.valbenia.page.st

interface CurrentPageListener {
    fun callBack(mCurrentPage: Int)
}
