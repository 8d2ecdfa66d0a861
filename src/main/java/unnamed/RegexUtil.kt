package unnamed

/** Format checks of what the user typed. */
object RegexUtil {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    @JvmStatic
    fun isEmail(text: String?): Boolean = text != null && EMAIL.matches(text.trim())
}
