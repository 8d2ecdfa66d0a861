/*
 * Drawing layer backed by one platform RenderNode, owned by an AndroidComposeView. Bounds are kept
 * twice, in the left, top, right and bottom fields and on the node; setPosition and the two offset
 * methods update both, so getWidth and getHeight stay in step with the node. Most property setters
 * and getters forward straight to the node, while clip-to-bounds and the compositing strategy are
 * also cached in fields. recordDrawing should follow setPosition, because the display list is
 * started at the stored width and height. The companion flags are shared by all instances: the
 * first layer primes the node's methods, and any construction while disabled is set fails.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.platform.AndroidComposeView

import kotlin.jvm.functions.Function1

class RenderNodeLayer(val ownerView: AndroidComposeView) : GraphicLayer {
    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0
    private var clipBounds = false
    private var compositingStrategy: CompositingStrategy = CompositingStrategy.Auto
    /**
     * Each layer gets its own node, named "Compose" and tied to the owner view.
     */
    private val renderNode: RenderNode = RenderNode.create("Compose", ownerView)

    init {
        // The first instance calls each RenderNode method once
        if (needsInit) {
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            applyShadowColors(renderNode)
            applyDisplayListDefaults()
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
            needsInit = false
        }
        // Checked on every construction, after priming, so while disabled is set the constructor
        // throws NoClassDefFoundError and no layer is returned.
        if (disabled) {
            throw NoClassDefFoundError()
        }
    }

    fun applyDisplayListDefaults() {
        DisplayListHelper.applyDefaults(renderNode)
    }

    override fun updateDisplayList() {
        applyDisplayListDefaults()
    }

    override fun setElevation(f: Float) {
        renderNode.setElevation(f)
    }

    override fun offsetVertically(i: Int) {
        // Moves both edges by the same amount, so the height does not change: top 10, bottom 50
        // and i = 5 give 15 and 55, still 40 high.
        top += i
        bottom += i
        renderNode.offsetTopAndBottom(i)
    }

    override fun isValid(): Boolean {
        return renderNode.isValid()
    }

    override fun getClipBounds(): Boolean {
        return clipBounds
    }

    override fun getTop(): Int {
        return top
    }

    override fun getClipToOutline(): Boolean {
        return renderNode.getClipToOutline()
    }

    override fun setHasOverlappingRendering(z: Boolean): Boolean {
        return renderNode.setHasOverlappingRendering(z)
    }

    override fun getMatrix(matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }

    override fun offsetHorizontally(i: Int) {
        left += i
        right += i
        renderNode.offsetLeftAndRight(i)
    }

    override fun recordDrawing(canvasHolder: CanvasWrapperHolder, clipPath: DrawPath?, drawBlock: Function1<CanvasWrapper, Unit>) {
        // The display list is sized from the cached bounds; before setPosition is called, both
        // width and height are 0.
        val displayListCanvas: DisplayListCanvas = renderNode.start(getWidth(), getHeight())
        // The wrapper's current canvas is saved so it can be put back after drawing, so later
        // users of the shared wrapper do not keep drawing into this node's display list.
        val internalCanvas: Canvas = canvasHolder.getCanvasWrapper().getInternalCanvas()
        canvasHolder.getCanvasWrapper().setInternalCanvas(displayListCanvas as Canvas)
        val canvasWrapper: CanvasWrapper = canvasHolder.getCanvasWrapper()
        if (clipPath != null) {
            // The save and restore pair limits the clip path to drawBlock alone.
            canvasWrapper.save()
            canvasWrapper.clipPath(clipPath)
        }
        drawBlock.invoke(canvasWrapper)
        if (clipPath != null) {
            canvasWrapper.restore()
        }
        // The previous canvas goes back before end, so the wrapper is in its prior state once the
        // node is closed.
        canvasHolder.getCanvasWrapper().setInternalCanvas(internalCanvas)
        renderNode.end(displayListCanvas)
    }

    override fun setOutline(outline: Outline?) {
        renderNode.setOutline(outline)
    }

    override fun setAmbientShadowColor(i: Int) {
        // Shadow colours are applied only on API 28 and newer; on older versions this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            ShadowColorHelper.setAmbientShadowColor(renderNode, i)
        }
    }

    override fun setClipToOutline(z: Boolean) {
        renderNode.setClipToOutline(z)
    }

    override fun setSpotShadowColor(i: Int) {
        if (Build.VERSION.SDK_INT >= 28) {
            ShadowColorHelper.setSpotShadowColor(renderNode, i)
        }
    }

    override fun setRenderEffect(renderEffect: LayerRenderEffect?) {}
    override fun getElevation(): Float {
        return renderNode.getElevation()
    }

    override fun getAlpha(): Float {
        return renderNode.getAlpha()
    }

    override fun setAlpha(f: Float) {
        renderNode.setAlpha(f)
    }

    override fun getLeft(): Int {
        return left
    }

    fun applyShadowColors(renderNode: RenderNode) {
        if (Build.VERSION.SDK_INT >= 28) {
            val elevationHelperApi28Impl: ShadowColorHelper = ShadowColorHelper
            elevationHelperApi28Impl.setAmbientShadowColor(renderNode, elevationHelperApi28Impl.getAmbientShadowColor(renderNode))
            elevationHelperApi28Impl.setSpotShadowColor(renderNode, elevationHelperApi28Impl.getSpotShadowColor(renderNode))
        }
    }

    override fun setTranslationY(f: Float) {
        renderNode.setTranslationY(f)
    }

    override fun getHeight(): Int {
        return bottom - top
    }

    override fun getWidth(): Int {
        return right - left
    }

    /**
     * Only a DisplayListCanvas is accepted; any other Canvas makes the cast throw
     * ClassCastException.
     */
    override fun drawOnto(canvas: Canvas) {
        (canvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun getBottom(): Int {
        return bottom
    }

    override fun getRight(): Int {
        return right
    }

    override fun setPivotX(f: Float) {
        renderNode.setPivotX(f)
    }

    override fun setPivotY(f: Float) {
        renderNode.setPivotY(f)
    }

    /**
     * The value is cached so that getClipBounds answers from the field instead of querying the
     * node.
     */
    override fun setClipBounds(h: Boolean) {
        clipBounds = h
        renderNode.setClipToBounds(h)
    }

    override fun setCompositingStrategy(value: CompositingStrategy) {
        // Offscreen sets layer type 2 with overlapping rendering on. ModulateAlpha sets type 0
        // with it off. Auto, or any other value, sets type 0 with it on. The value is stored
        // afterwards.
        if (value == CompositingStrategy.Offscreen) {
            renderNode.setLayerType(2)
            renderNode.setHasOverlappingRendering(true)
        } else if (value == CompositingStrategy.ModulateAlpha) {
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(true)
        }
        compositingStrategy = value
    }

    override fun setPosition(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        return renderNode.setLeftTopRightBottom(left, top, right, bottom)
    }

    override fun setScaleX(f: Float) {
        renderNode.setScaleX(f)
    }

    override fun setScaleY(f: Float) {
        renderNode.setScaleY(f)
    }

    override fun setTranslationX(f: Float) {
        renderNode.setTranslationX(f)
    }

    override fun setCameraDistance(f: Float) {
        // The node receives the negated value, so 8f is passed on as -8f.
        renderNode.setCameraDistance(-f)
    }

    override fun setRotationX(f: Float) {
        renderNode.setRotationX(f)
    }

    override fun setRotationY(f: Float) {
        renderNode.setRotationY(f)
    }

    override fun setRotation(f: Float) {
        renderNode.setRotation(f)
    }

    companion object {
        var needsInit: Boolean = true
        var disabled: Boolean = false
    }
}
