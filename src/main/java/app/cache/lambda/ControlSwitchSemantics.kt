/*
 * Implements Function1 so an instance can serve as a semantics block, tagging the receiver for
 * tests and exposing its toggle and enabled state.
 */
package app.cache.lambda

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class ControlSwitchSemantics(
    val checked: Boolean,
    val enabled: Boolean,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "control-switch"
        val toggleState = if (checked) ToggleableState.On else ToggleableState.Off
        receiver.toggleableState = toggleState
        // Only a disabled control is marked, and an enabled one leaves the property unset.
        if (!enabled) {
            receiver.disabled()
        }
    }
}
