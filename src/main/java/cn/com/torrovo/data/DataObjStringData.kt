package cn.com.torrovo.data

/**
 * Payload whose obj is a single string.
 */
data class DataObjStringData(
    var obj: String? = null
)
