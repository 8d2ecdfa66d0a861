/*
 * Interface with a single no-argument callback, onCallback, that returns nothing.
 */
package cn.com.valbenia.page.common

interface SDKIntervalCallback {
    fun onCallback()
}
