/*
 * Decodes an SVG image source into a bitmap drawable. It parses the document and takes its
 * intrinsic size from the viewBox or from the width and height. It fits that size into the
 * requested dimensions and renders at the resulting pixel size. The nested factory returns a
 * decoder only for sources it recognises as SVG, and two factories with the same flag are equal.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

class SvgDecoder(
    private val source: ImageSource,
    private val options: DecodeOptions,
    val useViewBounds: Boolean
) : ImageDecoder {

    override suspend fun decode(): DecodeResult? = Coroutines.runInterruptible {
        val svg = source.bufferedSource().use { SvgDocument.parse(it.inputStream()) }

        val viewBox = svg.viewBox()
        var srcWidth: Float
        var srcHeight: Float
        // useViewBounds prefers the viewBox size. The width and height used otherwise may be
        // non-positive, which the sizing below handles.
        if (useViewBounds && viewBox != null) {
            srcWidth = viewBox.width()
            srcHeight = viewBox.height()
        } else {
            srcWidth = svg.width()
            srcHeight = svg.height()
        }

        val size = options.size()
        val (boundsWidth, boundsHeight) = computeSize(srcWidth, srcHeight, size)
        val outWidth: Int
        val outHeight: Int
        // With a positive source size, one scale keeps the aspect ratio, so 100x50 scaled by 2
        // gives 200x100. Otherwise the bounds are rounded directly.
        if (srcWidth > 0 && srcHeight > 0) {
            val scale = ImageUtils.computeScale(srcWidth, srcHeight, boundsWidth, boundsHeight, size)
            outWidth = (scale * srcWidth).toInt()
            outHeight = (scale * srcHeight).toInt()
        } else {
            outWidth = MathUtils.round(boundsWidth)
            outHeight = MathUtils.round(boundsHeight)
        }

        // Without a viewBox the drawing would not stretch to the 100% width and height set next,
        // so a viewBox matching the source size is added first.
        if (viewBox == null && srcWidth > 0 && srcHeight > 0) {
            svg.setViewBox(0f, 0f, srcWidth, srcHeight)
        }
        svg.setWidth("100%")
        svg.setHeight("100%")

        val bitmap = Bitmap.createBitmap(outWidth, outHeight, ConfigUtils.toBitmapConfig(options.config()))
        val resolver = UriUtils.toStringOrNull(options.uri())?.let { SvgRenderConfig().setCss(it) }
        svg.render(Canvas(bitmap), resolver)
        val drawable = BitmapDrawable(options.context().resources, bitmap)
        DecodeResult(drawable = drawable, isSampled = true)
    }

    private fun computeSize(srcWidth: Float, srcHeight: Float, size: Size): Pair<Float, Float> {
        // Explicit requested dimensions take priority. Otherwise each side uses the source size,
        // or 512 when that side is not positive, so a 0x300 source gives 512x300.
        if (!options.dimensions().isEmptySize) {
            val targetWidth = ConfigUtils.resolve(options.dimensions().width, size)
            val targetHeight = ConfigUtils.resolve(options.dimensions().height, size)
            return targetWidth to targetHeight
        }

        val width = if (srcWidth > 0) srcWidth else DEFAULT_BOUNDS
        val height = if (srcHeight > 0) srcHeight else DEFAULT_BOUNDS
        return width to height
    }

    class SvgFactory(
            val useViewBounds: Boolean = true
    ) : ImageDecoder.DecoderFactory {

        override fun create(result: FetchedImage, options: DecodeOptions, imageLoader: ImageLoader): ImageDecoder? {
            if (!supports(result)) return null
            return SvgDecoder(result.source, options, useViewBounds)
        }

        fun supports(result: FetchedImage): Boolean {
            // A declared SVG mime type is enough; otherwise the buffered bytes are checked.
            return result.mimeType == "image/svg+xml" ||
                    ImageUtils.svgMimeTypes.isSvg(result.source.bufferedSource())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is SvgFactory &&
                    useViewBounds == other.useViewBounds
        }

        override fun hashCode(): Int = useViewBounds.hashCode()
    }

    companion object {
        private const val DEFAULT_BOUNDS = 512f
    }
}
