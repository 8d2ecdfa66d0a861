/*
 * Carries a nullable flag, where null means unset rather than false.
 */
package cn.com.valbenia.page.accountOpen.bean

data class ID3TypeObj(
    var flag : Boolean? = null
)
