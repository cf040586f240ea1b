/*
 * Renders the action menu under an answer and routes each picked action: the copy action goes to
 * its own callback, and every other action goes to the decision callback together with the
 * message.
 */
package footer

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.messageactions.AnswerActionMenu
import app.messageactions.CopyMessageAction
import chat.AgentMessage

/**
 * Under a finished answer (ChatItemKt's renderChatItem): its menu (AnswerActionMenu): Copy goes to [onCopyClicked], Share
 * and, where [showDetails] (the last answer), Regenerate to [onDecisionClicked] with the [message]. No feedback is asked
 * here ([feedbackEnabled]); the menu's icons keep their size ([iconSize]).
 */
@Composable
fun ResponseFooter(
    message: AgentMessage,
    feedbackEnabled: Boolean,
    showDetails: Boolean,
    modifier: Modifier = Modifier,
    iconSize: Float,
    onCopyClicked: () -> Unit,
    onDecisionClicked: (Any, Any) -> Unit,
) {
    Column(modifier) {
        // Actions are compared by equality with CopyMessageAction, so only that exact object
        // reaches onCopyClicked.
        AnswerActionMenu(canRegenerate = showDetails) { action ->
            if (action == CopyMessageAction) onCopyClicked() else onDecisionClicked(action, message)
        }
    }
}
