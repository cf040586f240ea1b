package app.grok.bridge

import android.content.Context
import androidx.lifecycle.X_2
import app.nordero.Provider
import app.animation.SharedHelpers
import app.client.ClientBase
import app.compose.actions.LambdaDispatch
import app.config.DataStoreKeys
import app.config.ScopeContext
import app.di.CoroutineContext
import app.di.CoroutineHelpers
import app.di.CoroutineRunner
import app.di.LazyFactory
import app.di.LazyValue
import app.di.StoredValues
import app.inject.InjectedProvider
import app.semaphore.Mutex
import app.semaphore.MutexFactory
import app.util2.ContentSizing

class ConsumptionCache(
    context: Context,
    dispatcher: CoroutineContext,
    scopeContext: ScopeContext,
    clientProvider: InjectedProvider<*>
) : CacheContract {
    /**
     * Built with kind 0, so the lazy delegate calls get on the provider once and keeps the result.
     */
    private val client by lazy(ActionReference(0, clientProvider, Provider::class.java, "get", "get()Ljava/lang/Object;", 0, 0))
    private val mutex: Mutex = MutexFactory.create()
    private val dataStore: LazyValue = LazyFactory.create(X_2(23, LambdaDispatch(5)), CoroutineHelpers.combine(dispatcher, scopeContext), AttachmentContextSerializer(context, 0), 2)

    // The check, the fetch and the store run under the mutex.
    override suspend fun loadConsumedMap(): Map<String, String>? {
        val mutex = mutex
        // Taken before isConsumed so two callers cannot both see false and both fetch.
        mutex.lock(null)
        try {
            return if (isConsumed()) {
                null
            } else {
                val client = client as ClientBase
                val payload = SharedHelpers.fetchPayload(client) as String?
                val mapped = payload?.let { SharedHelpers.parsePayload(it) }
                // The update runs even when the payload is null, so a later call returns null
                // whether or not a map was parsed.
                CoroutineRunner.update(dataStore, ButtonActionSerializer(2, null))
                mapped
            }
        } finally {
            // In finally so a failed fetch or parse still releases the lock.
            mutex.unlock(null)
        }
    }

    /**
     * A missing key counts as not consumed, since only a stored true passes the check.
     */
    override suspend fun isConsumed(): Boolean =
        (ContentSizing.firstValue(dataStore.source.data()) as StoredValues).get(consumedKey) == true

    private companion object {
        val consumedKey = DataStoreKeys.key("is_consumed")
    }
}
