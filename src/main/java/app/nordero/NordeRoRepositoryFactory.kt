/*
 * Wires NordeRoRepository for dependency injection. get pulls a UserPreferencesDataStoreFactory
 * from the provider and passes it to newInstance, which calls the constructor.
 */
package app.nordero

import dagger.internal.Factory
import app.datastore.UserPreferencesDataStoreFactory
import javax.inject.Provider

class NordeRoRepositoryFactory(
    private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>
) : Factory<NordeRoRepository> {
    /**
     * Each call creates a new repository, and each new repository calls create on the data store
     * factory again with the same name.
     */
    override fun get(): NordeRoRepository {
        val userPreferencesDataStore = userPreferencesDataStoreFactory.get()
        return newInstance(
            userPreferencesDataStore = userPreferencesDataStore
        )
    }

    companion object {
        fun newInstance(userPreferencesDataStore: UserPreferencesDataStoreFactory): NordeRoRepository =
            NordeRoRepository(
                userPreferencesDataStore = userPreferencesDataStore
            )
    }
}
