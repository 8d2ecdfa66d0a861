@file:JvmName("GsonUtils")

package cn.com.valbenia.common.utils

inline fun <reified T> fromJson(json: String): T {
    val gson = GsonUtil.buildGson()
    // Only the erased class reaches Gson, so type arguments of T, as in List<Foo>, are lost.
    return gson.fromJson(json, T::class.java)
}


val <T> T.json: String
    get() {
        val gson = GsonUtil.buildGson()
        return gson.toJson(this)
    }
