/*
 * A Dagger factory that creates a new BooleanPreferenceDataStore on every get, taking the
 * preferences factory from its provider at that moment.
 */
package app.preferences

import app.datastore.UserPreferencesDataStoreFactory
import dagger.internal.Factory
import javax.inject.Provider

/** The graph's factory of [BooleanPreferenceDataStore] (AppComponent2's booleanPreferenceStoreProvider). */
class BooleanPreferenceStoreProvider(
    private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>,
) : Factory<BooleanPreferenceDataStore> {
    override fun get(): BooleanPreferenceDataStore = BooleanPreferenceDataStore(userPreferencesDataStoreFactory.get())
}
