package app.analytics

import datagateway.DataGatewayService

class FeatureConfigRepositoryFactory(
    private val dataGatewayProvider: ne.c_2<DataGatewayService>,
    private val statsigManager: of.a_2<StatsigManager>
) : ne.c_2<FeatureConfigRepositoryImpl> {

    /**
     * Resolves both providers on every call, so each get() returns a new repository instance.
     */
    override fun get(): FeatureConfigRepositoryImpl {
        return newInstance(
            statsigManager = statsigManager.get(),
            dataGateway = dataGatewayProvider.get()
        )
    }

    companion object {
        /**
         * Direct construction path that skips the providers, with the same argument mapping as
         * get().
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
