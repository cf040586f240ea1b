/*
 * Renders the conversation's top-bar actions, sending NewChat through the component's onEvent.
 */
package app.session

import ai.x.grok.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/** The conversation's top bar actions while its toolbar shows ([toolbarState]): a new chat. */
@Composable
fun ConversationActions(component: GrokConversationComponent, contentColor: Color, toolbarState: Boolean) {
    // With the toolbar hidden nothing is composed, so the bar's action slot stays empty.
    if (toolbarState) {
        // The caller passes contentColor so the label matches the bar's colours.
        TextButton({ component.onEvent(ConversationAction.NewChat) }) { Text(stringResource(R.string.conversation_new_chat), color = contentColor) }
    }
}
