/*
 * Runs a two-step coroutine body that calls source.c with itself as the continuation and then
 * completes with Unit. invoke builds a fresh instance through create and starts it at label 0.
 */
package app.flow3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Coroutine body that suspends on [source]'s `c` call. */
class PollCContinuation(
    @JvmField val source: l3.a4_2,
    completion: Continuation<*>?,
) : wf.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before source.c is called, 1 afterwards; any other value throws.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return PollCContinuation(source, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as PollCContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            X8.e_2.W(result)
        } else {
            X8.e_2.W(result)
            // Advanced before the call, so a later resume skips straight to completion.
            this.label = 1
            if (source.c(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
