package unnamed

import android.net.Uri

/**
 * One slot of the ID-photo upload list: a file picked on the phone (uri, its type) or one the
 * server already holds (filePath, from = true); a slot with neither is the blank "add" slot.
 * fileName, when set, is what the preview shows.
 */
data class UploadItem(
    val uri: Uri? = null,
    val filePath: String? = null,
    val fileName: String? = null,
    val fileType: String? = null,
    val from: Boolean = false,
)
