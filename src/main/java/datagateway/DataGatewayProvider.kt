package datagateway

import app.account.AccountSessionStore
import kotlinx.coroutines.CoroutineScope

/**
 * Each get() builds a new DataGatewayService from the four injected providers, so any sharing of
 * dependencies depends on what those providers return.
 */
class DataGatewayProvider(
    private val coroutineScope: ne.b_2<CoroutineScope>,
    private val networkClientProvider: ne.c_2<DataGatewayNetworkClient>,
    private val dataGatewayConfigStore: of.a_2<DataGatewayConfigStoreImpl>,
    private val credentialsRepository: of.a_2<AccountSessionStore>
) : ne.c_2<DataGatewayService> {

    override fun get(): DataGatewayService =
        DataGatewayService(
            dataGatewayConfigStore.get(),
            networkClientProvider.get(),
            credentialsRepository.get(),
            coroutineScope.get()
        )

    companion object
}
