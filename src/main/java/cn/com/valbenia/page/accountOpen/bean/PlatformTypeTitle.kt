/*
 * Wraps an optional PlatformTypeObj in a mutable field that starts null.
 */
package cn.com.valbenia.page.accountOpen.bean

data class PlatformTypeTitle(
    var obj: PlatformTypeObj? = null
)
