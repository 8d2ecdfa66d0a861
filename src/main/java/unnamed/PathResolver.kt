package unnamed

import java.net.URI

/**
 * The path part of a URL (no query or fragment), or null when the URL does not parse.
 */
object PathResolver {

    fun getFilePath(url: String?): String? =
        runCatching { URI(url).path }.getOrNull()
}
