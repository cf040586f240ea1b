/*
 * Animates a float from 0 to the start offset's axis value, scrolling each frame through
 * MultiLambda kind 1.
 */
package app.coroutine

import app.animation.animate
import kotlin.jvm.internal.Ref

suspend fun scrollAnimationCoroutine(
    scope: ScrollDispatchScope,
    state: ScrollState,
    startOffset: Long,
    offsetRef: Ref.FloatRef,
) {
    val initialDelta: Float = state.toFloat(startOffset)
    val pauseRef = MultiLambda(offsetRef, state, scope, 1)
    // offsetRef must hold the value already consumed, normally 0 to match the animation start.
    animate(0.0f, initialDelta, block = pauseRef)
}
