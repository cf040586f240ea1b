/*
 * Runs a one-step coroutine body that restores a saved index and offset, but not on its first run.
 * The flag is set to true after every run, so the saved position is applied only when the flag is
 * already true. invoke builds a fresh instance through create and runs it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.composer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import node.ValueHolder

/**
 * Re-applies the saved position once the flag has already been set, then marks the flag as set.
 */
class ResetTrackingCoroutine(
    @JvmField val flag: ValueHolder,
    @JvmField val target: PodcastSocialProofSerializer,
    @JvmField val position: PositionSnapshot,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val target = this.target
        val position = this.position
        @Suppress("UNCHECKED_CAST")
        return ResetTrackingCoroutine(flag, target, position, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutine = create(scope, completion as Continuation<*>) as ResetTrackingCoroutine
        val unit = Unit
        // The body has no suspension point, so it completes within this call and invoke returns
        // Unit.
        coroutine.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in as the result is rethrown before any state is touched.
        result.getOrThrow()
        val flag = this.flag
        val current = flag.value
        val set = true
        if (current == set) {
            val position = this.position
            val index = position.index()
            val target = this.target
            // The index is applied before the offset.
            target.applyIndex(index)
            target.applyOffset(position.offset())
        }
        flag.value = set
        return Unit
    }
}
