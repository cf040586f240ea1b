package history

import ai.x.grok.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.conversation.media.ConversationListViewModel
import app.conversation.media.DataState
import app.conversation.media.OnItemClicked
import app.conversation.media.OnItemMenuClicked
import app.conversation.media.OnItemTitleChanged
import app.conversations2.Data
import coil3.compose.AsyncImage

/**
 * The history page in its plainest form: the search field, then (while it is empty) the pinned conversations, the
 * others and the generated images, or the conversations found. A tap opens one; a long press opens a conversation's
 * menu (rename, pin or unpin, delete) under it.
 */
@Composable
fun HistoryScreen(component: HistoryComponent, modifier: Modifier = Modifier) {
    var keyword by rememberSaveable { mutableStateOf("") }
    val pinningEnabled by component.pinningEnabled.collectAsState()
    val found by component.search.state.collectAsState()
    val images by component.images.state.collectAsState()
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        OutlinedTextField(
            keyword,
            { keyword = it; component.onSearch(it) },
            Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.history_search)) },
            singleLine = true,
        )
        if (keyword.isNotEmpty()) {
            for (item in (found as? Data)?.items.orEmpty()) {
                Entry(item.title.orEmpty()) { component.handleEvent(OnItemClicked(item.id)) }
            }
            return@Column
        }
        if (pinningEnabled) {
            Section(stringResource(R.string.history_pinned))
            Conversations(component, component.pinned)
        }
        Conversations(component, component.conversations)
        val generated = (images as? DataState)?.items.orEmpty()
        if (generated.isNotEmpty()) Section(stringResource(R.string.history_images))
        for (entry in generated) {
            AsyncImage(entry.item.url, null, Modifier.fillMaxWidth())
            Entry(entry.item.createdAt ?: entry.item.id.id) { component.handleEvent(OnItemClicked(entry.item.id)) }
        }
    }
}

@Composable
private fun Conversations(component: HistoryComponent, list: ConversationListViewModel) {
    val state by list.state.collectAsState()
    val menu by component.menu.collectAsState()
    for (entry in (state as? DataState)?.items.orEmpty()) {
        val item = entry.item
        Entry(item.title ?: item.createdAt.orEmpty(), { component.handleEvent(OnItemMenuClicked(item.id)) }) {
            component.handleEvent(OnItemClicked(item.id))
        }
        if (menu?.second?.item?.id != item.id) continue
        var title by remember { mutableStateOf(item.title.orEmpty()) }
        OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), singleLine = true)
        Row {
            TextButton({ component.handleEvent(OnItemTitleChanged(title)) }) { Text(stringResource(R.string.history_rename)) }
            TextButton(component::onPinClicked) { Text(stringResource(if (item.starred) R.string.history_unpin else R.string.history_pin)) }
            TextButton(component::onDeleteClicked) { Text(stringResource(R.string.history_delete)) }
        }
    }
}

@Composable
private fun Section(title: String) = Text(title, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleSmall)

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Entry(text: String, onLongClick: (() -> Unit)? = null, onClick: () -> Unit) =
    Text(
        text,
        Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(vertical = 12.dp),
        style = MaterialTheme.typography.bodyLarge,
    )
