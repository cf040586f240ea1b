/*
 * Wraps a history image item with editing, enabled and loading flags. The title is computed once,
 * at construction, and is left out of data-class equality.
 */
package app.conversation.media

import app.history.ImageItem
import app.refs.ConversationRefs
import app.task2.TaskListUtils

data class ListItem(
    val historyItem: ImageItem,
    val isEditing: Boolean,
    val isEnabled: Boolean,
    val isLoading: Boolean,
) {
    val title: String = TaskListUtils.composeTitle(ConversationRefs.label(historyItem.id), historyItem.title)
}
