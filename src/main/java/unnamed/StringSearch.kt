package unnamed

/**
 * Text checks of the newer version's screens.
 */
object StringSearch {

    /** True for a null input or one of blanks only. */
    @JvmStatic
    fun isEmptyInput(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    @JvmOverloads
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean = false): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
