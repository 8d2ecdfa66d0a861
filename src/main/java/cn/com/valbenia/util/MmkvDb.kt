/*
 * Wraps the default MMKV store behind one shared instance, reachable as instance or getInstance().
 * It offers typed save and get pairs, Gson-based object storage and key removal. Every call
 * fetches MMKV.defaultMMKV() anew; if that is null, saves do nothing and reads return fixed
 * fallbacks.
 */
package cn.com.valbenia.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

class MmkvDb {
    companion object {

        @JvmField
        val instance: MmkvDb = Holder.instance

        @JvmStatic
        fun getInstance(): MmkvDb = Holder.instance
    }

    private object Holder {
        val instance = MmkvDb()
    }

    fun <T>saveObject(key: String?, value: T) {
        MMKV.defaultMMKV()?.encode(key, Gson().toJson(value))
    }

    /**
     * saveObject stores values as JSON strings; a stored empty string yields null, and the
     * TypeToken supplies the generic type Gson needs to rebuild T.
     */
    fun <T> getObject(key: String?, typeToken: TypeToken<T>) :T? {
        val str = MMKV.defaultMMKV()?.decodeString(key)
        return if (str != "") Gson().fromJson(str, typeToken.type) else null
    }

    fun saveString(key: String,  value: String?) {
        MMKV.defaultMMKV()?.encode(key, value)
    }

    /**
     * A null from MMKV or a missing instance becomes an empty string, so despite the nullable type
     * this never returns null.
     */
    fun getString(key: String,  defaultValue: String): String? {
        return MMKV.defaultMMKV()?.getString(key, defaultValue) ?: ""
    }

    fun getString(key: String): String? {
        return getString(key, "")
    }

    fun saveInt(key: String,  value: Int) {
        MMKV.defaultMMKV()?.encode(key, value)
    }

    fun getInt(key: String,  defaultValue: Int): Int {
        return MMKV.defaultMMKV()?.getInt(key, defaultValue) ?: -1
    }

    /**
     * Without a default, a missing key reads as -1; getLong and getFloat follow the same -1
     * pattern, and getBoolean uses false.
     */
    fun getInt(key: String): Int {
        return getInt(key, -1)
    }

    fun saveLong(key: String,  value: Long) {
        MMKV.defaultMMKV()?.encode(key, value)
    }

    fun getLong( key: String,  defaultValue: Long): Long {
        return MMKV.defaultMMKV()?.getLong(key, defaultValue) ?: -1
    }

    fun getLong(key: String): Long {
        return getLong(key, -1)
    }

    fun saveFloat(key: String,  value: Float) {
        MMKV.defaultMMKV()?.encode(key, value)
    }

    fun getFloat( key: String,  defaultValue: Float): Float {
        return MMKV.defaultMMKV()?.getFloat(key, defaultValue) ?: -1f
    }

    fun getFloat(key: String): Float {
        return getFloat(key, -1f)
    }

    fun saveBoolean(key: String,  value: Boolean) {
        MMKV.defaultMMKV()?.encode(key, value)
    }

    fun getBoolean( key: String,  defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV()?.getBoolean(key, defaultValue) ?: false
    }

    fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    fun removeKey(key: String) {
        MMKV.defaultMMKV()?.remove(key)
    }

    /**
     * Wipes every key in the default store, including keys other classes read, such as style_state
     * used by CaptchaUtil.
     */
    fun clearAll() {
        MMKV.defaultMMKV()?.clearAll()
    }

}
