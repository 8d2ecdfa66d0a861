/*
 * Turns values into JSON text and back with a shared configuration and serializers module, and
 * also converts to and from an element tree. Default is a ready-made instance.
 */
package unnamed

/**
 * JSON encoder/decoder with text based representation configured by [a71].
 */
sealed class JsonCodec(
    val configuration: a71,
    override val serializersModule: hN2
) : th3 {
    val pool: Gd0 = Gd0()

    final override fun encode(serializer: OM2, value: Any?): String {
        val result = c91()
        // h() runs in finally, so the output buffer is released even when serialization throws.
        try {
            Y81.a(this, result, serializer, value)
            return result.toString()
        } finally {
            result.h()
        }
    }

    /**
     * Decoding starts in object mode over the whole string, and v() is called on the reader once
     * the value has been read.
     */
    final override fun decode(deserializer: Kd0, string: String): Any? {
        val reader = xh3(string)
        val input = fh3(this, aU3.OBJ, reader, deserializer.descriptor, null)
        val result = input.z(deserializer)
        reader.v()
        return result
    }

    companion object Default : JsonCodec(a71(), jN2.a())

    fun decodeFromElement(deserializer: Kd0, element: n71): Any? {
        return kB3.a(this, element, deserializer)
    }

    fun encodeToElement(serializer: OM2, value: Any?): n71 {
        val element = lB3.c(this, value, serializer)
        return element
    }
}
