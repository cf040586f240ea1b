package app.grok.conversation

import datastore.UserPreferencesDataStoreFactory

/**
 * Builds a fresh ShareLinkRepository on every get(), so callers do not share one instance.
 */
internal class ShareLinkRepositoryProvider(
    private val userPreferencesDataStoreFactory: of.a_2<UserPreferencesDataStoreFactory>,
) : ne.c_2<ShareLinkRepository> {
    override fun get(): ShareLinkRepository {
        // The factory is resolved lazily here, at the moment a repository is requested.
        val dataStore = userPreferencesDataStoreFactory.get()
        val shareLinkRepository = ShareLinkRepository(dataStore)
        return shareLinkRepository
    }

    companion object
}
