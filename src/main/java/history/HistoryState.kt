/*
 * Defines what the history list shows and how its rows are drawn. A HistoryState is loading, empty
 * or a list of entries. historyItems turns each entry into a composable. A title row also reads
 * LocalHistoryMenu to decide whether it gets an overflow menu acting on HistoryComponent. Every
 * menu action first selects the row's entry, because pin and delete act on whatever entry the
 * component's menu holds.
 */
package history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.conversation.media.OnItemMenuClicked
import coil3.compose.AsyncImage
import dev.chrisbanes.haze.HazeState
import grok.model.GrokHistoryItemId
import kotlinx.coroutines.flow.StateFlow
import menu.OverflowMenu

/** What the history list shows: loading, nothing yet, or its rows ([HistoryData]). */
sealed interface HistoryState

data object HistoryLoading : HistoryState

data object HistoryEmpty : HistoryState

/**
 * HistoryComponent builds this only from a non-empty row list; an empty list becomes HistoryEmpty
 * instead.
 */
data class HistoryData(val sections: List<HistoryEntry>) : HistoryState

/** One row of the history list. */
sealed interface HistoryEntry

/** A conversation, or a generated image ([imageUrl]) of one: its title and its date; a tap opens the conversation. */
data class HistoryTitleItem(val id: GrokHistoryItemId, val title: String, val subtitle: String, val imageUrl: String? = null) : HistoryEntry

/** A plain line of text in the list. */
data class HistoryConversationItem(val title: String) : HistoryEntry

/** The history list's state and what a tapped row does (HistoryComponent). */
interface HistoryViewModel {
    val state: StateFlow<HistoryState>

    fun onTitleClicked(item: HistoryTitleItem)
}

/** The component whose menu a conversation's row opens (rename, pin or unpin, delete); none: the rows have no menu. */
val LocalHistoryMenu = staticCompositionLocalOf<HistoryComponent?> { null }

@Composable
fun EmptyHistoryView() = EmptyHistoryMessage(Modifier)

/** The list's rows: an image above its conversation's title row, and a conversation's menu beside it. */
fun LazyListScope.historyItems(
    sections: List<HistoryEntry>,
    selectedId: GrokHistoryItemId?,
    onTitleClicked: (HistoryTitleItem) -> Unit,
    onConversationItemClicked: (HistoryConversationItem) -> Unit,
) {
    // No key is given, so rows are matched by position across updates.
    items(sections) { entry ->
        when (entry) {
            is HistoryTitleItem -> HistoryTitleEntry(entry, entry.id == selectedId, onTitleClicked)
            is HistoryConversationItem -> ConversationRow(entry, onConversationItemClicked, Modifier)
        }
    }
}

@Composable
private fun HistoryTitleEntry(item: HistoryTitleItem, selected: Boolean, onTitleClicked: (HistoryTitleItem) -> Unit) {
    val menu = LocalHistoryMenu.current
    Column {
        item.imageUrl?.let { AsyncImage(it, null, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            ConversationTitleRow(item, selected, onTitleClicked, Modifier.weight(1f))
            // Only text rows get a menu, and only when a component is provided through
            // LocalHistoryMenu. HistoryScreen used on its own draws no menus.
            if (menu != null && item.imageUrl == null) {
                // One HazeState per row, kept across recompositions.
                val hazeState = remember { HazeState() }
                // Primary selects the entry, which opens the rename row on the history page.
                // Secondary and tertiary select the entry and then at once pin or unpin it, or
                // delete it.
                OverflowMenu(
                    hazeState,
                    Modifier.padding(end = 8.dp),
                    compact = true,
                    onPrimaryClick = { menu.handleEvent(OnItemMenuClicked(item.id)) },
                    onSecondaryClick = { menu.handleEvent(OnItemMenuClicked(item.id)); menu.onPinClicked() },
                    onTertiaryClick = { menu.handleEvent(OnItemMenuClicked(item.id)); menu.onDeleteClicked() },
                )
            }
        }
    }
}
