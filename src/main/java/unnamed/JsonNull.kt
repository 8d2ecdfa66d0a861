package unnamed

import kotlinx.serialization.Serializable

/**
 * Represents Json `null` value; its string content is `null`.
 */
@Serializable(JsonNullSerializer::class)
public object JsonNull : JsonScalar() {
    /**
     * False marks the content as a literal, so it is kept apart from a string whose text is
     * "null".
     */
    override val isString: Boolean
        get() = false

    override val content: String = "null"
}
