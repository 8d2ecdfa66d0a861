/*
 * Holds one attachment's id, title, type, size and content URL as an immutable value.
 */
package unnamed

data class ArticleAttachmentItem(
    val id: Long,
    val title: String,
    val type: String,
    val size: Long, //附件大小
    val contentUrl: String
)
