/*
 * Compose helpers that turn a changing target into animated State. Each call site remembers one
 * AnimatedValue and one channel. Every composition pushes the current target into the channel
 * through a SideEffect, and a LaunchedEffect collector turns each received target into an
 * animateTo launch, so the returned State follows later targets.
 */
package app.anim

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.google.android.gms.internal.measurement.O1_2
import kotlinx.coroutines.channels.Channel
import units.DpValue

object AnimationSpecs {

    @JvmField
    val defaultSpec: SpringMotionSpec<Float> = spring()

    @JvmField
    val visibilitySpec: SpringMotionSpec<DpValue>

    init {
        GeometryDefaults.bounds
        visibilitySpec = spring(visibilityThreshold = DpValue(0.1f))
        java.lang.Float.floatToRawIntBits(0.5f)
        java.lang.Float.floatToRawIntBits(0.5f)
        java.lang.Float.floatToRawIntBits(0.5f)
        java.lang.Float.floatToRawIntBits(0.5f)
    }

    @Composable
    @JvmStatic
    fun floatAnimation(
        targetValue: Float,
        animationSpec: FiniteMotionSpec<Float> = defaultSpec,
        label: String = "FloatAnimation",
    ): State<Float> {
        // This is an identity check, so only the shared default spring is swapped for one with a
        // 0.01 threshold. The remember key is a constant, so that spring is built once per call
        // site.
        val resolvedSpec: FiniteMotionSpec<Float> = if (animationSpec === defaultSpec) {
            remember(0.01f) { spring(visibilityThreshold = 0.01f) }
        } else {
            animationSpec
        }
        return animateValue(
            targetValue,
            floatConverter,
            resolvedSpec,
            0.01f,
            label,
            null,
        )
    }

    @Composable
    @JvmStatic
    fun dpAnimation(
        targetValue: Float,
        animationSpec: FiniteMotionSpec<DpValue> = visibilitySpec,
    ): State<DpValue> {
        // No threshold is passed here, so the given spec, including visibilitySpec's 0.1
        // threshold, is used unchanged.
        return animateValue(
            DpValue(targetValue),
            dpConverter,
            animationSpec,
            null,
            "DpAnimation",
            null,
        )
    }

    @Composable
    @JvmStatic
    fun <T, V> animateValue(
        targetValue: T,
        typeConverter: MotionConverter<T, V>,
        animationSpec: MotionSpec<T>,
        visibilityThreshold: Float? = null,
        label: String,
        finishedListener: ((T) -> Unit)?,
    ): State<T> {
        val toolingOverride = remember { mutableStateOf<State<T>?>(null) }
        // Built once from the first target; later targets reach it only through the channel.
        val animatable = remember {
            AnimatedValue(
                targetValue,
                typeConverter,
                visibilityThreshold as T?,
            )
        }
        val listener = rememberUpdatedState(finishedListener)

        var effectiveAnimationSpec = animationSpec
        // A spring whose threshold differs from the given one is rebuilt with the same damping and
        // stiffness. For example, a custom spring with threshold 0.5 passed to floatAnimation
        // becomes the same spring with threshold 0.01. Specs of any other type pass through
        // unchanged.
        if (visibilityThreshold != null && animationSpec is SpringMotionSpec<*>) {
            if (animationSpec.visibilityThreshold != visibilityThreshold) {
                effectiveAnimationSpec = SpringMotionSpec(
                    animationSpec.dampingRatio,
                    animationSpec.stiffness,
                    visibilityThreshold as T,
                )
            }
        }
        val animSpec = rememberUpdatedState(effectiveAnimationSpec)

        val channel = remember { O1_2.a(-1, null, null, 6) as Channel<T> }

        // The sender is keyed on the target, while SideEffect runs it after every successful
        // composition. Resending an unchanged target does no harm, because the animation step
        // ignores a target equal to its current one.
        val sendTarget = remember(channel, targetValue) { SwitchingLambda(0, channel, targetValue) }
        SideEffect(sendTarget as () -> Unit)

        // Every key is a remembered object, so the collector is built once and LaunchedEffect
        // keeps a single coroutine reading the channel until this call leaves composition.
        val collector = remember(channel, animatable, animSpec, listener) {
            AnimateFlowCoroutine(channel, animatable, animSpec, listener)
        }
        LaunchedEffect(channel, collector)

        return toolingOverride.value ?: animatable.valueState
    }
}
