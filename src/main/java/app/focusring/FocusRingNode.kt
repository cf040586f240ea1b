/*
 * Scales and shifts its content in a graphics layer without changing its measured size. On attach
 * it collects the focus state as a snapshot flow and animates the scale. During placement it reads
 * the animated scale and, while focused, computes a translation that keeps the grown bounds on
 * screen. It reports the offset and scale only when that pair differs from the last one.
 */
package app.focusring

import ai.x.grok.image.ui.internal.FocusableLayoutInfo
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import app.state.StateValue
import kotlinx.coroutines.launch

/**
 * Lifts a focused item: it grows from [initialScale] to [targetScale] (and back to its size when it loses focus), moved
 * as far as it takes to stay [focusPadding] px inside the screen; each new translation and scale goes to [onFocusChange].
 */
class FocusRingNode(
    var initialScale: Float,
    var targetScale: Float,
    var isFocused: StateValue<Boolean>,
    var focusPadding: Float,
    var layoutInfo: StateValue<FocusableLayoutInfo?>,
    var onFocusChange: ((Offset, Float) -> Unit)?,
) : Modifier.Node(), LayoutModifierNode {
    /**
     * Starts at 1, so an item that has never been focused is drawn at its own size.
     */
    private val scale = Animatable(1f)
    private var reported: Pair<Offset, Float>? = null

    override fun onAttach() {
        // Launched in the node's coroutine scope, so collection stops when the node detaches.
        coroutineScope.launch {
            snapshotFlow { isFocused.get() }.collect { focused ->
                if (focused) {
                    // snapTo jumps straight to initialScale, so every gain of focus animates from
                    // the same start, while losing focus animates from the current scale back to
                    // 1.
                    scale.snapTo(initialScale)
                    scale.animateTo(targetScale)
                } else {
                    scale.animateTo(1f)
                }
            }
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // Scale and translation are read inside the layer block, so a new scale.value updates
            // the layer without measuring again.
            placeable.placeWithLayer(0, 0) {
                val s = scale.value
                // An unfocused item gets no offset, so an item that loses focus jumps back at once
                // while its scale is still animating down.
                val offset = if (isFocused.get()) keepInside(layoutInfo.get(), s) else Offset.Zero
                scaleX = s
                scaleY = s
                translationX = offset.x
                translationY = offset.y
                // Comparing the pair dedupes reports: onFocusChange fires on the first placement
                // and then only for a new offset or scale.
                if (reported != offset to s) {
                    reported = offset to s
                    onFocusChange?.invoke(offset, s)
                }
            }
        }
    }

    /** The translation that keeps the item, grown by [s] about its centre, [focusPadding] inside the screen. */
    private fun keepInside(info: FocusableLayoutInfo?, s: Float): Offset {
        // Without layout info the item is scaled in place.
        info ?: return Offset.Zero
        val bounds = info.bounds
        val halfWidth = bounds.width * s / 2
        val halfHeight = bounds.height * s / 2
        fun shift(center: Float, half: Float, size: Int): Float = when {
            // Example: a 100px-wide item centred at x 60, grown by 1.2, has half width 60, so its
            // left edge is at 0; with focusPadding 16 it shifts right by 16.
            center - half < focusPadding -> focusPadding - (center - half)
            // The left or top check runs first, so an item too large for both margins is only
            // pushed away from that edge.
            center + half > size - focusPadding -> size - focusPadding - (center + half)
            else -> 0f
        }
        return Offset(
            shift(bounds.center.x, halfWidth, info.screenSize.width),
            shift(bounds.center.y, halfHeight, info.screenSize.height),
        )
    }
}
