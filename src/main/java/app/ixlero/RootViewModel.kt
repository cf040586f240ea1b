/*
 * Defines two states without data, loading and failed, for the shared conversation.
 */
package app.ixlero

/** A shared conversation's state (GrokSharedConversationComponent.state): loading, failed to open, or its data (ConversationData). */
sealed interface RootViewModel {
    data object Loading : RootViewModel

    data object Failed : RootViewModel
}
