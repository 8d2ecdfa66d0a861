/*
 * Converts HTTP response bodies to objects and objects to request bodies, using the converter a
 * subclass returns from getConverter. The same converter also feeds getTypeAdapter through
 * AdapterResolver. The nested Gson variant reads the whole body as one string before
 * deserializing. It wraps serialized output in a body with the caller's media type.
 */
package unnamed

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

sealed class ApiConverter {
    abstract fun getConverter(): ConverterProvider

    fun getTypeAdapter(type: Type): ValueAdapter<*> {
        return AdapterResolver.resolve(getConverter().converter, type)
    }

    @Throws(IOException::class)
    abstract fun convertResponse(topic: ResponseInfo, content: ResponseBody): Any

    abstract fun convertRequest(
        type: MediaType,
        topic: RequestInfo,
        content: Any
    ): RequestBody


    class GsonApiConverter(private val gson: JsonConverter) : ApiConverter() {

        @Throws(IOException::class)
        override fun convertResponse(topic: ResponseInfo, content: ResponseBody): Any {
            return getConverter().deserialize(topic, content.string())
        }

        override fun convertRequest(type: MediaType, topic: RequestInfo, content: Any): RequestBody {
            return RequestBody.create(type, getConverter().serialize(topic, content))
        }

        /**
         * Returns the constructor's converter typed as JsonConverter, which both methods above
         * call.
         */
        override fun getConverter(): JsonConverter {
            return gson
        }
    }
}
