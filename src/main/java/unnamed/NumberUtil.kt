package unnamed

/**
 * Defaults for values that may be missing from a reply.
 */
object NumberUtil {

    @JvmStatic
    fun orDefault(value: String?, default: String): String = if (value.isNullOrEmpty()) default else value

    @JvmStatic
    fun orEmpty(value: String?): String = value ?: ""
}
