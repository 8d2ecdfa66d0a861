package unnamed

/** String helpers of the newer version's presenters and view models. */
object StringUtils {

    /** The two numbers compared: -1, 0 or 1 (an empty or unreadable number counts as 0). */
    @JvmStatic
    fun compare(number1: String?, number2: String?): Int = compareStrings(number1, number2)

    @JvmStatic
    fun nullToEmpty(text: String?): String = text ?: ""

    @JvmStatic
    fun ifNull(text: String?): String = text ?: ""

    /** The text, or the default when it is null or empty. */
    @JvmStatic
    fun orDefault(text: String?, default: String): String = if (text.isNullOrEmpty()) default else text

    @JvmStatic
    fun ifNullInt(value: Int?): Int = value ?: 0

    /** The list as it is, or an empty list for null. */
    @JvmStatic
    fun <T> toList(list: List<T>?): List<T> = list ?: emptyList()
}
