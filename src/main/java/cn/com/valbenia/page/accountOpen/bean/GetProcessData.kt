/*
 * Holds an optional GetProcessObj in obj, which defaults to null.
 */
package cn.com.valbenia.page.accountOpen.bean

data class GetProcessData(
	var obj : GetProcessObj? = null
)
