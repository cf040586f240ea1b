/*
 * Declares the suspending calls a history list makes on its repository: listing returns a Result
 * holding one page, while rename, delete and star return untyped results.
 */
package app.conversations

import app.result.Result
import grok.model.GrokHistoryItemId

/** A history list's repository: a page of items, rename, soft delete and pin (star). */
interface ConversationRepositoryApi {
    suspend fun updateConversation(conversation: GrokHistoryItemId, title: String): Any

    suspend fun listConversations(pageToken: String): Result<LoadHistoryResponse>

    suspend fun deleteConversation(conversation: GrokHistoryItemId): Any

    suspend fun setStarred(conversation: GrokHistoryItemId, starred: Boolean): Any
}
