/*
 * Names a group of symbols; size is stored apart from the list, not computed from it.
 */
package cn.com.valbenia.common.socket.data

data class TestShareGoodData(
	var groupname: String,
	var size: Int,
	var symbols: MutableList<String>
)
