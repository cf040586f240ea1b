/*
 * Restores one deleted conversation by id, running the restore lambda on the repository's IO
 * context.
 */
package app.history.recentlydeleted

import app.conversations.RestoreConversationLambda
import grok.model.GrokHistoryItemId as Id
import kotlinx.coroutines.withContext

internal suspend fun RecentlyDeletedModel.restoreItem(id: Id) = withContext(repository.ioContext) {
  RestoreConversationLambda(id, repository).restore()
}
