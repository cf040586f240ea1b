package app.viewfinder2

import X1.t0_2
import kotlin.jvm.internal.Ref

internal class ArgsChangeDetector(
    val surfaceProvider: t0_2,
    val lastValue: Ref.ObjectRef<Any?>
){
    suspend fun check(args: Pair<*,*>): Boolean {
        // With nothing remembered yet, any value is accepted; once changed, the remembered value
        // stays, so later different values are rejected too.
        var changed = lastValue.element != null && args.first != lastValue.element
        if(!changed){
            lastValue.element = args.first
        }else {
            // A different value than the remembered one gives this surface request up
            surfaceProvider.c()
            surfaceProvider.h.b(null)
        }

        // True lets the pair through the filter; a changed value is dropped.
        return !changed
    }
}
