/*
 * Passes a KeyProvider for key and the delay duration to z_2.l, then collects the resulting flow
 * into a ScopedCollector tied to the caller's scope.
 */
package app.ui.flow

import ag.D_2
import app.ui.state.ScopedCollector
import dg.z_2
import p3.A_2
import p3.C0_2

class DelayedFetch(
    val delayDurationMillis: Long,
    val key: String
) {
    suspend operator fun invoke(scope: C0_2) {
        z_2.l(
            A_2.A(KeyProvider(this.key, 0)),
            D_2.K(this.delayDurationMillis)
        ).collect(
            ScopedCollector(scope, 1)
        )
    }
}
