/*
 * Serializable enum of three message action sizes, written under the fixed serial name in its
 * annotation.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The size of the action.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageActionSize")
internal enum class ActionSize {
    FULL,
    TALL,
    COMPACT
}
