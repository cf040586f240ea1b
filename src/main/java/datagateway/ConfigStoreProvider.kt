package datagateway

/**
 * Each get() creates a new config store with its own empty cache around a freshly provided data
 * store.
 */
class ConfigStoreProvider(private val dataStoreProvider: ne.c_2<DataGatewayDataStoreImpl>) :
    ne.c_2<DataGatewayConfigStoreImpl> {
    override fun get(): DataGatewayConfigStoreImpl = DataGatewayConfigStoreImpl(dataStoreProvider.get())

    companion object
}
