/*
 * Keeps one UserConfigStore per user id, created on first use, and reads or writes each user's
 * config string through that store's preferences file.
 */
package datagateway

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import kotlin.coroutines.CoroutineContext

class DataGatewayDataStoreImpl(
    val context: Context, val scope: CoroutineScope, val ioContext: CoroutineContext
) {
    private val userStores = mutableMapOf<String, UserConfigStore>()
    private val mutex = Mutex()

    /**
     * The lock makes concurrent first calls for the same user share one store instead of each
     * creating its own data store over the same file.
     */
    private suspend fun getOrCreateStore(userId: String): UserConfigStore = mutex.withLock {
        var userConfigStore = userStores[userId]
        if (userConfigStore == null) {
            userConfigStore = UserConfigStore(this, userId)
            Logger.d("DataGatewayDataStoreImpl") { "New config data store created for user: $userId" }
            userStores[userId] = userConfigStore
        }
        userConfigStore
    }

    suspend fun getConfig(userId: String): String? {
        val userConfigStore = getOrCreateStore(userId)
        return userConfigStore.getConfig()
    }

    /**
     * A null config removes the key instead of storing a value, so getConfig returns null
     * afterwards. The edit suspends until the change is written.
     */
    suspend fun saveConfig(userId: String, config: String?) {
        val userConfigStore = getOrCreateStore(userId)
        val lazyDataStore = userConfigStore.lazyDataStore

        lazyDataStore.edit { preferences ->
            if (config != null) {
                preferences[userConfigStore.configKey] = config
            } else {
                preferences.remove(userConfigStore.configKey)
            }
        }
        Logger.d("DataGatewayDataStoreImpl") { "Stored config for user: $userId" }
    }

    companion object
}
