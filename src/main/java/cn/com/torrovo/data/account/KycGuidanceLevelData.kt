/*
 * Wraps a nullable, untyped obj that callers cast to the shape they expect.
 */
package cn.com.torrovo.data.account

data class KycGuidanceLevelData(
    var obj: Any? = null
)
