/*
 * Each get call builds a config store that wraps a data store taken from the injected factory.
 */
package datagateway

import dagger.internal.Factory

class ConfigStoreProvider(private val dataStoreProvider: Factory<DataGatewayDataStoreImpl>) :
    Factory<DataGatewayConfigStoreImpl> {
    override fun get(): DataGatewayConfigStoreImpl = DataGatewayConfigStoreImpl(dataStoreProvider.get())

    companion object
}
