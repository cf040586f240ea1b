/*
 * Lays out the history page from top to bottom. A search field forwards each edit to the
 * component. A rename row appears only while the menu holds an entry. The row list fills the rest
 * of the page. The list is handed the component through LocalHistoryMenu, and that is what makes
 * rows draw their overflow menus.
 */
package history

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.conversation.media.OnItemTitleChanged

/**
 * The history page: the search field, the new title of a conversation being renamed, then the first commit's list
 * ([HistoryScreen]) with each conversation's menu (rename, pin or unpin, delete).
 */
@Composable
fun HistoryPage(component: HistoryComponent, modifier: Modifier = Modifier) {
    // Saved across recreation, so the field keeps its text. The component is told only on edits.
    var keyword by rememberSaveable { mutableStateOf("") }
    val menu by component.menu.collectAsState()
    Column(modifier) {
        OutlinedTextField(
            keyword,
            { keyword = it; component.onSearch(it) },
            Modifier.fillMaxWidth().padding(16.dp),
            label = { Text(stringResource(R.string.history_search)) },
            singleLine = true,
        )
        // The draft title is keyed on the entry's id. It restarts from that entry's title, or from
        // empty, when another conversation's menu opens.
        menu?.let { (_, entry) ->
            var title by remember(entry.item.id) { mutableStateOf(entry.item.title.orEmpty()) }
            Row(Modifier.padding(horizontal = 16.dp)) {
                OutlinedTextField(title, { title = it }, Modifier.weight(1f), singleLine = true)
                // The rename event clears the menu, so this row disappears once the button is
                // pressed.
                TextButton({ component.handleEvent(OnItemTitleChanged(title)) }) { Text(stringResource(R.string.history_rename)) }
            }
        }
        CompositionLocalProvider(LocalHistoryMenu provides component) {
            HistoryScreen(component, PaddingValues(bottom = 16.dp), Modifier.fillMaxWidth().weight(1f))
        }
    }
}
