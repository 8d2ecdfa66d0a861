/*
 * Groups the font family, weight, style, synthesis and loader key used to request a typeface.
 */
package unnamed

internal data class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: FontStyleHelper,
    val fontSynthesis: FontSynthesisHelper,
    val resourceLoaderCacheKey: Any?
)
