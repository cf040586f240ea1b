/*
 * Registers with the surface provider, keeps the latest info in a state flow handed to it, and
 * combines that with a mode flow taken from state. Pairs reach the final collector only while the
 * mode matches the first one seen; any other mode gives the surface request up.
 */
package app.viewfinder2

import N2.q_2
import X1.t0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlin.jvm.internal.Ref
import p3.A_2
import p3.C0_2
import p3.i0_2

private class ViewfinderCollectorJob(
    val surfaceProvider: t0_2,
    val state: i0_2
) {
    suspend fun collect(source: C0_2){
            surfaceProvider.i.a(
                C4.a_2(17, source),
                J1.a_2(1)
            )

            val infoState = MutableStateFlow<X1.j_2?>(null)
            surfaceProvider.b(J1.a_2(1), A7.v_2(20, infoState))
            val readOnlyInfo = infoState.asStateFlow()
            // Shared with the detector: it holds the mode of the last accepted pair and stays null
            // until the first pair arrives.
            val lastMode = Ref.ObjectRef<Any?>()
            val pairing = ContentMappingFunction(0)
            val detector = ArgsChangeDetector(surfaceProvider, lastMode)
            // combine emits only once both flows have a value, and then again on every change of
            // either.
            combine(
                A_2.A(
                    q_2(
                        state,
                        4
                    )
                ),
                S0.h_2(readOnlyInfo, 1),
            ) { mode, info -> pairing(mode, info) }
                .filter { detector.check(it as Pair<*, *>) }
                .collect(
                    Cg.p(
                        3,
                        source,
                        surfaceProvider,
                    )
                )
    }
}
