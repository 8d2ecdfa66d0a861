/*
 * Holds the list parsed from the JSON field article_attachments; the list is null when that field
 * is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.AttachmentResponseDto")
internal data class AttachmentResponseDto(
    @SerialName("article_attachments")
    public val articleAttachments: List<Ok>? = null,
)
