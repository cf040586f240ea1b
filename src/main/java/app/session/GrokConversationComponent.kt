/*
 * Declares the contract between the conversation screen's composables and the logic behind them.
 * The UI reads the chat through childStack, screen flags through state and one-off outputs through
 * events. It sends actions back through onEvent or the more specific handlers, which take a
 * message's position in the chat list. The nested State, Child and Output types are the shapes
 * those streams carry.
 */
package app.session

import ai.x.navigation.MediaPagerArgs
import app.attachments.Attachment
import app.chat.search.SearchSuggestionsComponent
import app.core.Expandable
import app.voice.VoiceModeViewModel
import app.modelselector.ChatModelEvent
import chat.ChatUiItem
import chat.ChatViewModel
import chat.EditMessage
import chat.MessageAction
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

/** One conversation screen (DefaultGrokConversationComponent): its chat stack, voice part, state and the user's actions. */
interface GrokConversationComponent {
    val modelSelectorState: StateFlow<Expandable>
    val childStack: Value<ChildStack<ConversationConfig, Child>>
    val voiceComponent: VoiceModeViewModel
    val searchSuggestions: SearchSuggestionsComponent
    val events: Flow<Output>
    val state: StateFlow<State>
    val toolbarState: Boolean

    fun dismissAll()
    fun hideHome()
    fun toggleAttachmentMenu(visible: Boolean)
    fun restoreHome()
    fun onEvent(event: ConversationAction)
    fun onModelEvent(event: ChatModelEvent)
    /**
     * index is the message's position in the chat's messages, as the message list passes it.
     */
    fun onMessageAction(index: Int, action: MessageAction)
    /**
     * The message list calls this only for an error that has an action, since its tap is disabled
     * otherwise.
     */
    fun onErrorAction(index: Int, item: ChatUiItem)
    fun onEditMessage(event: EditMessage)
    /**
     * Both the answer's image grid and searched-image cards arrive here with the pager's items and
     * start index.
     */
    fun onMediaPagerOpened(args: MediaPagerArgs)

    /**
     * The screen's state, kept through the state keeper: home shown or not, the attachments, sheet and menu flags, the
     * input's text and, while a message is edited, the response it branches from.
     */
    @Serializable
    data class State(
        val isAttachmentMenuEnabled: Boolean = false,
        val isHomeVisible: Boolean = true,
        val wasHomeVisible: Boolean = true,
        val pendingConversationId: String? = null,
        val selection: Int? = null,
        val attachments: Set<Attachment> = emptySet(),
        val isSheetVisible: Boolean = false,
        val isExpanded: Boolean = false,
        val message: String = "",
        val parentResponseId: String? = null,
    )

    /** A child of the conversation's stack: the chat. */
    class Child(val chat: ChatViewModel)

    /** What the conversation tells its host. */
    interface Output
}
