/*
 * Builds a FeatureConfigRepositoryImpl for Dagger, taking a Statsig manager and a data gateway
 * service from their providers on each get() call, so every call yields a new repository.
 */
package app.analytics

import dagger.internal.Factory
import datagateway.DataGatewayService
import javax.inject.Provider

class FeatureConfigRepositoryFactory(
    private val dataGatewayProvider: Provider<DataGatewayService>,
    private val statsigManager: Provider<StatsigManager>
) : Factory<FeatureConfigRepositoryImpl> {

    override fun get(): FeatureConfigRepositoryImpl {
        return newInstance(
            statsigManager = statsigManager.get(),
            dataGateway = dataGatewayProvider.get()
        )
    }

    companion object {
        /**
         * Can be called directly when both dependencies are already at hand; it maps them onto the
         * repository's statsigSource and dataGatewaySource parameters.
         */
        fun newInstance(
            statsigManager: StatsigManager,
            dataGateway: DataGatewayService
        ): FeatureConfigRepositoryImpl {
            return FeatureConfigRepositoryImpl(
                statsigSource = statsigManager,
                dataGatewaySource = dataGateway
            )
        }
    }
}
