/*
 * Suspendable block that scrolls a list by a fraction of its viewport in one tween animation and
 * finishes when that animation does. The first run starts animateScrollBy and sets label to 1; a
 * later resume only checks the result and returns Unit.
 */
package app.compose

import app.animation.AnimationSpecs
import app.coroutines.continuation.ContinuationHandle
import app.coroutines.intrinsics.SuspendState
import app.coroutines.lambda.SuspendBlock
import app.coroutines.scope.TaskScope
import app.scroll.ScrollableListState
import app.scrolling.ScrollAnimations
import app.grok.ui2.ComposeHelpers

class ScrollAnimationJob(
    val listState: ScrollableListState,
    val fraction: Float,
    continuation: ContinuationHandle
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        return ScrollAnimationJob(listState, fraction, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as TaskScope, completion as ContinuationHandle) as ScrollAnimationJob).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ComposeHelpers.throwOnFailure(result)
        } else {
            ComposeHelpers.throwOnFailure(result)
            val state = listState
            val viewport = state.layoutInfo().viewportSize
            // The distance is the fraction of the viewport minus one: fraction 0.5 with a viewport
            // of 1000 gives 499, and fraction -0.5 gives -501.
            val distance = fraction * viewport - 1
            val spec = AnimationSpecs.tween(2000, 0, null, 6)
            label = 1
            if (ScrollAnimations.animateScrollBy(state, distance, spec, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
