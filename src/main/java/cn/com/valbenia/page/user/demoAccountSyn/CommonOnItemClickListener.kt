/*
 * Callback for taps on list items; dealType is 1 when the caller omits it.
 */
package cn.com.valbenia.page.user.demoAccountSyn

interface CommonOnItemClickListener {
    fun onItemClick(position: Int, dealType: Int = 1)
}
