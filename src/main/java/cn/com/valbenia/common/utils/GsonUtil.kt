/*
 * Holds one lazily built Gson configured to read loosely typed server JSON. String fields accept
 * any JSON value. Int, Long and Double fields read "" or "null" as 0. Map<String?, Any?> is read
 * into nested HashMap and ArrayList values, with whole numbers kept as Long. Every public entry
 * point goes through buildGson, so each caller gets this same configuration.
 */
package cn.com.valbenia.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.lang.reflect.Type

object GsonUtil {

    /**
     * Stays null until the first buildGson call and is reused after that.
     */
    private var gson: Gson? = null

    /**
     * Primitive and boxed classes are registered separately because Gson matches adapters by exact
     * type. Kotlin Int compiles to int, and Int? compiles to Integer, so both need an entry.
     */
    fun buildGson(): Gson {
        if (gson == null) {
            gson = GsonBuilder()//配置Gson
                    .disableHtmlEscaping()
                    .registerTypeAdapter(String::class.java!!, StringAdapter())
                    .registerTypeAdapter(Int::class.javaPrimitiveType!!, IntegerDefault0Adapter())
                    .registerTypeAdapter(Int::class.java!!, IntegerDefault0Adapter())
                    .registerTypeAdapter(Double::class.javaPrimitiveType!!, DoubleDefault0Adapter())
                    .registerTypeAdapter(Double::class.java!!, DoubleDefault0Adapter())
                    .registerTypeAdapter(Long::class.javaPrimitiveType!!, LongDefault0Adapter())
                    .registerTypeAdapter(Long::class.java!!, LongDefault0Adapter())
                    .registerTypeAdapter(object : TypeToken<Map<String?, Any?>>(){}.type, GsonTypeAdapter())
                    .create()
        }
        return gson!!
    }

    /**
     * The result is nullable because Gson returns null for null or empty input.
     */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = buildGson().fromJson(json, clazz)

    fun <T> fromJsonByType(json: String?, type: Type): T? = buildGson().fromJson<T>(json, type)

    fun getGson(): Gson = buildGson()

    fun toJson(src: Any?): String = buildGson().toJson(src)


    /**
     * 描述：基本类型取其字符串值，其他类型直接转为 JSON 文本
     */
    private class StringAdapter : JsonSerializer<String>, JsonDeserializer<String> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String {
            // Primitives give their text, so the number 12 becomes "12" and true becomes "true".
            // An object or array becomes its raw JSON text, for example {"a":1}.
            return if (json is JsonPrimitive) {
                json.asString
            } else json.toString()
        }

        override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(src)
        }
    }

    /**
     * 描述：值为空串或“null”时为0, 否则进行double转换
     */
    private class DoubleDefault0Adapter : JsonSerializer<Double>, JsonDeserializer<Double> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Double? {
            try {
                // asString works on primitives, so a quoted "" or "null" maps to 0.0. For
                // non-primitives it throws, the exception is ignored, and asDouble below decides
                // the result.
                val asString = json.asString
                if ("" == asString || "null" == asString) {
                    return 0.0
                }
            } catch (ignore: Exception) {
            }

            // Numeric strings such as "3.5" parse to 3.5. Non-numeric text makes asDouble throw.
            return json.asDouble
        }

        override fun serialize(src: Double?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(src)
        }
    }

    /**
     * 描述：值为空串或“null”时为0, 否则进行int转换
     */
    private class IntegerDefault0Adapter : JsonSerializer<Int>, JsonDeserializer<Int> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int? {
            try {
                // Works like the Double adapter: "" or "null" gives 0, otherwise asInt converts
                // the value, including numeric strings such as "7".
                val asString = json.asString
                if ("" == asString || "null" == asString) {
                    return 0
                }
            } catch (ignore: Exception) {
            }

            return json.asInt
        }

        override fun serialize(src: Int?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(src)
        }
    }

    /**
     * 描述：值为空串或“null”时为0, 否则进行long转换
     */
    private class LongDefault0Adapter : JsonSerializer<Long>, JsonDeserializer<Long> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Long? {
            try {
                // Works like the Double adapter: "" or "null" gives 0L, otherwise asLong converts
                // the value.
                val asString = json.asString
                if ("" == asString || "null" == asString) {
                    return 0L
                }
            } catch (ignore: Exception) {
            }

            return json.asLong
        }

        override fun serialize(src: Long?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(src)
        }
    }


    // 将 JSON 读成 List、Map 等通用结构
    class GsonTypeAdapter : TypeAdapter<Any>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter?, value: Any?) {

        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): Any? {
            // read dispatches on the next token without consuming it, and each branch consumes
            // exactly one complete value.
            val token = reader.peek()
            when (token) {
                JsonToken.BEGIN_ARRAY -> {
                    val list = ArrayList<Any?>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // The recursive call reads each element, so nested arrays and objects of
                        // any depth are rebuilt.
                        list.add(read(reader))
                    }
                    reader.endArray()
                    return list
                }

                JsonToken.BEGIN_OBJECT -> {
                    // A HashMap does not keep key order, and a repeated key keeps its last value.
                    val map = HashMap<String, Any?>()
                    reader.beginObject()
                    while (reader.hasNext()) {
                        map.put(reader.nextName(), read(reader))
                    }
                    reader.endObject()
                    return map
                }

                JsonToken.STRING -> return reader.nextString()

                JsonToken.NUMBER -> {
                    // nextString returns the number's literal text, so the checks below choose
                    // Long or Double without losing digits first.
                    val numStr = reader.nextString()
                    // Text that fits a Long, such as "42", returns 42L.
                    numStr.toLongOrNull()?.let { return it }
                    // Other text goes through Double. For example, "2.0" becomes 2L because it
                    // equals its truncated value, while "1.5" stays 1.5.
                    val dbNum = numStr.toDouble()

                    // 数字超过long的最大值，返回浮点类型
                    if (dbNum > Long.MAX_VALUE) {
                        // Values above Long.MAX_VALUE, such as 1e20, stay Double because toLong
                        // would clamp them.
                        return dbNum
                    }

                    // 判断数字是否为整数值
                    val lngNum = dbNum.toLong()
                    return if (dbNum == lngNum.toDouble()) lngNum else dbNum

                }

                JsonToken.BOOLEAN -> return reader.nextBoolean()

                JsonToken.NULL -> {
                    // nextNull consumes the literal, so the null is stored as an entry in the
                    // enclosing list or map.
                    reader.nextNull()
                    return null
                }

                else -> throw IllegalStateException()
            }
        }
    }

}
