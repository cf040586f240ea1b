/*
 * Each get call builds a DataGatewayService from the config store, network client, account session
 * store and coroutine scope. Each dependency is pulled from its provider at that moment, so any
 * sharing between services depends on what those providers return.
 */
package datagateway

import app.account.AccountSessionStore
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class DataGatewayProvider(
    private val coroutineScope: InstanceFactory<CoroutineScope>,
    private val networkClientProvider: Factory<DataGatewayNetworkClient>,
    private val dataGatewayConfigStore: Provider<DataGatewayConfigStoreImpl>,
    private val credentialsRepository: Provider<AccountSessionStore>
) : Factory<DataGatewayService> {

    override fun get(): DataGatewayService =
        DataGatewayService(
            dataGatewayConfigStore.get(),
            networkClientProvider.get(),
            credentialsRepository.get(),
            coroutineScope.get()
        )

    companion object
}
