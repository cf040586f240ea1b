package history

import app.conversation.media.ConversationListViewModel
import app.conversation.media.MediaPanelEvent
import app.conversation.media.OnItemClicked
import com.arkivanov.decompose.ComponentContext

/** The history list: the user's conversations (loaded when made); a tapped one is opened on the home page. */
class HistoryComponent(
    componentContext: ComponentContext,
    val conversations: ConversationListViewModel,
    private val onOpenConversation: (conversationId: String) -> Unit,
) : ComponentContext by componentContext {
    fun handleEvent(event: MediaPanelEvent) {
        if (event is OnItemClicked) onOpenConversation(event.id.conversationId)
    }
}
