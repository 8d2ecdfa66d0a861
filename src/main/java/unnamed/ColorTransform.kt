/*
 * Converts a color's three components and alpha from one color space to another. The general path
 * reads X, Y and Z from transformSource and may scale them per channel. transformDestination then
 * builds the result as a Color of destination. RgbTransform replaces this path with one
 * precomputed 3x3 matrix between two Rgb spaces, placed between the source's eotfFunc and the
 * destination's oetfFunc. The companion holds prebuilt transforms, an identity factory and the
 * per-channel scale computation that the secondary constructor stores in transform.
 */
package unnamed

open class ColorTransform(
    private val source: ColorSpace,
    val destination: ColorSpace,
    private val transformSource: ColorSpace,
    private val transformDestination: ColorSpace,
    private val renderIntent: PhaseConstants,
    private val transform: FloatArray?
) {
    /**
     * Each Rgb side is replaced by its adapt(Illuminants.D50) result for the conversion itself,
     * while source and destination keep the spaces as given; the produced Color is still tagged
     * with destination.
     */
    constructor(source: ColorSpace, destination: ColorSpace, renderIntent: PhaseConstants) : this(
        source,
        destination,
        if (source.model == ColorModel.Rgb) source.adapt(Illuminants.D50) else source,
        if (destination.model == ColorModel.Rgb) destination.adapt(Illuminants.D50) else destination,
        renderIntent,
        computeMatrix(source, destination, renderIntent)
    )

    open fun transformToColor(v1: Float, v2: Float, v3: Float, alpha: Float): Color {
        val sourceXyz = transformSource.toXy(v1, v2, v3)
        // toXy packs two floats into one Long: the high 32 bits hold X's float bits and the low 32
        // bits hold Y's, so each half is unpacked with intBitsToFloat.
        var sourceX = java.lang.Float.intBitsToFloat((sourceXyz shr 32).toInt())
        var sourceY = java.lang.Float.intBitsToFloat(sourceXyz.toInt())
        var sourceZ = transformSource.toZ(v1, v2, v3)
        val scale: FloatArray? = transform
        // A null transform means no per-channel scaling; otherwise indices 0, 1 and 2 scale X, Y
        // and Z respectively.
        if (scale != null) {
            sourceX *= scale[0]
            sourceY *= scale[1]
            sourceZ *= scale[2]
        }
        return transformDestination.xyzaToColor(sourceX, sourceY, sourceZ, alpha, destination)
    }

    class RgbTransform(private val source: Rgb, private val dest: Rgb, renderIntent: PhaseConstants) :
        ColorTransform(source, dest, source, dest, renderIntent, null) {
        /**
         * Assigned once in init from buildMatrix, so it reflects source, dest and renderIntent as
         * they were at construction.
         */
        private val adaptationMatrix: FloatArray

        /**
         * Each channel goes through the source eotfFunc, then one row of adaptationMatrix, then
         * the destination oetfFunc; alpha passes through unchanged.
         */
        override fun transformToColor(v0: Float, v1: Float, v2: Float, alpha: Float): Color {
            val sv0 = this.source.eotfFunc.invoke(v0.toDouble()).toFloat()
            val sv1 = this.source.eotfFunc.invoke(v1.toDouble()).toFloat()
            val sv2 = this.source.eotfFunc.invoke(v2.toDouble()).toFloat()
            val dv0 = mul3x3Float3_0(this.adaptationMatrix, sv0, sv1, sv2)
            val dv1 = mul3x3Float3_1(this.adaptationMatrix, sv0, sv1, sv2)
            val dv2 = mul3x3Float3_2(this.adaptationMatrix, sv0, sv1, sv2)
            return Color(
                this.dest.oetfFunc.invoke(dv0.toDouble()).toFloat(),
                this.dest.oetfFunc.invoke(dv1.toDouble()).toFloat(),
                this.dest.oetfFunc.invoke(dv2.toDouble()).toFloat(),
                alpha, this.dest
            )
        }

        /**
         * Equal white points need no adaptation, so the result is dest.inverseTransform times
         * source.transform. Otherwise each side whose white point isn't D50 is first mapped to D50
         * with a Bradford chromatic adaptation, and the destination's adapted matrix is inverted
         * afterwards.
         */
        fun buildMatrix(source: Rgb, dest: Rgb, renderIntent: PhaseConstants): FloatArray {
            if (compare(source.whitePoint, dest.whitePoint)) {
                return mul3x3(dest.inverseTransform, source.transform)
            }
            var srcTransform: FloatArray = source.transform
            var dstTransform: FloatArray = dest.inverseTransform
            val srcWP: FloatArray = source.whitePoint.toXyz()
            val dstWP: FloatArray = dest.whitePoint.toXyz()
            if (!compare(source.whitePoint, Illuminants.D50)) {
                // d50Xyz is passed through copyOf, so the call receives its own array rather than
                // the shared one.
                srcTransform = mul3x3(
                    chromaticAdaptation(Adaptation.Bradford.transform, srcWP, Illuminants.d50Xyz.copyOf()),
                    source.transform
                )
            }
            if (!compare(dest.whitePoint, Illuminants.D50)) {
                dstTransform = inverse3x3(
                    mul3x3(
                        chromaticAdaptation(Adaptation.Bradford.transform, dstWP, Illuminants.d50Xyz.copyOf()),
                        dest.transform
                    )
                )
            }
            // The rightmost matrix applies first. With samePhase, XYZ is also scaled per channel
            // by source over destination white point before dstTransform; for example, a source X
            // of 0.9 over a destination X of 1.0 scales X by 0.9.
            return mul3x3(
                dstTransform,
                if (renderIntent == PhaseConstants.samePhase) mul3x3Diag(
                    floatArrayOf(srcWP[0] / dstWP[0], srcWP[1] / dstWP[1], srcWP[2] / dstWP[2]),
                    srcTransform
                ) else srcTransform
            )
        }

        init {
            adaptationMatrix = buildMatrix(source, dest, renderIntent)
        }
    }

    companion object {

        /**
         * Passes components straight through as an Srgb color.
         */
        val identityAdaptation: ColorTransform = identity(ColorSpaces.Srgb)

        /**
         * perceptualPhase isn't samePhase, so computeMatrix gives null and no per-channel scaling
         * is applied.
         */
        val d65ToD50Adaptation = ColorTransform(
            ColorSpaces.Srgb,
            ColorSpaces.Oklab,
            PhaseConstants.perceptualPhase
        )

        val d50ToD65Adaptation = ColorTransform(ColorSpaces.Oklab, ColorSpaces.Srgb, PhaseConstants.perceptualPhase)

        /**
         * The override skips the XYZ path entirely; relativePhase also makes the base
         * constructor's computeMatrix return null.
         */
        fun identity(colorSpace: ColorSpace): ColorTransform {
            return object : ColorTransform(colorSpace, colorSpace, PhaseConstants.relativePhase) {
                override fun transformToColor(v0: Float, v1: Float, v2: Float, alpha: Float): Color {
                    return Color(v0, v1, v2, alpha, destination)
                }
            }
        }

        // Per-channel white point scaling, only when exactly one side is an Rgb color space.
        private fun computeMatrix(source: ColorSpace, target: ColorSpace, renderIntent: PhaseConstants): FloatArray? {
            // Any intent other than samePhase returns null before the models are checked.
            if (renderIntent != PhaseConstants.samePhase) {
                return null
            }
            val sourceIsMetadata = source.model == ColorModel.Rgb
            val targetIsMetadata = target.model == ColorModel.Rgb
            if (sourceIsMetadata && targetIsMetadata) {
                return null
            }
            if (!sourceIsMetadata && !targetIsMetadata) {
                return null
            }
            // The non-Rgb side stands in as D50. An Rgb white point of D50 therefore gives factors
            // of 1, 1, 1.
            val metadata = (if (sourceIsMetadata) source else target) as Rgb
            // The Rgb side contributes its own white point and the other side d50Xyz. With an Rgb
            // white X of 0.9 against a D50 X of 1.0, an Rgb source scales X by 0.9 and an Rgb
            // target scales it by about 1.11.
            val srcWP = if (sourceIsMetadata) metadata.whitePoint
                .toXyz() else Illuminants.d50Xyz
            val dstWP = if (targetIsMetadata) metadata.whitePoint
                .toXyz() else Illuminants.d50Xyz
            return floatArrayOf(srcWP[0] / dstWP[0], srcWP[1] / dstWP[1], srcWP[2] / dstWP[2])
        }
    }
}
