package recentlydeleted

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.history.recentlydeleted.RecentlyDeletedState

/** The recently deleted page in its plainest form: each deleted conversation, restored or deleted for good. */
@Composable
fun RecentlyDeletedScreen(component: DefaultGrokRecentlyDeletedComponent, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        for (entry in (state as? RecentlyDeletedState.Data)?.items.orEmpty()) {
            val item = entry.historyItem
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(item.title ?: item.createdAt.orEmpty(), Modifier.weight(1f).padding(vertical = 12.dp))
                TextButton({ component.onRestoreClicked(item.id) }, enabled = !entry.isLoading) { Text(stringResource(R.string.history_restore)) }
                TextButton({ component.onDeleteClicked(item.id) }, enabled = !entry.isLoading) {
                    Text(stringResource(R.string.history_delete_forever))
                }
            }
        }
    }
}
