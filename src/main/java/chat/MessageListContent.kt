/*
 * Builds the lazy-list content of the chat message list by adding each message's items in order
 * through addMessageItems. The same UI state, theme, spacing and callbacks go unchanged to every
 * item. Because it is a function of LazyListScope, it can serve as the content block of a lazy
 * column.
 */
package chat

import androidx.compose.foundation.lazy.LazyListScope
import theme.AppTheme
import ui.addMessageItems

class MessageListContent(
    val messages: List<ChatUiItem>,
    val uiState: MessageListUiState,
    val conversationId: String,
    val theme: AppTheme,
    val spacing: Float,
    val onItemAction: (MessageAction) -> Unit,
    val onAgentAction: (Any?, Any?) -> Unit,
    val onFeedbackAction: (Any?, Any?) -> Unit,
    val expandedItems: Set<ExpandedItem>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // An empty list adds no items. With three messages, only index 2 gets isLast = true.
        messages.forEachIndexed { index, item ->
            val isLast = index == messages.lastIndex
            // Markdown rendering is always on here. The text, attachments, preferences, regenerate
            // flag and user width all come from the one uiState.
            lazyColumn.addMessageItems(
                item = item,
                conversationId = conversationId,
                isLast = isLast,
                theme = theme,
                text = uiState.text,
                attachments = uiState.attachments,
                prefs = uiState.preferences,
                canRegenerate = uiState.canRegenerate,
                renderMarkdown = true,
                spacing = spacing,
                onItemAction = onItemAction,
                onAgentAction = onAgentAction,
                onFeedbackAction = onFeedbackAction,
                expandedItems = expandedItems,
                forceUserWidth = uiState.userMessageWidth,
            )
        }
    }
}
