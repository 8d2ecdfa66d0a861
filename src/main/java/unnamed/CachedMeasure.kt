/*
 * Keeps a Long computed from the stored style, density and resolver. It recomputes that value only
 * when update receives an input that differs from the stored one. All five inputs and the value
 * are replaced together, so cachedValue always matches the last inputs.
 */
package unnamed

class CachedMeasure(
    layoutDirection: ok1,
    density: hd0,
    fontFamilyResolver: MF0.b,
    style: Ts3,
    typeface: Any
) {
    private var layoutDirection = layoutDirection
    private var density = density
    private var resolver = fontFamilyResolver
    private var style = style
    private var typeface = typeface

    /**
     * This is declared after the five fields because property initializers run in declaration
     * order and compute reads those fields.
     */
    var cachedValue: Long = compute()
        private set

    fun compute(): Long =
        Cr3.b(style, density, resolver)

    fun update(
        layoutDirection: ok1,
        density: hd0,
        fontFamilyResolver: MF0.b,
        style: Ts3,
        typeface: Any
    ) {
        if (layoutDirection != this.layoutDirection ||
            density != this.density ||
            fontFamilyResolver != resolver ||
            style != this.style ||
            typeface != this.typeface
        ) {
            this.layoutDirection = layoutDirection
            this.density = density
            resolver = fontFamilyResolver
            this.style = style
            this.typeface = typeface
            cachedValue = compute()
        }
    }
}
