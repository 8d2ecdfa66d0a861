@file:JvmName("GsonUtils")

package cn.com.valbenia.common.utils

import com.google.gson.reflect.TypeToken

inline fun <reified T> fromJson(json: String): T {
    val gson = GsonUtil.buildGson()
    // The full type of T, including type arguments such as List<Foo>, reaches Gson.
    return gson.fromJson(json, object : TypeToken<T>() {}.type)
}


val <T> T.json: String
    get() {
        val gson = GsonUtil.buildGson()
        return gson.toJson(this)
    }
