/*
 * Carries the state of a suspended SwitchingCollector.emit call; resuming stores the outcome,
 * marks labelBits as resumed and calls emit again with this same continuation.
 */
package app.isolate

import app.audio.track.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.y_2

class EmitContinuation internal constructor(
    val collector: SwitchingCollector,
    variables: Continuation<Any?>?,
) : ContinuationImpl(variables) {


    var labelBits: Int = 0


    var result: Any? = null


    var ownerRef: y_2? = null


    var source: SwitchingCollector? = null


    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome
        // The sign bit marks the call as resumed from a suspension.
        this.labelBits = this.labelBits or Int.MIN_VALUE


        // Re-enters emit with this object so it can read labelBits and result and continue from
        // where it suspended.
        return collector.emit(null, this)
    }
}
