/*
 * When gate.b() is true on invocation, suspends for delayMillis and then runs the function held in
 * action.value; otherwise it returns at once without running it.
 */
package app.scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.composer.U5_2
import p3.i0_2

public class DelayedAction(
    private val gate: U5_2,
    private val delayMillis: Long,
    private val action: i0_2<() -> Unit>
) {
    public suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (gate.b()) {
            delay(delayMillis)
            action.value.invoke()
        }
    }
}
