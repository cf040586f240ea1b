/*
 * One function object whose behavior depends on kind. Kind 0 calls the payload callback and kind 1
 * places the payload Placeable at the origin, each only when enabled, and both return Unit. Other
 * kinds copy a SuccessVideoState with the payload as the selected audio URL.
 */
package app.camera

import androidx.compose.ui.layout.Placeable
import image.api.model.SuccessVideoState

class MultiCaseFunction(
    private val kind: Int,
    private val payload: Any?,
    private val enabled: Boolean,
): Function1<Any?, Any?> {
    /**
     * The string constructor always selects the state-copy case.
     */
    constructor(
        s: String,
        enabled: Boolean,
    ) : this(2, s, enabled)

    override fun invoke(receiver: Any?): Any = when (kind) {
        0 -> {
            val callback = payload as Function0<Unit>
            enabled.takeIf { it }?.let { callback() } ?: Unit
        }
        1 -> {
            val scope = receiver as Placeable.PlacementScope
            enabled.takeIf { it }?.let { with(scope) { (payload as Placeable).place(0, 0) } } ?: Unit
        }
        else -> {
            val state = receiver as SuccessVideoState
            state.copy(
                selectedAudioUrl = payload as String,
                persistent = enabled,
            )
        }
    }
}
