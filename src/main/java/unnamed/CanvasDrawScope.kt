/*
 * Implements DrawScope by turning each draw call into one call on the canvas held in drawParams,
 * with a Paint set up for that call. Two Paint objects, one fill-style and one stroke-style, are
 * created on first use and reused by every later call. The paint helpers write only the properties
 * whose current value differs from the one requested, so anything a helper does not set carries
 * over from earlier draws. Density, font scale, layout direction, size and canvas are all read
 * from drawParams when a call runs, so drawParams must be set before drawing.
 */
package unnamed

class CanvasDrawScope : DrawScope {
    /**
     * Null until fillPaint is first read; after that it holds the one fill paint that every
     * fill-style draw reuses.
     */
    private var fillPaintCache: Paint? = null
    private var strokePaintCache: Paint? = null

    /**
     * Mutable holder of the canvas, density, layout direction and size; draw methods read its
     * canvas on every call, so replacing the canvas here sends all later draws to the new one.
     */
    internal val drawParams = DrawParams()

    override val density: Float
        get() = drawParams.density.density

    override val fontScale: Float
        get() = drawParams.density.fontScale

    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection

    /**
     * The size setter writes through to drawParams and the canvas getter reads drawParams each
     * time, so this context always reflects the current drawParams.
     */
    override val drawContext: DrawContext = object : DrawContext {
        override var size: Size
            get() = drawParams.size
            set(value) { drawParams.size = value }

        override val canvas: Canvas
            get() = drawParams.canvas

        override val transform: DrawTransform = DrawTransforms.create(this)
    }

    /**
     * Creates the stroke paint on first access and sets its style to Stroke once; no helper in
     * this class changes style afterwards, so it stays a stroke paint.
     */
    internal val strokePaint: Paint
        get() {
            var paint = strokePaintCache
            if (paint == null) {
                paint = PaintFactory.create()
                paint.style = PaintingStyle.Stroke
                strokePaintCache = paint
            }
            return paint
        }

    internal val fillPaint: Paint
        get() {
            var paint = fillPaintCache
            if (paint == null) {
                paint = PaintFactory.create()
                paint.style = PaintingStyle.Fill
                fillPaintCache = paint
            }
            return paint
        }

