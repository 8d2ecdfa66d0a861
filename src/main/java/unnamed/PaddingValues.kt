package unnamed

/**
 * start and end resolve to left and right by layout direction. top and bottom never change.
 */
class PaddingValuesImpl(
    val start: Dp,
    private val top: Dp,
    private val end: Dp,
    private val bottom: Dp
) : PaddingValues {
    /**
     * Returns the left padding: start for [LayoutDirection.Ltr], end otherwise.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) start else end

    /**
     * Returns the right padding: end for [LayoutDirection.Ltr], start otherwise.
     */
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) end else start

    /**
     * Returns the top padding in [Dp].
     */
    override fun calculateTopPadding(): Dp = top

    /**
     * Returns the bottom padding in [Dp].
     */
    override fun calculateBottomPadding(): Dp = bottom

    /**
     * Two instances are equal when all four Dp values match, however they were built.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl) return false

        return start == other.start &&
                top == other.top &&
                end == other.end &&
                bottom == other.bottom
    }

    /**
     * This hash uses the same four fields as equals, so both must change together.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    /**
     * Prints start and end as given, not the resolved left and right.
     */
    override fun toString(): String =
        "PaddingValues(" +
                "start=${start}, " +
                "top=${top}, " +
                "end=${end}, " +
                "bottom=${bottom}" +
                ")"
}
