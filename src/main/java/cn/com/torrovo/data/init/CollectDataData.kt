/*
 * Holds one untyped obj, null by default, so readers check its runtime type before use.
 */
package cn.com.torrovo.data.init

data class CollectDataData(
    var obj: Any? = null
)
