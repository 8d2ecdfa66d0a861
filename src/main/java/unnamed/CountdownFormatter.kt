package unnamed

/** Colours the seconds inside the resend text of the sign-up code screen (see HighlightTextHelper). */
class CountdownFormatter(color: Int) {
    private val helper = HighlightTextHelper(color)

    fun format(content: String, key: String): CharSequence = helper.highlight(content, key)
}
