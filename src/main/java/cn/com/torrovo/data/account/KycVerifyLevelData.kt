/*
 * Holds a KycVerifyLevelObj directly under obj, without the BaseBean wrapper.
 */
package cn.com.torrovo.data.account

data class KycVerifyLevelData(
    var obj: KycVerifyLevelObj? = null
)
