/*
 * A Dagger Factory whose get delegates to the injected UserPreferencesDataStoreFactory under one
 * fixed store name.
 */
package app.analytics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.UserPreferencesDataStoreFactory
import dagger.internal.Factory
import javax.inject.Provider

/** The graph's factory of the analytics preferences store (satisfaction score, survey seen): AppComponent2's userPreferencesStoreFactoryProvider. */
class UserPreferencesStoreFactory(
    private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>,
) : Factory<DataStore<Preferences>> {
    /**
     * There is no caching here: every get calls create again.
     */
    override fun get(): DataStore<Preferences> = userPreferencesDataStoreFactory.get().create("user_preferences")
}
