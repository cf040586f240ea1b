/*
 * Wraps one user's preferences data store, which holds a single string entry for the config. A
 * corrupted file is replaced with empty preferences, so the read then yields null.
 */
package datagateway

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus

class UserConfigStore(store: DataGatewayDataStoreImpl, private val userId: String) {
    // One preferences file per user, run on the store's scope plus its coroutine context.
    val lazyDataStore = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        scope = store.scope + store.ioContext,
        produceFile = { store.context.preferencesDataStoreFile("data_gateway_config_$userId") }
    )
    /**
     * Every user's file uses the same key name, so users are separated by the file name alone.
     */
    val configKey = stringPreferencesKey("config")

    /**
     * first() takes the current stored snapshot and stops collecting. It returns null when the key
     * is absent.
     */
    suspend fun getConfig(): String? = lazyDataStore.data.first()[configKey]
}
