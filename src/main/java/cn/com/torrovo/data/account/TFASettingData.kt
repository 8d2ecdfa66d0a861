/*
 * Holds a nullable obj of type Any, to be cast by its reader.
 */
package cn.com.torrovo.data.account

data class TFASettingData(
    var obj: Any? = null
)
