/*
 * Holds an optional paragraph style for platform text. The span style passed in is dropped, so
 * equality, hashing and the string form depend only on the paragraph style. The Boolean
 * constructor wraps includeFontPadding in a ParagraphStyle.
 */
package unnamed

class PlatformTextStyle(
    spanStyle: SpanStyle?,
    val paragraphStyle: ParagraphStyle?
) {

    // The given span style is not kept; this style never carries one
    val spanStyle: SpanStyle? = null

    constructor(includeFontPadding: Boolean) : this(
        spanStyle = null,
        paragraphStyle = ParagraphStyle(includeFontPadding)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false
        val otherStyle = other.spanStyle

        if (spanStyle != otherStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // spanStyle is always null, and Kotlin's hashCode on a null value gives 0.
        var result = spanStyle.hashCode()
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
