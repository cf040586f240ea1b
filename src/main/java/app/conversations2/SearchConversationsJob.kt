package app.conversations2

import app.datetime.conversion.toDateTime
import app.grpc.withAuthRetry
import app.logging.Logger2
import grok.model.GrokHistoryItemId
import java.time.Instant

suspend fun ConversationSearchDependencies.searchConversations(query: String) =
    registry.chatClient().withAuthRetry(authInitialisationUseCase, analytics, "list_conversations_search") { chatClient ->
        chatClient.listConversations(query)
    }.map { response ->
        Logger2.debug {
            "GrokGrpcSearchRepoImpl: ${response.conversations.size}"
        }
        response.conversations.map { item ->
            val id = GrokHistoryItemId(item.conversation_id, item.conversation_id)
            ConversationItem(
                id,
                item.title,
                item.create_time?.let(Instant::toDateTime)
            )
        }
    }
