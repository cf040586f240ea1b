package app.flow2

import app.analytics.FeatureConfigRepositoryImpl
import app.grok.chat.MediaPostPagingSourceFactory
import kotlinx.coroutines.CoroutineScope

class FeatureConfigControllerProvider(
    val context: ne.b_2<MediaPostPagingSourceFactory>,
    val featureConfigRepository: of.a_2<FeatureConfigRepositoryImpl>,
    val coroutineScope: of.a_2<CoroutineScope>
) : ne.c_2<FeatureConfigController> {
    /**
     * Each call builds a new controller, launching another gated refresh in the supplied scope.
     */
    override fun get(): FeatureConfigController {
        // The factory comes from context.a while the repository and scope come from get().
        return newInstance(
            context.a,
            featureConfigRepository.get(),
            coroutineScope.get()
        )
    }

    companion object {
        fun newInstance(
            gatewayHolder: MediaPostPagingSourceFactory,
            featureConfig: FeatureConfigRepositoryImpl,
            scope: CoroutineScope
        ): FeatureConfigController = FeatureConfigController(gatewayHolder, featureConfig, scope)
    }
}
