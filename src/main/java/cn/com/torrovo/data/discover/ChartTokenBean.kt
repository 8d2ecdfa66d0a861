/*
 * Chat token and user id: userId is non-null, unlike the nullable chatToken.
 */
package cn.com.torrovo.data.discover

data class ChartTokenBean(
    var chatToken: String? = null,
    var userId: String = ""
)
