/*
 * Runs a per-frame suspend step as a hand-written coroutine state machine. invoke builds a fresh
 * instance that holds the frame state and the position taken from its second argument, then starts
 * that instance.
 */
package app.chat.screen

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FrameSuspendLambda(@JvmField val owner: C2.V_2, completion: Continuation<Any?>?) : wf.i_2(3, completion), Function3<Any?, Any?, Any?, Any?> {
    @JvmField var frameState: G2.B0_2? = null
    @JvmField var offset = 0L
    @JvmField var label = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val q = FrameSuspendLambda(owner, p3 as Continuation<Any?>)
        q.frameState = p1 as G2.B0_2
        q.offset = (p2 as H3.e_2).a
        return q.invokeSuspend(Unit)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        // Label 1 means this is a resumed call; any other nonzero label throws.
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            X8.e_2.W(p1)
        } else {
            X8.e_2.W(p1)
            val state = frameState
            val position = offset
            val node = owner
            if (node.R0) {
                // label is set before the call so that a resumption enters the label-1 branch
                // instead of rerunning this one.
                label = 1
                val source = node.M0
                // When M0 is null, or when the call completes without suspending, the step
                // finishes with Unit.
                if (source != null && ag.D_2.k(C2.g_2(state, position, source, node, null), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }
}
