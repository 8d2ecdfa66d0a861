/*
 * Single untyped obj, null by default; a reader casts it to the type it expects.
 */
package cn.com.torrovo.data.init

data class ImgAdvertInfoData(
    var obj: Any? = null
)
