/*
 * A Dagger factory that builds a new ShareLinkRepository on every get call, using the data store
 * factory its provider returns at that moment.
 */
package app.grok.conversation

import app.datastore.UserPreferencesDataStoreFactory
import dagger.internal.Factory
import javax.inject.Provider

internal class ShareLinkRepositoryProvider(
    private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>,
) : Factory<ShareLinkRepository> {
    override fun get(): ShareLinkRepository {
        val dataStore = userPreferencesDataStoreFactory.get()
        val shareLinkRepository = ShareLinkRepository(dataStore)
        return shareLinkRepository
    }

    companion object
}
