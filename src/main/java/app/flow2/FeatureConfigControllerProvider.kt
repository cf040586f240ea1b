/*
 * Dagger factory that resolves the templates data source factory (from the provider named
 * context), the feature config repository and a coroutine scope, then builds a
 * FeatureConfigController.
 */
package app.flow2

import app.analytics.FeatureConfigRepositoryImpl
import templates.TemplatesDataSourceFactoryImpl as MediaPostPagingSourceFactory
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class FeatureConfigControllerProvider(
    val context: Provider<MediaPostPagingSourceFactory>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val coroutineScope: Provider<CoroutineScope>
) : Factory<FeatureConfigController> {
    override fun get(): FeatureConfigController {
        // Each dependency comes from its provider's get().
        return newInstance(
            context.get(),
            featureConfigRepository.get(),
            coroutineScope.get()
        )
    }

    companion object {
        /**
         * Each controller built here launches its gated refresh in the given scope as soon as it
         * is constructed.
         */
        fun newInstance(
            gatewayHolder: MediaPostPagingSourceFactory,
            featureConfig: FeatureConfigRepositoryImpl,
            scope: CoroutineScope
        ): FeatureConfigController = FeatureConfigController(gatewayHolder, featureConfig, scope)
    }
}
