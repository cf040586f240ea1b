/*
 * Drives a predictive-back screen transition. Back events feed a progress animatable and
 * swipe-edge state, and the exit modifier reads them to scale, shift, fade and clip the leaving
 * screen. animate follows each gesture event and cancel settles progress to zero. finish passes
 * the current progress and velocity to CornerAnimationRunner, which pushes progress on while
 * scale, which drives alpha, runs to zero. The enter modifier draws content unchanged.
 */
package app.screen.corner

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackEvent
import kotlinx.coroutines.coroutineScope

/**
 * Holds the animation state of a screen transition.
 */
class ScreenTransitionState(
    private val initialEvent: BackEvent,
    val onUpdate: ((BackEvent.SwipeEdge, Float) -> Unit)?
) : PredictiveBackAnimatable {
    /**
     * Starts at 1 and is read only as alpha, so finish animating it to 0 fades the exiting screen
     * out.
     */
    val scaleAnimatable = Animatable(1f)

    // Alpha animation
    val alphaState = derivedStateOf {
        scaleAnimatable.value
    }


    /**
     * Seeded from the first event. dragOffset mirrors it and sets the scale, e.g. progress 0.5
     * gives scale 0.95.
     */
    val progressAnimatable = Animatable(initialEvent.progress)

    val dragOffset = derivedStateOf {
        progressAnimatable.value
    }

    val direction = mutableStateOf(initialEvent.swipeEdge)
    /**
     * Latest touch Y, starting at the first event's value so the vertical offset starts at zero.
     */
    val sizeHolder = mutableFloatStateOf(initialEvent.touchY)

    override val enterModifier: Modifier get() = Modifier.drawWithContent {
        drawContent()
    }

    override suspend fun cancel() {
        // Cancelling settles progress back to zero.
        progressAnimatable.animateTo(0f)
    }

    override val exitModifier: Modifier get() = Modifier.composed {

        // Zero until the first layout pass, and both offsets stay zero while a dimension is zero.
        val areaSize = remember {
            mutableStateOf(
                Size.Zero
            )
        }



        val scale = 1f - dragOffset.value / 10

        val density = LocalDensity.current

        val positioned = this.onGloballyPositioned {
            areaSize.value = it.size.toSize()
        }

        val alpha = alphaState.value

        val width = areaSize.value.width

        // ordinal 0 keeps the content centred horizontally
        val horizontalOffset = if (width == 0f) 0f
        else {
            val scaledWidth = width * scale
            // With width 1000px, progress 0.5 and 8dp as 16px, ordinal 1 gives 25 - 8 = 17px and
            // ordinal 2 gives 8 - 25 = -17px.
            when (direction.value.ordinal) {
                0 -> 0f
                1 -> {
                    val edgePadding = with(density) { 8.dp.toPx() }
                    (width - scaledWidth) / 2f - dragOffset.value * edgePadding
                }
                2 -> {
                    val edgePadding = with(density) { 8.dp.toPx() }
                    dragOffset.value * edgePadding + (scaledWidth - width) / 2f
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }


        val height = areaSize.value.height

        val verticalOffset = if (height == 0f) 0f
        else {
            // Height 2000px with 8dp as 16px gives maxOffset 84. The progress factor caps at 1
            // from progress one third onward.
            val maxOffset = height / 20f - with(density) { 8.dp.toPx() }
            // Measures how far the touch has moved vertically since the first event, relative to the height.
            val animationProgress = (sizeHolder.floatValue - initialEvent.touchY) / height
            (dragOffset.value * 3f).coerceAtMost(1f) * animationProgress * maxOffset
        }

        positioned.graphicsLayer(
            scaleX = scale,
            scaleY = scale,
            alpha = alpha,
            translationX = horizontalOffset,
            translationY = verticalOffset,
            shadowElevation = 0f,
            shape = RectangleShape,
            clip = true
        )

    }

    override suspend fun finish() {
        return coroutineScope {
            // endValue is the velocity capped at 1, so a zero velocity keeps progress where it is
            // and a negative one moves it back.
            val velocity = progressAnimatable.velocity.coerceAtMost(1f)


            val progress =
                (velocity / 1f)

            val startValue =
                progressAnimatable.value

            CornerAnimationRunner(
                state = this@ScreenTransitionState,
                startValue = startValue,
                endValue = progress,
            )
        }
    }

    override suspend fun animate(event: BackEvent) {
        this.direction.value = event.swipeEdge
        // The touch position is stored before animating, so the vertical offset follows it at once.
        sizeHolder.floatValue = event.touchY
        // A newer event interrupts an animation that is still running, and the new animation
        // starts from the current value.
        progressAnimatable.animateTo(
            event.progress
        )
    }
}
