package app.grok.conversation

import datastore.UserPreferencesDataStoreFactory
import kotlinx.coroutines.flow.first
import storage.LazyResult
import util.StringKey

/**
 * Reads share links from a preferences store named "share_links", keyed per conversation and
 * response pair.
 */
internal class ShareLinkRepository(dataStoreFactory: UserPreferencesDataStoreFactory) {
    private val shareLinks = dataStoreFactory.create(name = "share_links")

    suspend fun getShareLink(conversationId: String, responseId: String): String? {
        // Key format is "share_link_<conversationId>_<responseId>"; returns null when no link was
        // stored for that pair.
        return (shareLinks.store.data.first()
            as LazyResult).get(
            key = (StringKey("share_link_" + conversationId + "_" + responseId)),
        )
    }
}
