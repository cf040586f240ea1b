/*
 * Searches conversations through the registry's chat client inside executeRpc and converts each
 * returned conversation into a ConversationItem.
 */
package app.conversations2

import app.result.map
import grok.model.GrokHistoryItemId
import kotlin.time.toKotlinInstant
import logging.Logger
import rpc.executeRpc

@OptIn(kotlin.time.ExperimentalTime::class)
suspend fun ConversationSearchDependencies.searchConversations(query: String) =
    registry.chatClient().executeRpc(authInitialisationUseCase, analytics, "list_conversations_search") { chatClient ->
        chatClient.listConversations(query)
    }.map { response ->
        Logger.d {
            "GrokGrpcSearchRepoImpl: ${response.conversations.size}"
        }
        // Inside the result mapping, the conversation count is logged before each conversation is
        // converted.
        response.conversations.map { item ->
            val id = GrokHistoryItemId(item.conversation_id, item.conversation_id)
            // If the create time is missing, the item's timestamp stays null.
            ConversationItem(
                id,
                item.title,
                item.create_time?.toKotlinInstant()
            )
        }
    }
