/*
 * Runs one ListConversations call on the chat client for the given query, and logs the query
 * before sending.
 */
package app.conversations2

import logging.Logger
import pellevo.ChatClient
import pellevo.ListConversationsRequest
import pellevo.ListConversationsResponse

suspend fun ChatClient.listConversations(
    query: String,
): ListConversationsResponse {
    val request = ListConversationsRequest(50, null, query)
    Logger.d {
        "GrokGrpcSearchRepoImpl: $query"
    }
    return ListConversations().execute(request)
}
