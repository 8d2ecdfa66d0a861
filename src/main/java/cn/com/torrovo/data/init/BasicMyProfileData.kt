/*
 * Holds a BasicMyProfileObj directly under obj, without a data layer.
 */
package cn.com.torrovo.data.init

data class BasicMyProfileData(
    var obj: BasicMyProfileObj? = null
)
