package unnamed

import com.google.gson.Gson

/**
 * Turns objects into JSON text.
 */
object JsonConverter {

    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
