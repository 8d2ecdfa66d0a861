package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.IOException

/**
 * Reads a picked file through the content resolver: its type as a lower-case suffix ("jpg", "pdf"),
 * from its MIME type or else its name, and its size in bytes.
 */
object FileHelper {

    /** Throws IOException when the file can't be read. */
    @Throws(IOException::class)
    fun getFileType(uri: Uri): String {
        val resolver = AppContextProvider.getApp().contentResolver
        (resolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")).close()
        val mime = resolver.getType(uri)
        val fromMime = mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        return (fromMime ?: getFileName(uri).substringAfterLast('.', "")).lowercase()
    }

    /** The size in bytes; 0 when it can't be read. */
    fun getFileSize(uri: Uri): Long {
        val resolver = AppContextProvider.getApp().contentResolver
        return try {
            resolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /** The picked file's name: the provider's display name, else the uri's last segment. */
    fun getFileName(uri: Uri): String {
        if (uri.scheme == "content") {
            AppContextProvider.getApp().contentResolver
                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
                }
        }
        return uri.lastPathSegment.orEmpty()
    }
}
