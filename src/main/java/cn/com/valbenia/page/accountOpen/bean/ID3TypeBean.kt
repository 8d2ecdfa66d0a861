/*
 * Wraps an optional ID3TypeObj in obj, which defaults to null.
 */
package cn.com.valbenia.page.accountOpen.bean

data class ID3TypeBean (
    var obj : ID3TypeObj? = null
)
