/*
 * Each invocation picks one of two calls on the given dispatcher: with the flag set it calls c
 * with B0_2.Default, otherwise it calls a.
 */
package app.scheduling

import C2.B0_2
import kotlinx.coroutines.CoroutineScope
import app.composer.U5_2

public class ConditionalDispatch(
    private val useDefaultDispatcher: Boolean,
    private val dispatcher: U5_2
) {
    public suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (useDefaultDispatcher) {
            dispatcher.c(B0_2.Default)
        } else {
            dispatcher.a()
        }
    }
}
