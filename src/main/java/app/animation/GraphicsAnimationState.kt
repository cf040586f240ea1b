package app.animation

import I3.s0_2
import I3.w0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.screen.corner.ScreenTransition
import app.transition.TransitionDetail
import app.transition.TransitionEvent
import app.ui2.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Holds the animated scale, alpha and scrim for a screen transition and draws both entering and
 * leaving layers from them.
 */
class GraphicsAnimationState(
    initialEvent: TransitionEvent,
    val enterEffect: Function2<Float, TransitionDetail, Any>?,
    val exitEffect: Function2<Float, TransitionDetail, Any>?
) : ScreenTransition {

    /**
     * Starts from the same mapping as scaleInAnimation so the first frame does not jump.
     */
    val scaleAnimatable =
        Animatable(
            if (initialEvent.progress < 0.05f) initialEvent.progress else 1f
        )
    val scaleState =
        derivedStateOf(FloatStateLambda(owner = this, kind = 0))
    val scale: Float
        get() = scaleState.value

    /**
     * Starts from the same mapping as alphaInAnimation; for example, initial progress 1 gives
     * alpha 1.
     */
    val alphaAnimatable =
        Animatable(
            if (initialEvent.progress < 0.05f) {
                0f
            } else {
                UiUtils.lerpFloat(0.4f, 1f, (initialEvent.progress - 0.05f) / 0.95f)
            }
        )
    val alphaState =
        derivedStateOf(FloatStateLambda(owner = this, kind = 1))

    /**
     * The scrim starts at 0 and only reaches 1 when the transition completes.
     */
    val scrimAnimatable =
        Animatable(0f)
    val scrimState =
        derivedStateOf(FloatStateLambda(owner = this, kind = 2))

    val eventState =
        mutableStateOf(initialEvent.detail)

    override suspend fun updateProgress(event: TransitionEvent): Unit {
        // The detail is stored before animating so effects drawn during the animation read the new
        // detail.
        eventState.value = event.detail
        runConcurrently(
            listOf<suspend CoroutineScope.() -> Unit>(
                { scaleInAnimation(owner = this@GraphicsAnimationState, event = event) },
                { alphaInAnimation(owner = this@GraphicsAnimationState, event = event) },
            ).toTypedArray()
        )
    }

    override suspend fun completeProgress(): Unit {
        runConcurrently(
            listOf<suspend CoroutineScope.() -> Unit>(
                { scaleToOneAnimation(owner = this@GraphicsAnimationState) },
                { scrimToOneAnimation(owner = this@GraphicsAnimationState) },
            ).toTypedArray()
        )
    }

    override suspend fun resetProgress(): Unit {
        runConcurrently(
            listOf<suspend CoroutineScope.() -> Unit>(
                { scaleToZeroAnimation(owner = this@GraphicsAnimationState) },
                { alphaToZeroAnimation(owner = this@GraphicsAnimationState) },
            ).toTypedArray()
        )
    }

    override fun enterModifier(): Modifier {
        // Without an exit effect, the enter layer falls back to corner-based drawing.
        return if (exitEffect == null) {
            Modifier.withLayoutCorners(LayoutCornersLambda(owner = this, kind = 0))
        } else {
            Modifier.graphicsLayer(GraphicsLayerLambda(owner = this, kind = 0))
        }
    }

    override fun exitModifier(): Modifier {
        // Without an enter effect, the exit layer falls back to corner-based drawing.
        return if (enterEffect == null) {
            Modifier.withLayoutCorners(LayoutCornersLambda(owner = this, kind = 1))
        } else {
            Modifier.graphicsLayer(GraphicsLayerLambda(owner = this, kind = 1))
        }
    }

    fun drawEnter(
        scope: s0_2,
        effect: Function2<Float, TransitionDetail, Any>
    ): Unit {
        // At scrim 1 this is always 1, whatever alpha is; at scrim 0 it equals alpha.
        val scrimAlpha = UiUtils.lerpFloat(alphaState.value, 1f, scrimState.value)
        scope.b(scrimAlpha)

        // The scale shrinks from 0.95 toward 0.9 as alpha rises, then returns to 1 as the scrim
        // completes.
        scope.h(UiUtils.lerpFloat(UiUtils.lerpFloat(0.95f, 0.9f, alphaState.value), 1f, scrimState.value))
        scope.i(scope.Y)

        // The packed size keeps the width in its upper 32 bits.
        val width = Float.fromBits((scope.N0 shr 32).toInt())
        // Moves from a small offset towards `0f` as the value above grows.
        scope.n(UiUtils.lerpFloat(-width * 0.15f, 0f, scrimAlpha))

        scope.k(effect.invoke(scrimState.value, eventState.value) as w0_2)

        scope.d(true)
    }

    fun drawExit(
        scope: s0_2,
        effect: Function2<Float, TransitionDetail, Any>
    ): Unit {
        // The exit layer grows more transparent as the entering scale approaches 1.
        scope.b(1f - scale)

        // At scale 1 the layer is at 0.9 size and is moved left by half its width.
        scope.h(1f - scale * 0.1f)
        scope.i(scope.Y)

        // The packed size keeps the width in its upper 32 bits.
        val scrimOffset = Float.fromBits((scope.N0 shr 32).toInt()) * -0.5f
        scope.n(scale * scrimOffset)

        scope.k(effect.invoke(scale, eventState.value) as w0_2)

        scope.d(true)
    }

    /**
     * The call returns only after every animation has finished, and a failure in one cancels the
     * others.
     */
    suspend fun runConcurrently(animations: Array<out suspend CoroutineScope.() -> Unit>): Unit {
        coroutineScope<Unit> { parallelAnimations(scope = this, animations = animations) }
    }
}
