/*
 * Hands out the install referrer only while a stored flag is unset. Under a mutex, extract returns
 * null if the flag says the referrer was consumed. Otherwise it fetches the referrer through a
 * lazily created client, parses it into query parameters and sets the flag before returning the
 * map. isConsumed reads that flag from the same preferences file.
 */
package app.grok.bridge

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.android.installreferrer.api.InstallReferrerClient
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import referrer.InstallReferrerExtractor
import referrer.InstallReferrerExtractor.Companion.fetchInstallReferrer
import referrer.QueryParams

class ConsumptionCache(
    context: Context,
    dispatcher: CoroutineScope,
    scopeContext: CoroutineContext,
    clientProvider: Provider<*>
) : InstallReferrerExtractor {
    /**
     * The lazy delegate calls get on the provider once and keeps the result.
     */
    private val client by lazy { clientProvider.get() }
    /**
     * Lets only one extract run at a time, so two concurrent callers cannot both fetch; the second
     * waits and then sees the flag set.
     */
    private val mutex: Mutex = Mutex()
    /**
     * A corrupted file is replaced by empty preferences, which read as not consumed. The store
     * runs on the injected scope's context combined with scopeContext.
     */
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        ReplaceFileCorruptionHandler { emptyPreferences() },
        scope = CoroutineScope(dispatcher.coroutineContext + scopeContext)
    ) { context.preferencesDataStoreFile("install_referrer") }

    // The check, the fetch and the store run under the mutex.
    override suspend fun extract(): Map<String, String>? {
        val mutex = mutex
        mutex.lock(null)
        // If the fetch or parse throws, the flag is never written and a later call retries;
        // finally still releases the lock.
        try {
            return if (isConsumed()) {
                null
            } else {
                val client = client as InstallReferrerClient
                val payload = fetchInstallReferrer(client)
                val mapped = payload?.let { QueryParams.parseQueryParams(it) }
                // Written even when the fetch gave no payload, so a null result also counts as
                // consumed.
                dataStore.edit { it[consumedKey] = true }
                mapped
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Uses the first snapshot emitted. A missing key is not equal to true, so a fresh store
     * reports false.
     */
    override suspend fun isConsumed(): Boolean =
        dataStore.data.first()[consumedKey] == true

    private companion object {
        val consumedKey = booleanPreferencesKey("is_consumed")
    }
}
