/*
 * Holds only a nullable id string.
 */
package cn.com.torrovo.data.discover

data class PromoEventData(
    var id: String? = null
)
