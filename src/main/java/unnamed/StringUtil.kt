package unnamed

object StringUtil {

    /** The server's message as shown to the user: a missing one shows as empty. */
    @JvmStatic
    fun toDisplayString(text: String?): String = text ?: ""
}
