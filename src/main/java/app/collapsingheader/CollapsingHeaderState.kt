package app.collapsingheader

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Class holding the state of the CollapsingHeader.
 */
class CollapsingHeaderState internal constructor(initialHeight: Int, isScrollable: Boolean) :
    ScrollableState {
    private var heightOffset: Float = 0f
    /**
     * The current header height in pixels, read by the measure policy as the layout height.
     */
    internal val heightState = mutableIntStateOf(initialHeight)

    private val isScrollableState = mutableStateOf(isScrollable)
    val isScrollable: Boolean
        get() = isScrollableState.value

    private val constraints = mutableStateOf(Constraints())

    private val minHeightState = derivedStateOf { constraints.value.minHeight }
    private val maxHeightState = derivedStateOf { constraints.value.maxHeight }

    // Moves the header height by the scroll delta within the current height bounds.
    private val scrollState = ScrollableState { delta ->
        val currentHeight = heightState.intValue
        // The float result is clamped to the bounds, but the stored value is rounded to an int.
        val newHeight = (currentHeight + delta).coerceIn(minHeight.toFloat(), maxHeight.toFloat())
        heightState.intValue = newHeight.roundToInt()
        // Reports the unrounded change, so consumed deltas can differ from the stored height by
        // under one pixel.
        newHeight - currentHeight
    }

    override val isScrollInProgress: Boolean
        get() = scrollState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit,
    ) = scrollState.scroll(scrollPriority, block)

    val maxHeight: Int
        get() = maxHeightState.value

    val minHeight: Int
        get() = minHeightState.value

    /**
     * Consume scroll delta and return the actual amount consumed.
     *
     * @param delta the amount of the offset to try to consume.
     * @return the actual amount consumed.
     */
    override fun dispatchRawDelta(delta: Float): Float =
        if (isScrollable) {
            // Non-scrollable state consumes nothing, so every delta passes on to the child.
            scrollState.dispatchRawDelta(delta)
        } else {
            0f
        }

    /**
     * Scrolls the header to its minimum height, if it is scrollable.
     */
    suspend fun collapse() {
        if (isScrollable) {
            // Distance to the minimum, negative when shrinking, e.g. min 56 and height 256 gives
            // -200.
            scrollBy((minHeight - heightState.intValue).toFloat())
        }
    }

    /**
     * Animate the height of the header after being flung.
     *
     * @param scope the fling behavior performing the fling.
     * @param velocity scroll velocity.
     * @return the velocity left after the fling.
     */
    internal suspend fun animateFling(scope: FlingBehavior, velocity: Float): Float {
        if (!isScrollable) {
            return velocity
        }
        var velocityLeft = velocity
        // Runs inside the scroll mutex so the fling's scrollBy calls reach scrollState.
        scroll(MutatePriority.Default) {
            velocityLeft = with(scope) { performFling(velocityLeft) }
        }
        return velocityLeft
    }

    /**
     * Update the height bounds of the header.
     *
     * @param minHeight new minHeight value.
     * @param maxHeight new maxHeight value.
     */
    internal fun setConstraints(minHeight: Int, maxHeight: Int) {
        // Invalid bounds are logged and ignored, leaving the previous bounds and height.
        when {
            minHeight > maxHeight ->
                "CollapsingHeaderState - setConstraints: minHeight > maxHeight".logE()

            else -> {
                // Checked against the old bounds so a header fully collapsed or expanded stays
                // pinned to that edge after the bounds change.
                val isMinimised = heightState.intValue == this.minHeight
                val isMaximised = heightState.intValue == this.maxHeight

                constraints.value = constraints.value.copy(minHeight = minHeight, maxHeight = maxHeight)
                heightState.intValue = when {
                    isMinimised -> minHeight
                    isMaximised -> maxHeight
                    else -> heightState.intValue.coerceIn(
                        minimumValue = minHeight,
                        maximumValue = maxHeight,
                    )
                }
            }
        }
    }

}
