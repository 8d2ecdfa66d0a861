/*
 * A level number, guidance text and a disable flag, each nullable.
 */
package cn.com.torrovo.data.account

data class KycVerifyLevelObj(
    var level: Int? = null,
    var guidance: String? = null,
    var disable: Boolean? = null
)
