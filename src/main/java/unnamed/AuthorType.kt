/*
 * Enumerates the two author kinds, each serialized under its wire string; fromValue looks up an
 * entry by that string and falls back to USER when nothing matches.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.AuthorType")
internal enum class AuthorType(internal val value: String) {
    @SerialName("appUser")
    USER("appUser"),

    @SerialName("appMaker")
    BUSINESS("appMaker")
    ;

    internal companion object {
        fun fromValue(value: String): AuthorType = entries.firstOrNull { it.value == value } ?: USER
    }
}
