/*
 * Deletes one conversation by id, running the delete lambda on the repository's IO context.
 */
package app.history.recentlydeleted

import app.conversations.DeleteConversationLambda
import grok.model.GrokHistoryItemId as Id
import kotlinx.coroutines.withContext

internal suspend fun RecentlyDeletedModel.deleteItem(id: Id) = withContext(repository.ioContext) {
  DeleteConversationLambda(id, repository).delete()
}
