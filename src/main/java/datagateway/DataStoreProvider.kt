package datagateway

import android.content.Context
import coroutines.CoroutineContextFactory
import kotlinx.coroutines.CoroutineScope

/**
 * Each get() builds a new data store with its own per-user map, taking a fresh coroutine context
 * from the factory.
 */
class DataStoreProvider(
    private val context: ne.b_2<Context>,
    private val scope: ne.b_2<CoroutineScope>,
    private val keyValueStoreProvider: CoroutineContextFactory
) : ne.c_2<DataGatewayDataStoreImpl> {
    override fun get(): DataGatewayDataStoreImpl = DataGatewayDataStoreImpl(
        context = context.get(),
        scope = scope.get(),
        keyValueStore = keyValueStoreProvider.get()
    )

    companion object
}
