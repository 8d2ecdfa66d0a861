package unnamed

/**
 * Defaults for values that may be missing from a reply.
 */
object NumberUtil {

    @JvmStatic
    fun orDefault(value: String?, default: String = ""): String = if (value.isNullOrEmpty()) default else value

    @JvmStatic
    fun orEmpty(value: String?): String = value ?: ""

    @JvmStatic
    fun safeString(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun toDoubleSafe(value: Any?): Double = toDoubleOrDefault(value)

    @JvmStatic
    fun nullToEmpty(value: String?): String = orEmpty(value)

    @JvmStatic
    fun toDisplayName(value: String?): String = orEmpty(value)

    @JvmStatic
    fun ifNull(value: String?): String = orEmpty(value)

    @JvmStatic
    fun ifNull(value: String?, default: String): String = value ?: default

    @JvmStatic
    fun ifNull(value: Int?, default: Int): Int = value ?: default

    @JvmStatic
    fun getIntOrDefault(value: Int?, default: Int): Int = value ?: default

    @JvmStatic
    fun getFloatOrDefault(value: Float?, default: Float): Float = value ?: default

    @JvmStatic
    fun stringOrDefault(value: String?, default: String = ""): String = orDefault(value, default)

    @JvmStatic
    fun toDoubleOrDefault(value: Any?): Double = (value as? Number)?.toDouble() ?: value?.toString()?.toDoubleOrNull() ?: 0.0

    @JvmStatic
    fun toFloatOrDefault(value: Any?): Float = (value as? Number)?.toFloat() ?: value?.toString()?.toFloatOrNull() ?: 0f

    /** The value as a Long; 0 where it is null or not a whole number. */
    @JvmStatic
    fun toLongCatching(value: String?): Long = value?.toLongOrNull() ?: 0L

    /** A request id as given by a caller, without surrounding blanks. */
    fun normalize(value: String): String = value.trim()

    @JvmStatic
    fun toIntOrZero(value: Any?): Int = (value as? Number)?.toInt() ?: value?.toString()?.toIntOrNull() ?: 0

    @JvmStatic
    fun booleanOrDefault(value: Boolean?, default: Boolean = false): Boolean = value ?: default

    @JvmStatic
    fun valueOrDefault(value: Int?, default: Int): Int = value ?: default

    @JvmStatic
    fun orDefault(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun longOrDefault(value: Long?, default: Long): Long = value ?: default

    /** A number given as any type (text or number); default when missing or not a number. */
    @JvmStatic
    fun toLongOrDefault(value: Any?, default: Long = 0L): Long = value?.toString()?.toDoubleOrNull()?.toLong() ?: default

    @JvmStatic
    fun toStringOrDefault(value: String?, default: String = ""): String = value ?: default

    /** Amount text with two decimals (String?.formatNumber); null gives "0.00". */
    @JvmStatic
    fun formatNumber(value: String?): String = value.formatNumber()

    /** A count for display: up to 9999 as it is, then in thousands ("12.3K") and millions ("4.5M"). */
    @JvmStatic
    fun formatCount(count: String?): String {
        val n = count?.toLongOrNull() ?: return count.orEmpty()
        return when {
            n < 10_000 -> n.toString()
            n < 1_000_000 -> String.format(java.util.Locale.ENGLISH, "%.1fK", n / 1000.0)
            else -> String.format(java.util.Locale.ENGLISH, "%.1fM", n / 1_000_000.0)
        }
    }
}
