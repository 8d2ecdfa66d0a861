package unnamed

/**
 * Represents the scale applied to elements in a layout as a multiplier in each horizontal and
 * vertical axis.
 *
 * ScaleFactor is an inline class with Float values in each axis encoded into a Long.
 */
// ScaleFactor is backed by Long for efficiency.
// The first 32 bits represent scale value in the horizontal access.
// The second 32 bits represent scale value in the vertical access.
@kotlin.jvm.JvmInline
value class ScaleFactor internal constructor(private val packedValue: Long) {

    /** Retrieve the scale in the horizontal direction specified by this ScaleFactor */
    val scaleX: Float
        get() {
            // Compares packed bits, because NaN never equals itself as a Float.
            if (packedValue == Unspecified.packedValue) {
                throw IllegalStateException("ScaleFactor is unspecified")
            }
            // The upper 32 bits hold scaleX. For example, packed 0x400000003F000000 reads as
            // scaleX 2.0.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    /** Retrieve the scale in the vertical direction specified by this ScaleFactor */
    val scaleY: Float
        get() {
            if (packedValue == Unspecified.packedValue) {
                throw IllegalStateException("ScaleFactor is unspecified")
            }
            // The lower 32 bits hold scaleY. For example, packed 0x400000003F000000 reads as
            // scaleY 0.5.
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    companion object {
        /**
         * Marks a scale factor without a value; reading either axis of it throws.
         */
        val Unspecified = ScaleFactor(Float.NaN, Float.NaN)
    }
}

/**
 * A [ScaleFactor] holding [scaleX] in the upper and [scaleY] in the lower 32 bits.
 */
fun ScaleFactor(scaleX: Float, scaleY: Float): ScaleFactor =
    ScaleFactor((scaleX.toRawBits().toLong() shl 32) or (scaleY.toRawBits().toLong() and 0xFFFFFFFFL))
