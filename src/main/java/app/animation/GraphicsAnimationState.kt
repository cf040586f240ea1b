/*
 * Drives a predictive-back transition as a Decompose PredictiveBackAnimatable, keeping Compose
 * Animatables for scale, alpha and scrim, plus the current swipe edge in observable state. animate
 * moves scale and alpha with each back event, finish runs scale and scrim to 1, and cancel runs
 * scale and alpha to 0. Each pair runs concurrently, and the call returns once both finish. The
 * modifiers install graphics layers whose draw methods read these states, so the layers follow the
 * animatables. The enter layer takes its shape from exitEffect and the exit layer from
 * enterEffect; when that effect is null, shapes come from layout corners instead.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import app.screen.corner.withLayoutCorners
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackEvent
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class GraphicsAnimationState(
    initialEvent: BackEvent,
    val enterEffect: Function2<Float, BackEvent.SwipeEdge, Any>?,
    val exitEffect: Function2<Float, BackEvent.SwipeEdge, Any>?
) : PredictiveBackAnimatable {

    /**
     * Starts at the progress if it is below 0.05, else at 1, which is the same rule
     * scaleInAnimation applies to each event.
     */
    val scaleAnimatable =
        Animatable(
            if (initialEvent.progress < 0.05f) initialEvent.progress else 1f
        )
    val scaleState =
        derivedStateOf { scaleAnimatable.value }
    val scale: Float
        get() = scaleState.value

    /**
     * Uses the same target rule as alphaInAnimation, so progress 0.05 starts at 0.4.
     */
    val alphaAnimatable =
        Animatable(
            if (initialEvent.progress < 0.05f) {
                0f
            } else {
                lerp(0.4f, 1f, (initialEvent.progress - 0.05f) / 0.95f)
            }
        )
    val alphaState =
        derivedStateOf { alphaAnimatable.value }

    /**
     * Starts at 0 and is moved to 1 by finish; drawEnter uses it to blend alpha and scale towards
     * 1.
     */
    val scrimAnimatable =
        Animatable(0f)
    val scrimState =
        derivedStateOf { scrimAnimatable.value }

    /**
     * Held as state so shape effects read the new edge after animate changes it.
     */
    val eventState =
        mutableStateOf(initialEvent.swipeEdge)

    override suspend fun animate(event: BackEvent): Unit {
        // The swipe edge is stored before animating so effects drawn during the animation read the new
        // edge.
        eventState.value = event.swipeEdge
        // Scale and alpha animate together; a new animateTo on the same Animatable cancels the one
        // still running.
        runConcurrently(
            listOf<suspend CoroutineScope.() -> Unit>(
                { scaleInAnimation(owner = this@GraphicsAnimationState, event = event) },
                { alphaInAnimation(owner = this@GraphicsAnimationState, event = event) },
            ).toTypedArray()
        )
    }

    /**
     * Scale 1 makes the exit layer transparent; scrim 1 brings the enter layer to alpha 1, scale 1
     * and no offset.
     */
    override suspend fun finish(): Unit {
        runConcurrently(
            listOf<suspend CoroutineScope.() -> Unit>(
                { scaleToOneAnimation(owner = this@GraphicsAnimationState) },
                { scrimToOneAnimation(owner = this@GraphicsAnimationState) },
            ).toTypedArray()
        )
    }

    /**
     * Scale 0 returns the exit layer to alpha 1, scale 1 and no offset; alpha 0 hides the enter
     * layer while scrim is 0.
     */
    override suspend fun cancel(): Unit {
        runConcurrently(
            listOf<suspend CoroutineScope.() -> Unit>(
                { scaleToZeroAnimation(owner = this@GraphicsAnimationState) },
                { alphaToZeroAnimation(owner = this@GraphicsAnimationState) },
            ).toTypedArray()
        )
    }

    override val enterModifier: Modifier get() {
        return if (exitEffect == null) {
            Modifier.withLayoutCorners(LayoutCornersLambda(owner = this, kind = 0))
        } else {
            Modifier.graphicsLayer(GraphicsLayerLambda(owner = this, kind = 0))
        }
    }

    override val exitModifier: Modifier get() {
        return if (enterEffect == null) {
            Modifier.withLayoutCorners(LayoutCornersLambda(owner = this, kind = 1))
        } else {
            Modifier.graphicsLayer(GraphicsLayerLambda(owner = this, kind = 1))
        }
    }

    fun drawEnter(
        scope: GraphicsLayerScope,
        effect: Function2<Float, BackEvent.SwipeEdge, Any>
    ): Unit {
        // Rises to 1 as scrim goes from 0 to 1; alpha 0.4 with scrim 0.5 gives 0.7.
        val scrimAlpha = lerp(alphaState.value, 1f, scrimState.value)
        scope.alpha = scrimAlpha

        // The inner lerp gives 0.95 at alpha 0 and 0.9 at alpha 1, and scrim then pulls it to 1;
        // alpha 1 with scrim 0 gives 0.9.
        scope.scaleX = lerp(lerp(0.95f, 0.9f, alphaState.value), 1f, scrimState.value)
        scope.scaleY = scope.scaleX

        // The packed size keeps the width in its upper 32 bits.
        val width = scope.size.width
        // Moves from a small offset towards `0f` as the value above grows.
        scope.translationX = lerp(-width * 0.15f, 0f, scrimAlpha)

        // The effect gets scrim as its fraction and must return a Shape, or the cast throws.
        scope.shape = effect.invoke(scrimState.value, eventState.value) as Shape

        scope.clip = true
    }

    fun drawExit(
        scope: GraphicsLayerScope,
        effect: Function2<Float, BackEvent.SwipeEdge, Any>
    ): Unit {
        // As scale goes from 0 to 1, alpha falls from 1 to 0; scale 0.5 gives alpha 0.5 and scaleX
        // 0.95.
        scope.alpha = 1f - scale

        scope.scaleX = 1f - scale * 0.1f
        scope.scaleY = scope.scaleX

        // The packed size keeps the width in its upper 32 bits.
        val scrimOffset = scope.size.width * -0.5f
        // Slides left by up to half the width: width 400 at scale 0.5 shifts by -100.
        scope.translationX = scale * scrimOffset

        // Here the effect's fraction is scale, not scrim.
        scope.shape = effect.invoke(scale, eventState.value) as Shape

        scope.clip = true
    }

    /**
     * Returns only after every animation completes; if one fails, coroutineScope cancels the
     * others and rethrows.
     */
    suspend fun runConcurrently(animations: Array<out suspend CoroutineScope.() -> Unit>): Unit {
        coroutineScope<Unit> { parallelAnimations(scope = this, animations = animations) }
    }
}
