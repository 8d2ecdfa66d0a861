/*
 * Pairs one day's enDay name with a mutable list of time strings for that day.
 */
package cn.com.valbenia.common.socket.data

data class TradetimeData(
    val enDay: String,
    val timeList: MutableList<String>
)
