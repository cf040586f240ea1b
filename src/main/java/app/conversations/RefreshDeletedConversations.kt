package app.conversations

import app.result.Success
import app.result.Failure
import app.conversation.model.ConversationSummary
import app.compose.util.UiHelpers
import app.logging.Logger2
import app.logging.LogLevel
import rpc.executeRpc
import com.google.android.gms.internal.measurement.E2_2
import pellevo.ListSoftDeletedConversationsRequest
import kotlinx.coroutines.withContext

class RefreshDeletedConversations (
    private val repository: ActivityHost
) {
    suspend fun refresh() {
        withContext(repository.ioContext) { loadDeleted(null, repository) }
    }

    suspend fun loadDeleted(pageToken: String?, host: ActivityHost) = UiHelpers.mapSuspending(
        when (val result = host.api.chatClient().executeRpc(host.authInitialisation, host.analytics, "list_soft_deleted_conversations") { chatClient ->
            chatClient.ListSoftDeletedConversations().execute(
                ListSoftDeletedConversationsRequest(30L, pageToken)
            )
        }) {
            is Failure -> result
            is Success -> {
                val response = result.value
                // Only sinks at Debug level or lower receive the page-size message.
                val sinks = Logger2.sinks.values.filter { it.level() <= LogLevel.Debug }
                val message = E2_2.f(response.conversations.size, "RecentlyDeletedConversationRepo ")
                for (sink in sinks) sink.log(null, message, null)
                val conversations = response.conversations.map { ConversationSummary.from(it, host.dateFormatter) }
                // The next page token is carried in the event so callers can request the following
                // page.
                Success(ConversationEvent(response.next_page_token, conversations))
            }
        }
    ) {
            // Only the first page, with a null token, is emitted to deletedConversations; later
            // pages are returned but not emitted.
            v: ConversationEvent ->
        if (pageToken == null) host.deletedConversations.emit(Success(v))
    } }
