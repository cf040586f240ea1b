/*
 * Builds a new DataGatewayNetworkClient on each get() by resolving every injected provider again.
 * SdkInfo.DEFAULT is passed as the SDK info because none is injected. newInstance is the plain
 * constructor call and can be used without the providers.
 */
package datagateway

import app.di.SdkInfo
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class DataGatewayNetworkClientProvider(
    private val dataGatewayConfigStore: Provider<DataGatewayConfigStoreImpl>,
    private val apiProvider: Provider<DataGatewayApiService>,
    private val headerInterceptor: Provider<DataGatewayInterceptor>,
    private val ioContext: Provider<CoroutineContext>,
) : Provider<DataGatewayNetworkClient> {
    /**
     * Each call asks all four providers again; whether they return shared or new instances depends
     * on how they are bound.
     */
    override fun get(): DataGatewayNetworkClient = newInstance(
        dataGatewayConfigStore.get(),
        apiProvider.get(),
        headerInterceptor.get(),
        SdkInfo.DEFAULT,
        ioContext.get(),
    )

    companion object {
        fun newInstance(
            configStore: DataGatewayConfigStoreImpl,
            apiService: DataGatewayApiService,
            interceptor: DataGatewayInterceptor,
            sdkInfo: SdkInfo,
            ioContext: CoroutineContext,
        ): DataGatewayNetworkClient = DataGatewayNetworkClient(
            configStore,
            apiService,
            interceptor,
            sdkInfo,
            ioContext,
        )
    }
}
