/*
 * Lists every user action the conversation screen sends to a single onEvent handler, so
 * composables raise intents without calling the component's other methods. Objects carry no data;
 * data classes carry the text, selection, files or ids the handler needs.
 */
package app.session

/** A user action on the conversation screen, handed to the conversation component's onEvent. */
sealed interface ConversationAction {
    data object Back : ConversationAction
    data object NewChat : ConversationAction
    data object Toolbar : ConversationAction
    /** Sends [query] in the open conversation (a new one when none is open). */
    data class Send(val query: String) : ConversationAction
    data object Cancel : ConversationAction
    data class SetHomeVisible(val visible: Boolean) : ConversationAction
    /**
     * The selection is nullable, so a change can also carry no selection.
     */
    data class SelectionChanged(val selection: Int?) : ConversationAction
    /**
     * Files are passed as plain strings. A single one is removed later by its fileId.
     */
    data class Attach(val files: List<String>) : ConversationAction
    data class RemoveAttachment(val fileId: String) : ConversationAction
    data object AttachmentClicked : ConversationAction
    data class PromptSuggestionClicked(val type: String) : ConversationAction
    data object OpenSheet : ConversationAction
    data object CloseSheet : ConversationAction
    data object Settings : ConversationAction
    data object History : ConversationAction
    data object ToggleExpanded : ConversationAction
    /** The editing banner's cancel: the edit is dropped. */
    data object EditDismissed : ConversationAction
}
