/*
 * Renders the component's state as a column: close and share buttons, a scrolling message list,
 * and, once the conversation has loaded, the continue button. Taps go straight to the component's
 * dismiss, share and continueConversation.
 */
package sharedconversation

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixlero.ConversationData
import app.ixlero.RootViewModel

/** A shared conversation in its plainest form: close, share again, its messages, and the button that continues it. */
@Composable
fun SharedConversationScreen(component: GrokSharedConversationComponent, modifier: Modifier = Modifier) {
    // Collecting the StateFlow redraws the screen on every load, failure and busy-flag change.
    val state by component.state.collectAsState()
    Column(modifier.fillMaxSize().statusBarsPadding().padding(16.dp)) {
        Row {
            TextButton(component::dismiss) { Text(stringResource(R.string.shared_conversation_close)) }
            TextButton(component::share) { Text(stringResource(R.string.conversation_share)) }
        }
        // weight(1f) gives the messages all the height left over, keeping the continue button
        // below them and in view while they scroll.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            when (val data = state) {
                is ConversationData -> for (message in data.messages) {
                    // Messages whose sender is exactly "human" use the larger style; every other
                    // sender gets bodyMedium.
                    val style = if (message.sender == "human") MaterialTheme.typography.bodyLarge else MaterialTheme.typography.bodyMedium
                    Text(message.message, Modifier.padding(vertical = 8.dp), style = style)
                }
                RootViewModel.Failed -> Text(stringResource(R.string.shared_conversation_failed), color = MaterialTheme.colorScheme.error)
                // While loading, the message area stays empty.
                RootViewModel.Loading -> Unit
            }
        }
        val data = state as? ConversationData
        if (data != null) {
            // Disabled while the clone runs, matching the component's own guard against repeat
            // taps.
            TextButton(component::continueConversation, enabled = !data.isContinueConversationLoading) {
                Text(stringResource(R.string.shared_conversation_continue))
            }
        }
    }
}
