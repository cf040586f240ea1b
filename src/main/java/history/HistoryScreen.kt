package history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.conversation.media.DataState
import app.conversation.media.OnItemClicked

/** The history list in its plainest form: each conversation's title (or its date), tapped to open it. */
@Composable
fun HistoryScreen(component: HistoryComponent, modifier: Modifier = Modifier) {
    val state by component.conversations.state.collectAsState()
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        for (entry in (state as? DataState)?.items.orEmpty()) {
            Text(
                entry.item.title ?: entry.item.createdAt.orEmpty(),
                Modifier.fillMaxWidth().clickable { component.handleEvent(OnItemClicked(entry.item.id)) }.padding(vertical = 12.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
