/*
 * Serializable pair of a name and a label, stored under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.FieldOption")
internal data class FieldOption(
    val name: String,
    val label: String
)
