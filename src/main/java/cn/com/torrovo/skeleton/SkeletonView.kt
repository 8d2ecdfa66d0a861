/*
 * Draws a placeholder skeleton as a column of rounded rectangles with a moving gradient across
 * them. A comma-separated style string becomes a list of codes, and onDraw walks that list. Each
 * code draws one block ("C" codes) or a small arrangement of blocks ("G" codes). All the draw
 * methods share one cursor, currentPoint: each block starts at the cursor and moves it below
 * itself, so the order of codes sets the vertical layout. A Handler task moves the gradient's
 * translation about once per frame and calls invalidate. Layout, attach and window-visibility
 * callbacks start and stop that task, and hideSkeleton stops it for good.
 */
package cn.com.torrovo.skeleton

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import unnamed.BlockSizes
import unnamed.ScreenDimens
import unnamed.SkeletonDefaults
import java.util.Locale
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Delay between shimmer updates: 90% of one frame. For example, if refreshRate returns 60,
     * then 1000 / 60 * 0.9 = 15.0, giving 15 ms. It is computed once, on first use.
     */
    private val refreshIntervalInMillis: Long by lazy {
        (1000f / ScreenDimens.refreshRate(context) * 0.9f).toLong()
    }
    /**
     * Created on the first startRefreshing call. The no-argument Handler runs tasks on the looper
     * of the thread that created it.
     */
    private var handler: Handler? = null
    /**
     * Runs updateShimmer and then reposts itself, so once posted it repeats until removeCallbacks
     * is called.
     */
    private var refreshTask: Runnable? = null
    /**
     * Codes parsed from skeletonStyle in init. onDraw trims each one and ignores any it does not
     * recognise.
     */
    var styleArray = mutableListOf<String>()
    var skeletonStyle: String = ""
    var shimmerAngle: Int = 45
    var horizontalSpace = 0
    var verticalCellSpace = 0
    var verticalGroupSpace = 0
    var verticalDifValueBetweenCG = 0
    /**
     * Drawing cursor as (x, y) in view pixels. onDraw resets it to the padding corner, and every
     * draw method reads it and moves it.
     */
    var currentPoint: Pair<Float, Float> = Pair(0f, 0f)
    /**
     * Width of one third of the content area after one horizontalSpace is taken out. Being lazy,
     * it is fixed at the view width of its first read. With a 1000 px width, 20 px padding on each
     * side and a 30 px space, it is (1000 - 20 - 20 - 30) / 3 = 310.
     */
    val oneThirds by lazy {
        (width - paddingRight - paddingLeft - horizontalSpace) / 3f
    }
    /**
     * With oneThirds and one horizontalSpace, this fills the content width: 620 + 30 + 310 = 960
     * in the example above.
     */
    val twoThirds by lazy {
        (width - paddingRight - paddingLeft - horizontalSpace) * 2 / 3f
    }
    /**
     * Corner radius used for every rounded rectangle.
     */
    var radius = 0f
    /**
     * The gradient's edge colour. mShimmerColor is its middle band.
     */
    var mSolidColor = 0
    var mShimmerColor = 0
    /**
     * Set only by hideSkeleton and never cleared in this class, so hiding is permanent. It turns
     * the refresh and show methods into no-ops.
     */
    private var hidden = false
    /**
     * Becomes true after the first onLayout. onAttachedToWindow checks it before starting the
     * refresh.
     */
    private var laidOut = false
    private val shaderMatrix = Matrix()
    /**
     * Built on first use of paint, from the angle, colours and width at that moment. Later changes
     * to these fields do not rebuild it.
     */
    private val smGradient: LinearGradient by lazy {
        val radians = Math.toRadians(shimmerAngle.toDouble()).toFloat()
        // The gradient runs from the origin to (width·sinθ, width·cosθ). At 45° both ends are
        // about 0.707·width. A null positions array spreads the three colours evenly. CLAMP paints
        // the edge colour beyond both ends.
        LinearGradient(
            0f,
            0f,
            width * sin(radians),
            width * cos(radians),
            intArrayOf(mSolidColor, mShimmerColor, mSolidColor),
            null,
            Shader.TileMode.CLAMP
        )
    }
    /**
     * One shared paint for all blocks. Its shader's local matrix is what updateShimmer translates.
     */
    private val paint by lazy {
        Paint().apply {
            shader = smGradient
            shader.setLocalMatrix(shaderMatrix)
            isAntiAlias = true
        }
    }

    init {
        // Without attributes, every field keeps its initializer value and SkeletonDefaults is not
        // read.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SkeletonView, 0, 0)
            skeletonStyle = typedArray.getString(R.styleable.SkeletonView_skeletonStyle).orEmpty()
            if (skeletonStyle.isEmpty()) {
                skeletonStyle = SkeletonDefaults.style()
            }
            // A zero from the attribute, whether unset or set explicitly, falls back to the
            // default. The spacing values, radius and angle below follow the same rule.
            horizontalSpace =
                typedArray.getDimensionPixelSize(R.styleable.SkeletonView_horizontalSpace, 0)
            if (horizontalSpace == 0) {
                horizontalSpace = ScreenDimens.dp(SkeletonDefaults.horizontalSpace()).toInt()
            }
            verticalCellSpace =
                typedArray.getDimensionPixelSize(R.styleable.SkeletonView_verticalCellSpace, 0)
            if (verticalCellSpace == 0) {
                verticalCellSpace = ScreenDimens.dp(SkeletonDefaults.cellSpace()).toInt()
            }
            verticalGroupSpace =
                typedArray.getDimensionPixelSize(R.styleable.SkeletonView_verticalGroupSpace, 0)
            if (verticalGroupSpace == 0) {
                verticalGroupSpace = ScreenDimens.dp(SkeletonDefaults.groupSpace()).toInt()
            }
            // Extra space that a group adds on top of the cell gap left by the previous block. For
            // example, with cellSpace 8 and groupSpace 16 it is 8, so the group starts 16 px below
            // the previous block. It is computed only here, so later assignments to either spacing
            // value do not update it.
            verticalDifValueBetweenCG = verticalGroupSpace - verticalCellSpace

            radius = typedArray.getDimensionPixelSize(R.styleable.SkeletonView_radius, 0).toFloat()
            if (radius == 0f) {
                radius = ScreenDimens.dp(SkeletonDefaults.radius())
            }
            shimmerAngle = typedArray.getInt(R.styleable.SkeletonView_shimmerAngle, 0)
            if (shimmerAngle == 0) {
                shimmerAngle = SkeletonDefaults.shimmerAngle()
            }
            // -1 marks an unset colour. Since -1 is also opaque white as ARGB, an explicit white
            // also falls back to the default.
            mSolidColor = typedArray.getColor(R.styleable.SkeletonView_solidColor, -1)
            if (mSolidColor == -1) {
                mSolidColor = SkeletonDefaults.solidColor()
            }
            mShimmerColor = typedArray.getColor(R.styleable.SkeletonView_shimmerColor, -1)
            if (mShimmerColor == -1) {
                mShimmerColor = SkeletonDefaults.shimmerColor()
            }

            typedArray.recycle()
        }

        // Splits on commas only. Whitespace and case are handled per entry in onDraw.
        styleArray = skeletonStyle.split(",").toMutableList()
    }

    override fun onDraw(canvas: Canvas) {
        // The cursor restarts at the padding corner on every draw, so each frame lays out the same
        // way.
        currentPoint = Pair(paddingLeft.toFloat(), paddingTop.toFloat())

        styleArray.forEach {
            // Locale.ROOT keeps uppercasing independent of the device language. Unknown codes, and
            // codes placed after the cursor passes the bottom, draw nothing.
            when (it.trim().uppercase(Locale.ROOT)) {
                "C01" -> drawFullWidthBlockC01(canvas)
                "C02" -> drawFullWidthLine(canvas)
                "C03" -> drawTwoThirdsBlock(canvas)
                "C04" -> drawOneThirdBlock(canvas)
                "C05" -> drawFullWidthShortLine(canvas)
                "C06" -> drawFullWidthMediumLine(canvas)
                "C07" -> drawLeftInsetBlock(canvas)
                "C08" -> drawSmallInsetBlock(canvas)
                "C09" -> drawFullWidthMediumLineB(canvas)
                "C10" -> drawFullWidthWideLine(canvas)
                "C11" -> drawLeftIndentBlock(canvas)
                "C12" -> drawLeadingBlock(canvas)
                "C13" -> drawBlockWithWidth(canvas)
                "C14" -> drawNarrowBlock(canvas)
                "C15" -> drawFullWidthBlock(canvas)
                "C16" -> drawMediumBlock(canvas)
                "C17" -> drawHalfWidthBlock(canvas)
                "C18" -> drawSquareBlock(canvas)
                "C19" -> drawRightAlignedBlock(canvas)
                "G01" -> drawTwoThirdsRowGroup(canvas)
                "G02" -> drawThreeRowGroup(canvas)
                "G03" -> drawFourRowGroup(canvas)
                "G04" -> drawRightBlockGroup(canvas)
                "G05" -> drawStaggeredGroup(canvas)
                "G06" -> drawDoubleStaggeredGroup(canvas)
                "G07" -> drawCenteredBlockGroup(canvas)
                "G08" -> drawAvatarTextGroup(canvas)
                "G09" -> drawTextWithIconGroup(canvas)
                "G10" -> drawAvatarTextGroupB(canvas)
                "G11" -> drawFullWidthMediumGroup(canvas)
                "G12" -> drawTwoLineGroup(canvas)
                "G13" -> drawCenteredAvatarGroup(canvas)
                "G14" -> drawCenteredTextGroup(canvas)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, so showAndStart, and through it startRefreshing, is called
        // again on each relayout.
        laidOut = true
        // 布局完成后显示骨架并启动刷新
        showAndStart()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Refreshing runs only while the window is visible and the skeleton has not been hidden.
        // Any other visibility stops it.
        if (visibility == VISIBLE && !hidden) {
            startRefreshing()
        } else {
            stopRefreshing()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before the first layout, starting is left to onLayout.
        if (laidOut) {
            startRefreshing()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // stopRefreshing already returns early when hidden, and hideSkeleton has already removed
        // the task in that case.
        if (!hidden) {
            stopRefreshing()
        }
    }

    /**
     * Unlike most cells, this leaves x at the block's left edge. drawTwoThirdsRowGroup relies on
     * that to place the one-third block beside it.
     */
    fun drawTwoThirdsBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        // The right edge is measured from paddingLeft, not from the cursor, so a cursor shifted
        // right makes this block narrower.
        val left = currentPoint.first
        val right = paddingLeft + twoThirds
        val height = BlockSizes.shortGap()
        val top = currentPoint.second
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        // Moves the cursor to below the block plus one cell gap, keeping x.
        currentPoint =
            currentPoint.copy(first = left, second = bottom + verticalCellSpace)
    }

    /**
     * Width is oneThirds measured from the cursor. x then goes back to paddingLeft, ending a row.
     */
    fun drawOneThirdBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.shortGap()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = left + oneThirds
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Runs from the cursor to the right padding edge. Here the local height shadows View.height.
     */
    fun drawFullWidthShortLine(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.shortLineHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = width - paddingRight.toFloat()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Same shape as drawFullWidthShortLine, but its height is BlockSizes.lineHeight().
     */
    fun drawFullWidthMediumLine(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.lineHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = width - paddingRight.toFloat()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Right edge is fixed at paddingLeft + leadingWidth, whatever the cursor x is.
     */
    fun drawLeftInsetBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.lineHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = paddingLeft + BlockSizes.leadingWidth()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Its right edge is fixed at paddingLeft + insetWidth. The staggered groups draw a line beside
     * it afterwards.
     */
    fun drawSmallInsetBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.mediumHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = paddingLeft + BlockSizes.insetWidth()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Same geometry as drawFullWidthMediumLine. The groups use it after moving the cursor right,
     * which narrows it to a right-hand column.
     */
    fun drawFullWidthMediumLineB(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.lineHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = width - paddingRight.toFloat()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Full-width row whose height comes from BlockSizes.wideLineHeight().
     */
    fun drawFullWidthWideLine(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.wideLineHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = width - paddingRight.toFloat()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Right edge is fixed at paddingLeft + avatarSize, and the height is lineHeight.
     */
    fun drawLeftIndentBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.lineHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = paddingLeft + BlockSizes.avatarSize()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Block avatarSize wide and iconSize tall, starting at the cursor. The avatar groups move the
     * cursor back up by iconSize after it to place text beside it.
     */
    fun drawLeadingBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.iconSize()
        val top = currentPoint.second
        val bottom = top + height
        val left = currentPoint.first
        val right = left + BlockSizes.avatarSize()
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Callers pass a width to fit a column. Without one, the default comes from
     * ScreenDimens.dp(252). Height comes from tallHeight.
     */
    fun drawBlockWithWidth(
        canvas: Canvas,
        drawBlockWidth: Float = ScreenDimens.dp(252).toFloat()
    ) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.tallHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = left + drawBlockWidth
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Block narrowWidth wide, measured from the cursor.
     */
    fun drawNarrowBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.blockHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = left + BlockSizes.narrowWidth()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Like drawFullWidthBlock but with fullWidthHeight, and it keeps x at left instead of
     * resetting it.
     */
    fun drawFullWidthBlockC01(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.fullWidthHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = width - paddingRight.toFloat()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = left,
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Full-width row whose height comes from BlockSizes.narrowHeight().
     */
    fun drawFullWidthBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.narrowHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = width - paddingRight.toFloat()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Block mediumWidth wide from the cursor, lineHeight tall.
     */
    fun drawMediumBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.lineHeight()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = left + BlockSizes.mediumWidth()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Height comes from BlockSizes.halfWidth(). The width is half of the content width minus one
     * horizontalSpace, so two of these with a horizontalSpace between them fill the row.
     */
    fun drawHalfWidthBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.halfWidth()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = left + (width - paddingRight - paddingLeft - horizontalSpace) / 2f
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Square of squareSize on each side.
     */
    fun drawSquareBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val size = BlockSizes.squareSize()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = left + BlockSizes.squareSize()
        val bottom = top + size
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * When started at paddingLeft, it ends squareSize + horizontalSpace short of the right
     * padding. drawCenteredTextGroup starts it that far in, so it reaches the right edge.
     */
    fun drawRightAlignedBlock(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val size = BlockSizes.squareSize()
        val top = currentPoint.second
        val left = currentPoint.first
        val right =
            left + width - paddingRight - paddingLeft - BlockSizes.squareSize() - horizontalSpace
        val bottom = top + size
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = paddingLeft.toFloat(),
            second = bottom + verticalCellSpace,
        )
    }

    /**
     * Two-thirds and one-third blocks side by side. The two widths plus horizontalSpace add up to
     * the full content width.
     */
    fun drawTwoThirdsRowGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawTwoThirdsBlock(canvas)
        // Moves right past the first block and the gap, and back up by the first block's height
        // plus cell gap, so the second block shares its top.
        currentPoint = currentPoint.copy(
            first = currentPoint.first + twoThirds + horizontalSpace,
            second = currentPoint.second - BlockSizes.shortGap() - verticalCellSpace,
        )
        drawOneThirdBlock(canvas)
    }

    /**
     * A full-width line, then the two-thirds/one-third row from drawTwoThirdsRowGroup.
     */
    fun drawThreeRowGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawFullWidthLine(canvas)
        // Replaces the cell gap after the line with lineGap. drawFullWidthLine kept x, so the row
        // starts from the same left edge.
        currentPoint =
            currentPoint.copy(second = currentPoint.second - verticalCellSpace + BlockSizes.lineGap())
        drawTwoThirdsBlock(canvas)
        currentPoint = currentPoint.copy(
            first = currentPoint.first + twoThirds + horizontalSpace,
            second = currentPoint.second - BlockSizes.shortGap() - verticalCellSpace,
        )
        drawOneThirdBlock(canvas)
    }

    /**
     * Three stacked rows. Each gap is groupGap instead of verticalCellSpace.
     */
    fun drawFourRowGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawFullWidthShortLine(canvas)
        currentPoint =
            currentPoint.copy(second = currentPoint.second - verticalCellSpace + BlockSizes.groupGap())
        drawFullWidthMediumLine(canvas)
        currentPoint =
            currentPoint.copy(second = currentPoint.second - verticalCellSpace + BlockSizes.groupGap())
        drawLeftInsetBlock(canvas)
    }

    /**
     * An inset block on the left and a line on the right, with their bottoms aligned.
     */
    fun drawRightBlockGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawSmallInsetBlock(canvas)
        // x moves to the right padding minus rightBlockWidth. y moves up from the inset block's
        // bottom by lineHeight, so the lineHeight-tall line ends exactly at that bottom.
        currentPoint = currentPoint.copy(
            first = currentPoint.first + (width - paddingRight - paddingLeft - BlockSizes.rightBlockWidth()),
            second = currentPoint.second - verticalCellSpace - BlockSizes.lineHeight(),
        )
        drawFullWidthMediumLineB(canvas)
    }

    /**
     * A full-width line, then the inset-block-plus-right-line pair from drawRightBlockGroup.
     */
    fun drawStaggeredGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawFullWidthMediumLine(canvas)
        // Adds titleGap on top of the cell gap already applied, rather than replacing it.
        moveCursorY(BlockSizes.titleGap())
        drawSmallInsetBlock(canvas)
        currentPoint = currentPoint.copy(
            first = currentPoint.first + (width - paddingRight - paddingLeft - BlockSizes.rightBlockWidth()),
            second = currentPoint.second - verticalCellSpace - BlockSizes.lineHeight(),
        )
        drawFullWidthMediumLineB(canvas)
    }

    /**
     * Two full-width lines and an inset/right-line pair. Here the cell gap is replaced by tallGap
     * and then by titleGap.
     */
    fun drawDoubleStaggeredGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawFullWidthMediumLine(canvas)
        moveCursorY(BlockSizes.tallGap() - verticalCellSpace)
        drawFullWidthMediumLine(canvas)
        moveCursorY(BlockSizes.titleGap() - verticalCellSpace)
        drawSmallInsetBlock(canvas)
        currentPoint = currentPoint.copy(
            first = currentPoint.first + (width - paddingRight - paddingLeft - BlockSizes.rightBlockWidth()),
            second = currentPoint.second - verticalCellSpace - BlockSizes.lineHeight(),
        )
        drawFullWidthMediumLineB(canvas)
    }

    /**
     * A fixed-width tall block over a narrow block, separated by groupGap.
     */
    fun drawCenteredBlockGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawBlockWithWidth(canvas)
        moveCursorY(BlockSizes.groupGap() - verticalCellSpace)
        drawNarrowBlock(canvas)
    }

    /**
     * Avatar block on the left, with a tall block and a narrow block stacked to its right.
     */
    fun drawAvatarTextGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawLeadingBlock(canvas)
        // The avatar block reset x to paddingLeft, so this shifts the text column past the avatar
        // and one horizontalSpace.
        moveCursorX(BlockSizes.avatarSize() + horizontalSpace)
        // Returns to the avatar's top, then drops by 3.5 dp.
        moveCursorY(-BlockSizes.iconSize() - verticalCellSpace + ScreenDimens.dp(3.5f))
        // Width is the content width minus avatarSize and lineGap.
        drawBlockWithWidth(
            canvas,
            width - paddingRight - paddingLeft - BlockSizes.avatarSize() - BlockSizes.lineGap()
        )
        // drawBlockWithWidth reset x, so the shift is applied again for the narrow block.
        moveCursorX(BlockSizes.avatarSize() + horizontalSpace)
        moveCursorY(BlockSizes.groupGap() - verticalCellSpace)
        drawNarrowBlock(canvas)
        // Adds the same 3.5 dp after the text column before the next code.
        moveCursorY(ScreenDimens.dp(3.5f))
    }

    /**
     * A text column on the left and a leading block at the right padding edge, both starting at
     * the group's top.
     */
    fun drawTextWithIconGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        // Saved so the right-hand block can start at the group's top after the text column has
        // moved the cursor down.
        val startY = currentPoint.second
        moveCursorY(ScreenDimens.dp(3.5f))
        // Leaves room for avatarSize plus horizontalSpace. The leading block then ends at
        // paddingLeft + blockWidth + horizontalSpace + avatarSize, which is the right padding
        // edge.
        val blockWidth =
            width - paddingRight - paddingLeft - BlockSizes.avatarSize() - horizontalSpace
        drawBlockWithWidth(canvas, blockWidth)
        moveCursorY(BlockSizes.groupGap() - verticalCellSpace)
        drawNarrowBlock(canvas)
        // After the leading block, y is startY + iconSize + cell gap, so the next code starts
        // below the icon, whatever the text column's height.
        currentPoint = currentPoint.copy(
            first = currentPoint.first + blockWidth + horizontalSpace,
            second = startY,
        )
        drawLeadingBlock(canvas)
    }

    /**
     * Same as drawAvatarTextGroup, but with a short avatarSize-wide line above the avatar row.
     */
    fun drawAvatarTextGroupB(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawLeftIndentBlock(canvas)
        moveCursorY(BlockSizes.groupGap() - verticalCellSpace)
        drawLeadingBlock(canvas)
        moveCursorX(BlockSizes.avatarSize() + horizontalSpace)
        moveCursorY(-BlockSizes.iconSize() - verticalCellSpace + ScreenDimens.dp(3.5f))
        drawBlockWithWidth(
            canvas,
            width - paddingRight - paddingLeft - BlockSizes.avatarSize() - BlockSizes.lineGap()
        )
        moveCursorX(BlockSizes.avatarSize() + horizontalSpace)
        moveCursorY(BlockSizes.groupGap() - verticalCellSpace)
        drawNarrowBlock(canvas)
        moveCursorY(ScreenDimens.dp(3.5f))
    }

    /**
     * Three rows (full width, short line, medium block) separated by groupGap.
     */
    fun drawTwoLineGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawFullWidthBlock(canvas)
        moveCursorY(BlockSizes.groupGap() - verticalCellSpace)
        drawFullWidthShortLine(canvas)
        moveCursorY(BlockSizes.groupGap() - verticalCellSpace)
        drawMediumBlock(canvas)
    }

    /**
     * A full-width row over a medium block, separated by groupGap.
     */
    fun drawFullWidthMediumGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawFullWidthBlock(canvas)
        moveCursorY(BlockSizes.groupGap() - verticalCellSpace)
        drawMediumBlock(canvas)
    }

    /**
     * Two half-width blocks side by side, separated by horizontalSpace.
     */
    fun drawCenteredAvatarGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawHalfWidthBlock(canvas)
        val availableWidth = width - paddingRight - paddingLeft
        // Moves back to the first block's top. The x shift below is horizontalSpace plus one half
        // width.
        moveCursorY(-BlockSizes.halfWidth() - verticalCellSpace)
        moveCursorX(horizontalSpace + (availableWidth - horizontalSpace) / 2f)
        drawHalfWidthBlock(canvas)
    }

    /**
     * A square, with a block to its right reaching the right padding edge.
     */
    fun drawCenteredTextGroup(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        moveByGroupGap(verticalDifValueBetweenCG)
        drawSquareBlock(canvas)
        // The square reset x to paddingLeft. This moves x past the square and gap, and y back to
        // the square's top.
        moveCursorX(BlockSizes.squareSize() + horizontalSpace)
        moveCursorY(-BlockSizes.squareSize() - verticalCellSpace)
        drawRightAlignedBlock(canvas)
    }

    /**
     * Removes the pending shimmer task and sets GONE before marking hidden, because stopRefreshing
     * and startRefreshing return early once hidden is true.
     */
    fun hideSkeleton() {
        if (hidden) return
        refreshTask?.let { handler?.removeCallbacks(it) }
        visibility = View.GONE
        hidden = true
    }

    /**
     * Removes only the pending post. The handler and task are kept for a later startRefreshing.
     */
    fun stopRefreshing() {
        if (hidden) return
        refreshTask?.let { handler?.removeCallbacks(it) }
    }

    /**
     * The first call only creates the handler and task and posts nothing. A later call, such as
     * the next layout or attach, posts the task, and from then on it reposts itself.
     */
    fun startRefreshing() {
        if (hidden) return
        if (handler == null) {
            handler = Handler()
            refreshTask = object : Runnable {
                override fun run() {
                    updateShimmer()
                    // Each run schedules the next, so the loop continues until removeCallbacks.
                    handler?.postDelayed(this, refreshIntervalInMillis)
                }
            }
        } else {
            refreshTask?.let { handler?.post(it) }
        }
    }

    /**
     * setWillNotDraw(false) runs even when hidden. A ViewGroup skips onDraw unless this flag is
     * cleared.
     */
    fun showAndStart() {
        setWillNotDraw(false)
        if (hidden) return
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        startRefreshing()
    }

    /**
     * Moves the gradient horizontally and redraws. The position comes from the wall clock, not
     * from a counter, so missed runs do not slow the sweep.
     */
    fun updateShimmer() {
        shaderMatrix.setTranslate(getShimmer(), 0f)
        paint.shader.setLocalMatrix(shaderMatrix)
        invalidate()
    }

    /**
     * Shifts only x. Unlike moveCursorY, there is no zero check.
     */
    fun moveCursorX(changeSpace: Float) {
        currentPoint = currentPoint.copy(
            first = currentPoint.first + changeSpace
        )
    }

    /**
     * Negative values move the cursor up, which the groups use to draw blocks side by side.
     */
    fun moveCursorY(changeSpace: Float) {
        if (changeSpace == 0f) {
            return
        }
        currentPoint = currentPoint.copy(
            second = currentPoint.second + changeSpace
        )
    }

    /**
     * Integer form used for the group spacing difference. Zero leaves the cursor unchanged.
     */
    fun moveByGroupGap(changeSpace: Int) {
        if (changeSpace == 0) {
            return
        }
        moveCursorY(changeSpace.toFloat())
    }

    /**
     * Compares the cursor's y with the view's height, not with height minus bottom padding. A
     * block that starts inside can still extend past the bottom.
     */
    fun isBeyondBottom(): Boolean {
        return currentPoint.second > height
    }

    /**
     * Maps the fraction of the current second to an x offset from -width to 2·width, since the
     * factor is width + width + width. For example, with width 1000 and fraction 0.5: 0.5 × 3000 -
     * 1000 = 500.
     */
    fun getShimmer(): Float {
        var shimmer = getPickIndex()
        shimmer = (shimmer * (width + width - -width) + (-width).toFloat())
        return shimmer
    }

    /**
     * Returns the fraction of the current wall-clock second, in [0, 1). For example, now = 12 345
     * ms gives base = 12 000 and (12 345 - 12 000) / 1000 = 0.345.
     */
    fun getPickIndex(): Float {
        val now = System.currentTimeMillis().toDouble()
        val base = floor(now / 1000.0) * 1000.0
        return ((now - base) / (base + 1000.0 - base)).toFloat()
    }

    /**
     * Full-width line with lineHeightB height. It keeps x, which drawThreeRowGroup uses to start
     * the next row at the same left edge.
     */
    fun drawFullWidthLine(canvas: Canvas) {
        if (isBeyondBottom()) {
            return
        }
        val height = BlockSizes.lineHeightB()
        val top = currentPoint.second
        val left = currentPoint.first
        val right = width - paddingRight.toFloat()
        val bottom = top + height
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        currentPoint = currentPoint.copy(
            first = left,
            second = bottom + verticalCellSpace,
        )
    }
}
