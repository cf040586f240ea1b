/*
 * Sets the state's transforming flag for the whole run of the wrapped block; the finally clears it
 * even on exception or cancellation.
 */
package app.transform

import app.misc.MiscState

internal class TransformGuard(
    private val state: MiscState,
    private val block: suspend (GestureScope) -> Unit
) : suspend (GestureScope) -> Unit {
    override suspend fun invoke(ctx: GestureScope) {
        state.transformingState.value = true
        try {
            block(ctx)
        } finally {
            state.transformingState.value = false
        }
    }
}
