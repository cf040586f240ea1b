/*
 * Each get call builds a data store from the injected context and scope. The coroutine context
 * comes from IoContextProvider, and every per-user preferences store it creates runs on that
 * context.
 */
package datagateway

import android.content.Context
import app.providers.IoContextProvider
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope

class DataStoreProvider(
    private val context: InstanceFactory<Context>,
    private val scope: InstanceFactory<CoroutineScope>,
    private val ioContextProvider: IoContextProvider
) : Factory<DataGatewayDataStoreImpl> {
    override fun get(): DataGatewayDataStoreImpl = DataGatewayDataStoreImpl(
        context = context.get(),
        scope = scope.get(),
        ioContext = ioContextProvider.get()
    )

    companion object
}
