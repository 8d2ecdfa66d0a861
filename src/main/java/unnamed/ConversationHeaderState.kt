/*
 * Immutable header values; all have defaults, so ConversationHeaderState() has an empty title and
 * null optional fields.
 */
package unnamed

import android.net.Uri

data class ConversationHeaderState(
    val title: String = "",
    val description: String? = null,
    val imageUrl: Uri? = null,
    val backgroundColor: Int? = null,
    val statusBarColor: Int? = null,
    val titleColor: Int? = null,
    val backButtonColor: Int? = null
)
