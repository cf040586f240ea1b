/*
 * Wraps onWheelScrollStopped of a PayloadSerializerB as a two-argument function: invoke unpacks
 * the packed velocity, casts but ignores the continuation, launches BouncedApplyWheelScroll in the
 * scroll state's scope, and returns Unit without waiting for it.
 */
package app.coroutine

import app.jobs.Builders
import app.unit.PackedVelocity
import kotlin.coroutines.Continuation

public final class WheelScrollStoppedRef(stopWheelScrollTimer: PayloadSerializerB) :
    kotlin.jvm.internal.a_2(2, 4, PayloadSerializerB::class.java, stopWheelScrollTimer, "onWheelScrollStopped", "onWheelScrollStopped-TH1AsA0(J)V"),
    (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val scrollDelta = (p0 as PackedVelocity).packedValue
        p1 as Continuation<*>
        val receiver = this.receiver as PayloadSerializerB
        Builders.launch(receiver.scrollState.scope(), null, null, BouncedApplyWheelScroll(receiver, scrollDelta, null), 3)
        return Unit
    }
}
