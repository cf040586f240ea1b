/*
 * Keeps share link ids in a preferences DataStore named "share_links", with one string per
 * conversation and response pair.
 */
package app.grok.conversation

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore.UserPreferencesDataStoreFactory
import kotlinx.coroutines.flow.first

class ShareLinkRepository(dataStoreFactory: UserPreferencesDataStoreFactory) {
    private val shareLinks = dataStoreFactory.create(name = "share_links")

    /**
     * Reads the current snapshot once. For example, conversationId "c1" with responseId "r2" reads
     * key "share_link_c1_r2", and the result is null if nothing was stored there.
     */
    suspend fun getShareLink(conversationId: String, responseId: String): String? {
        return shareLinks.data.first()[stringPreferencesKey("share_link_" + conversationId + "_" + responseId)]
    }

    /** Stores the share link made for the pair, under the key getShareLink reads. */
    suspend fun addResult(conversationId: String, responseId: String, shareLinkId: String) {
        shareLinks.edit { it[stringPreferencesKey("share_link_" + conversationId + "_" + responseId)] = shareLinkId }
    }
}
