/*
 * Collects the flow that A_2.A builds from a SwitchFunction0 over the owner into a StateCollector
 * for the same owner.
 */
package app.transform

import app.imagebitmap.StateCollector
import app.imagebitmap.SwitchFunction0
import p3.A_2

internal class ProgressObserver(private val owner: ToggleStates) {
    suspend operator fun invoke() {
        A_2.A(SwitchFunction0(4, owner))
            .collect(StateCollector(2, owner))
    }
}
