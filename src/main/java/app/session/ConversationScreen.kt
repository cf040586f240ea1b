package app.session

import app.markdown2.ChatOptions
import app.markdown2.Markdown
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.Expandable
import app.core.ExpandedItemsState
import app.core.ModelItem2
import app.modelselector.ChatModelEvent
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The conversation page in its plainest form: the chat's rows (the user's message and the streamed answer) over an input
 * whose button sends the query (ConversationAction.Send) or stops the answer in flight (ConversationAction.Cancel).
 */
@Composable
fun ConversationScreen(component: GrokConversationComponent, modifier: Modifier = Modifier) {
    val stack by component.childStack.subscribeAsState()
    val chat by stack.active.instance.chat.readOnlyState.collectAsState()
    var query by rememberSaveable { mutableStateOf("") }
    val models by component.modelSelectorState.collectAsState()
    Column(modifier.imePadding()) {
        ModelSelector(models, component::onModelEvent)
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            chat.messages.forEachIndexed { index, item ->
                Text(item.userMessage.message, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyLarge)
                item.agentMessage?.let { answer ->
                    // The thinking steps, then the search results the answer cites, then the answer.
                    answer.reasoningMessage?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    for (result in answer.webSearchResults) Text(result.title, style = MaterialTheme.typography.labelMedium)
                    Markdown(answer.message, ChatOptions(tablesEnabled = true))
                }
                // Tapping the error takes its action: retry, upgrade or log in.
                item.errorContent?.let { error ->
                    val action = Modifier.clickable(enabled = error.action != null) { component.onErrorAction(index, item) }
                    Text(listOfNotNull(error.title, error.message).joinToString("\n"), action, color = MaterialTheme.colorScheme.error)
                }
            }
            // The answer's follow-ups: tapping one sends it.
            for (suggestion in chat.suggestions) {
                val text = suggestion.text ?: continue
                TextButton({ component.onEvent(ConversationAction.Send(text)) }) { Text(text) }
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            OutlinedTextField(query, { query = it }, Modifier.weight(1f))
            FilledIconButton(
                onClick = {
                    if (chat.isStreaming) {
                        component.onEvent(ConversationAction.Cancel)
                    } else if (query.isNotBlank()) {
                        component.onEvent(ConversationAction.Send(query))
                        query = ""
                    }
                },
                modifier = Modifier.padding(start = 8.dp),
            ) {
                Box(Modifier.size(12.dp).background(MaterialTheme.colorScheme.onPrimary, CircleShape))
            }
        }
    }
}

/** The selected model's name; tapped, the models to choose from (ModelSelectorViewModel's items), one tap selects. */
@Composable
private fun ModelSelector(state: Expandable, onEvent: (ChatModelEvent) -> Unit) {
    val models = (state as? ExpandedItemsState)?.items?.values.orEmpty().filterIsInstance<ModelItem2>()
    val selected = models.firstOrNull { it.selected } ?: return
    TextButton({ onEvent(if (state.isExpanded) ChatModelEvent.Hide else ChatModelEvent.Show) }) { Text(selected.name) }
    if (state.isExpanded) {
        for (model in models.filter { it.enabled && !it.selected }) {
            TextButton({ onEvent(ChatModelEvent.Select(model.id)) }) { Text(model.name) }
        }
    }
}
