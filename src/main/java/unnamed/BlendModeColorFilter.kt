/*
 * Wraps a platform ColorFilter built from a Compose colour and blend mode, keeping both inputs for
 * value comparison. The public constructor builds the filter with Za.a, while the internal one
 * accepts a filter that has already been built.
 */
package unnamed

import android.graphics.ColorFilter
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

class BlendModeColorFilter internal constructor(
    val color: Color,
    val blendMode: BlendMode,
    filter: ColorFilter,
) : UQ(filter) {
    constructor(color: Color, blendMode: BlendMode) : this(
        color,
        blendMode,
        Za.a(color, blendMode)
    )

    /**
     * Equality and hashCode use only color and blendMode and ignore the wrapped filter object, so
     * two instances made from the same inputs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlendModeColorFilter) return false

        if (color != other.color) return false
        if (blendMode != other.blendMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + blendMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlendModeColorFilter(color=$color, blendMode=$blendMode)"
    }
}
