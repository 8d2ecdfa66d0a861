/*
 * Exposes an ItemMeasurer as PaddingValues, converting each side with density.S0. Bottom comes
 * from getMinWidth and top from getMaxWidth; left and right come from the layout-direction-aware
 * getMinWidthFor and getMaxWidthFor. Equality depends only on insets and density, so wrappers over
 * the same pair compare equal.
 */
package unnamed

class InsetsPaddingValues(val insets: ItemMeasurer, val density: Density) : PaddingValues {

    override fun calculateBottomPadding(): Float {
        return density.S0(insets.getMinWidth(density))
    }

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Float {
        return density.S0(insets.getMinWidthFor(density, layoutDirection))
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Float {
        return density.S0(insets.getMaxWidthFor(density, layoutDirection))
    }

    override fun calculateTopPadding(): Float {
        return density.S0(insets.getMaxWidth(density))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false

        if (insets != other.insets) return false
        if (density != other.density) return false

        return true
    }

    /**
     * Combines the two hashes with the usual 31 multiplier, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "InsetsPaddingValues(insets=$insets, density=$density)"
    }
}