    /**
     * The helper's name aside, a Stroke style makes resolveFillPaint return the stroke paint, so
     * the circle is outlined rather than filled.
     */
    override fun drawCircle(color: Color, radius: Float, center: Offset, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        drawParams.canvas.drawCircle(
            center = center, radius = radius,
            paint = fillPaintWithDefaults(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawArc(color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        // Converts topLeft plus size into edge coordinates, e.g. topLeft (10, 20) and size 30x40
        // give left 10, top 20, right 40, bottom 60.
        drawParams.canvas.drawArc(
            topLeft.x, topLeft.y,
            topLeft.x + size.width, topLeft.y + size.height,
            startAngle, sweepAngle, useCenter,
            fillPaintWithDefaults(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawImage(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode, filterQuality: FilterQuality) {
        // A null brush makes the helper reset the paint to black with no shader and the given
        // alpha, so only alpha, colorFilter and blendMode shape how the image is drawn.
        drawParams.canvas.drawImageRect(
            image, srcOffset, srcSize, dstOffset, dstSize,
            brushPaintWithDefaults(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    override fun drawImage(image: ImageBitmap, topLeft: Offset, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        drawParams.canvas.drawImage(
            image, topLeft,
            brushPaintWithDefaults(null, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawLine(brush: Brush, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode) {
        // Lines take no DrawStyle; the join is always Miter and the miter limit always 4, whatever
        // the caller wants.
        drawParams.canvas.drawLine(
            start, end,
            brushStrokePaintWithDefaults(brush, strokeWidth, 4.0f, cap, StrokeJoin.Miter, pathEffect, alpha, colorFilter, blendMode)
        )
    }

    override fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode) {
        // Unlike the brush overload, this path clears any shader left on the stroke paint before
        // drawing with a plain colour.
        drawParams.canvas.drawLine(
            p1 = start, p2 = end,
            paint = strokePaintWithDefaults(color, strokeWidth, 4.0f, cap, StrokeJoin.Miter, pathEffect, alpha, colorFilter, blendMode)
        )
    }

    override fun drawPath(path: Path, color: Color, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        drawParams.canvas.drawPath(
            path,
            fillPaintWithDefaults(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawPath(path: Path, brush: Brush, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        drawParams.canvas.drawPath(
            path,
            brushPaintWithDefaults(brush, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawRect(color: Color, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        drawParams.canvas.drawRect(
            left = topLeft.x, top = topLeft.y,
            right = topLeft.x + size.width, bottom = topLeft.y + size.height,
            paint = fillPaintWithDefaults(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawRect(brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        drawParams.canvas.drawRect(
            topLeft.x, topLeft.y,
            topLeft.x + size.width, topLeft.y + size.height,
            brushPaintWithDefaults(brush, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawRoundRect(color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode) {
        // Corner radius is passed as separate x and y values, so corners can be elliptical.
        drawParams.canvas.drawRoundRect(
            topLeft.x, topLeft.y,
            topLeft.x + size.width, topLeft.y + size.height,
            cornerRadius.x, cornerRadius.y,
            fillPaintWithDefaults(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawRoundRect(brush: Brush, topLeft: Offset, size: Size, cornerRadius: CornerRadius, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        drawParams.canvas.drawRoundRect(
            topLeft.x, topLeft.y,
            topLeft.x + size.width, topLeft.y + size.height,
            cornerRadius.x, cornerRadius.y,
            brushPaintWithDefaults(brush, style, alpha, colorFilter, blendMode)
        )
    }

    /**
     * Multiplies the requested alpha into the colour's own alpha, e.g. colour alpha 0.5 with alpha
     * 0.4 gives 0.2; alpha exactly 1 returns the colour unchanged without a copy.
     */
    private fun applyAlpha(color: Color, alpha: Float): Color {
        return if (alpha == 1.0f) color else color.copy(alpha = alpha * color.alpha)
    }

    private fun fillPaintWithDefaults(
        color: Color,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
    ): Paint {
        // Each property below is compared before it is written, so a value that already matches is
        // not assigned again.
        val paint = resolveFillPaint(style)
        val targetColor = applyAlpha(color, alpha)
        if (paint.color != targetColor) {
            paint.color = targetColor
        }
        // The paint is shared with brush draws, so a shader set by an earlier brush call would
        // stay on it unless removed here.
        if (paint.shader != null) {
            paint.shader = null
        }
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        if (paint.filterQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        return paint
    }

    private fun brushPaintWithDefaults(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
    ): Paint {
        // With a brush, brush.applyTo is given the scope size, the paint and alpha and is left to
        // set the paint's colour or shader.
        val paint = resolveFillPaint(style)
        if (brush != null) {
            brush.applyTo(size, paint, alpha)
        } else {
            // With no brush, used by the image draws, the paint becomes opaque black with no
            // shader and then takes the requested alpha.
            if (paint.shader != null) {
                paint.shader = null
            }
            if (paint.color != Color.Black) {
                paint.color = Color.Black
            }
            if (paint.alpha != alpha) {
                paint.alpha = alpha
            }
        }
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        if (paint.filterQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        return paint
    }

    private fun strokePaintWithDefaults(
        color: Color,
        strokeWidth: Float,
        miter: Float,
        cap: StrokeCap,
        join: StrokeJoin,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
    ): Paint {
        // All stroke attributes come from the arguments, not from a Stroke style, so values from
        // an earlier draw are overwritten here.
        val paint = strokePaint
        val targetColor = applyAlpha(color, alpha)
        if (paint.color != targetColor) {
            paint.color = targetColor
        }
        if (paint.shader != null) {
            paint.shader = null
        }
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        if (paint.strokeWidth != strokeWidth) {
            paint.strokeWidth = strokeWidth
        }
        if (paint.strokeMiterLimit != miter) {
            paint.strokeMiterLimit = miter
        }
        if (paint.strokeCap != cap) {
            paint.strokeCap = cap
        }
        if (paint.strokeJoin != join) {
            paint.strokeJoin = join
        }
        if (paint.pathEffect != pathEffect) {
            paint.pathEffect = pathEffect
        }
        if (paint.filterQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        return paint
    }

    private fun brushStrokePaintWithDefaults(
        brush: Brush?,
        strokeWidth: Float,
        miter: Float,
        cap: StrokeCap,
        join: StrokeJoin,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
    ): Paint {
        // When brush is null only the paint's alpha is updated; its colour and shader keep
        // whatever the stroke paint already holds.
        val paint = strokePaint
        if (brush != null) {
            brush.applyTo(size, paint, alpha)
        } else if (paint.alpha != alpha) {
            paint.alpha = alpha
        }
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        if (paint.strokeWidth != strokeWidth) {
            paint.strokeWidth = strokeWidth
        }
        if (paint.strokeMiterLimit != miter) {
            paint.strokeMiterLimit = miter
        }
        if (paint.strokeCap != cap) {
            paint.strokeCap = cap
        }
        if (paint.strokeJoin != join) {
            paint.strokeJoin = join
        }
        if (paint.pathEffect != pathEffect) {
            paint.pathEffect = pathEffect
        }
        if (paint.filterQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        return paint
    }

    /**
     * Fill selects the shared fill paint; a Stroke selects the shared stroke paint and copies
     * width, cap, miter, join and pathEffect from the style, e.g. Stroke(width = 4f) after a
     * 2-pixel line sets strokeWidth back to 4.
     */
    private fun resolveFillPaint(style: DrawStyle): Paint {
        return when (style) {
            Fill -> {
                fillPaint
            }

            is Stroke -> {
                val paint = strokePaint

                if (paint.strokeWidth != style.width) {
                    paint.strokeWidth = style.width
                }
                if (paint.strokeCap != style.cap) {
                    paint.strokeCap = style.cap
                }
                if (paint.strokeMiterLimit != style.miter) {
                    paint.strokeMiterLimit = style.miter
                }
                if (paint.strokeJoin != style.join) {
                    paint.strokeJoin = style.join
                }
                if (paint.pathEffect != style.pathEffect) {
                    paint.pathEffect = style.pathEffect
                }

                paint
            }
        }
    }

    /**
     * Holds what a draw pass needs; the component functions allow destructuring as (density,
     * layoutDirection, canvas, size), and equality and hash cover exactly those four values.
     */
    internal class DrawParams(
        var density: Density = DensityProvider.defaultDensity,
        var layoutDirection: LayoutDirection = LayoutDirection.Ltr,
        var canvas: Canvas = CanvasImpl(),
        var size: Size = Size.Unspecified
    ) {
        operator fun component1(): Density = density

        operator fun component2(): LayoutDirection = layoutDirection

        operator fun component3(): Canvas = canvas

        operator fun component4(): Size = size

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawParams) return false

            if (density != other.density) return false
            if (layoutDirection != other.layoutDirection) return false
            if (canvas != other.canvas) return false
            if (size != other.size) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the four field hashes with multiplier 31 in declaration order, matching the
            // fields equals compares.
            var result = density.hashCode()
            result = 31 * result + layoutDirection.hashCode()
            result = 31 * result + canvas.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String {
            return "DrawParams(" +
                    "density=$density, " +
                    "layoutDirection=$layoutDirection, " +
                    "canvas=$canvas, " +
                    "size=$size" +
                    ")"
        }
    }
}
