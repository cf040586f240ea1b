/*
 * Stores named booleans in one DataStore file. Each call builds its preference key from the
 * string, so the same name always addresses the same entry.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.datastore.UserPreferencesDataStoreFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The user's named on/off preferences (video auto play and auto generation, dismissed what's-new
 * entries ...). A key never written reads as false.
 */
class BooleanPreferenceDataStore(factory: UserPreferencesDataStoreFactory) {
    private val dataStore = factory.create("boolean_preferences")

    /**
     * Reads a single snapshot with first() instead of observing changes.
     */
    suspend fun getBoolean(key: String): Boolean = dataStore.data.first()[booleanPreferencesKey(key)] ?: false

    suspend fun putBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    /**
     * distinctUntilChanged filters out emissions caused by other keys. For example, writing key b
     * re-emits the data, but a collector of key a receives nothing new.
     */
    fun observe(key: String): Flow<Boolean> =
        dataStore.data.map { it[booleanPreferencesKey(key)] ?: false }.distinctUntilChanged()
}
