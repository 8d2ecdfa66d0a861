package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws a circle whose alpha is animated according to the latest active interaction,
 * clipped to the drawing bounds when [isRounded] is set.
 */
internal class BorderPainter(
    private val isRounded: Boolean,
    private val stateDelegate: Value<BorderState>
) {
    // The interaction the current animation was started for
    private var currentBrush: Brush? = null
    private val animatable = Animatable(0f)

    // Keep a collection when there are multiple interactions for correct ordering.
    // If there is an active interaction, we only draw that. If there are multiple active
    // interactions, we draw the latest.
    private val brushes = mutableListOf<Brush>()

    fun draw(kj: DrawScope, strokeWidth: Float, color: Long) {
        // A NaN stroke width means the width is derived from the draw size. Any other value is
        // converted to pixels.
        val borderWidth = if (strokeWidth.isNaN()) {
            computeBorderWidth(
                kj,
                isRounded,
                kj.size
            )
        } else {
            kj.toPx(strokeWidth)
        }
        val animatablevalue: Float = animatable.value

        // At zero alpha nothing is drawn.
        if (animatablevalue > 0f) {
            val alphameColor = color.withAlpha(animatablevalue)
            if (isRounded) {
                val centre = kj.size
                val rectWidth = centre.width
                val rectHeight = centre.height
                // save/restore brackets the clip so it doesn't leak into later drawing. The
                // draw-context size is put back afterwards.
                ClipOperation.intersect.also { paint ->
                    kj.drawContext.run {
                        val saveCount = size
                        canvas.save()
                        transform.clipRect(0f, 0f, rectWidth, rectHeight, paint)
                        kj.drawCircle(alphameColor, borderWidth)
                        canvas.restore()
                        size = saveCount
                    }
                }
            } else {
                kj.drawCircle(alphameColor, borderWidth)
            }
        }
    }

    fun updateBrush(
        interaction: Brush,
        animationScope: CoroutineScope
    ) {
        // Track the interaction; the most recent active one decides what is shown.
        when (interaction) {
            is HoveredEnter -> {
                brushes.add(interaction)
            }

            is HoveredExit -> {
                // An exit removes the enter interaction it refers to, by equality.
                brushes.remove(interaction.interaction)
            }

            is PressedEnter -> {
                brushes.add(interaction)
            }

            is PressedExit -> {
                brushes.remove(interaction.interaction)
            }

            is FocusedEnter -> {
                brushes.add(interaction)
            }

            is FocusedExit -> {
                brushes.remove(interaction.interaction)
            }

            is DraggedExit -> {
                brushes.remove(interaction.interaction)
            }

            else -> return
        }
        // The most recently added active interaction wins.
        val nextBrush = brushes.lastOrNull()
        if (currentBrush != nextBrush) {
            if (nextBrush != null) {
                // The alpha comes from nextBrush's type, the interaction that is shown.
                // Other types resolve to 0f.
                val targetAlpha = when (nextBrush) {
                    is HoveredEnter -> stateDelegate.value.hoveredAlpha
                    is PressedEnter -> stateDelegate.value.pressedAlpha
                    is FocusedEnter -> stateDelegate.value.focusedAlpha
                    else -> 0f
                }
                val animationSpec = enterAnimationSpec(nextBrush)
                animationScope.launch {
                    animatable.animateTo(targetAlpha, animationSpec)
                }
            } else {
                val animationSpec = exitAnimationSpec(currentBrush)
                animationScope.launch {
                    animatable.animateTo(0f, animationSpec)
                }
            }
            // Updated only when the shown interaction changes. Repeated events for the same brush
            // start no animation.
            currentBrush = nextBrush
        }
    }
}
