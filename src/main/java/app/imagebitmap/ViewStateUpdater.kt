/*
 * A one-argument callback whose action depends on kind. Kind 0 stores the received IntSize in the
 * owner's sourceState. Any other kind sets a ConversationEvent semantics property from the owner's
 * readiness, displayed value and items. An argument of the wrong type makes the cast throw.
 */
package app.imagebitmap

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize
import app.flow.ConversationEvent
import app.flow.conversationEvent

class ViewStateUpdater(
    private val owner: ImageContentState,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.sourceState.value = value as IntSize
            else -> (value as SemanticsPropertyReceiver).conversationEvent = ConversationEvent(
                owner.isReady(),
                owner.displayedState.value,
                owner.getItems(),
            )
        }
    }
}
