/*
 * Hands out per-user preferences DataStores, creating each on its first request and reusing it
 * afterwards.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import grok.model.GrokUserId
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The signed-in user's preferences DataStores, one per store name: the file is "<name>-<user id>", so each
 * user keeps their own values. A file may have only one DataStore in a process, hence the cache.
 */
class UserPreferencesDataStoreFactory(
    private val ioContext: CoroutineContext,
    private val scope: CoroutineScope,
    private val context: Context,
    private val userId: GrokUserId,
) {
    /**
     * Keyed by store name; a concurrent map, so it can be read and written from several threads.
     */
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    fun create(name: String): DataStore<Preferences> =
        stores.getOrPut(name) {
            // Each store runs on a scope that shares the given scope's job but uses the IO
            // context. Its work therefore runs on IO and stops when that job is cancelled.
            PreferenceDataStoreFactory.create(scope = CoroutineScope(scope.coroutineContext + ioContext)) {
                // Example: name "settings" for user id 42 gives the file "settings-42".
                context.preferencesDataStoreFile(name + "-" + userId.value)
            }
        }
}
